/*
 * Animated VHS-style GPU filter that also reads a second bitmap, which the shader uses as a noise
 * lookup. The shader warps coordinates with a moving tracking band and a bottom-edge distortion,
 * samples the image in YIQ colour space with a chroma rotation, adds bright streaks and grain,
 * then regrades the colour. onDraw() advances a time phase each frame, and bindShaderValues()
 * sends it as iTime. initShaderHandles() must run first so that timeLocation is valid.
 */
package app.filters;

import android.content.Context;
import android.opengl.GLES20;

public final class VhsFilter extends cn.ezandroid.ezfilter.extra.MultiBitmapInputRender {
    public final String timeUniformName = "iTime";
    public int timeLocation;
    public float phase;
    public long startTime;
    public long elapsed;

    /**
     * Bitmap source handed to the superclass; the shader's only extra sampler is
     * inputImageTexture2, which v2random() and the grain step read.
     */
    public static final String[] sourceUris = {"drawable://2131165322"};

    public VhsFilter(Context context) {
        super(context, sourceUris);
        elapsed = System.currentTimeMillis();

        int videoRatioWidth = 720;
        int videoRatioHeight = 1280;
        int screenHeight = context.getResources().getDisplayMetrics().heightPixels;
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;

        // Both sizes are computed in integer arithmetic before any float conversion. A 1080×1920
        // screen gives height 1920·720/1280 = 1080 and width 1080·900/720 = 1350, so VHSRES
        // becomes vec2(1080.0, 1350.0), with the height-derived value in x.
        int height = screenHeight * 720 / videoRatioHeight;
        float width = screenWidth * 900 / videoRatioWidth;
        fragmentShader = "precision mediump float;\n" +
                "uniform sampler2D inputImageTexture;\n" +
                "uniform sampler2D inputImageTexture2;\n" +
                "uniform float iTime;\n" +
                "uniform float amount;\n" +
                "#define V vec2(0.,1.)\n" +
                "#define PI 3.14159265\n" +
                "#define HUGE 1E9\n" +
                "#define VHSRES vec2(" + (float)height + "," + width + ")\n" +
                "#define saturate(i) clamp(i,0.,1.)\n" +
                "#define lofi(i,d) floor(i/d)*d\n" +
                "#define validuv(v) (abs(v.x-0.5)<0.5&&abs(v.y-0.5)<0.5)\n" +
                "float v2random( vec2 uv ) {\n" +
                "return texture2D( inputImageTexture2, mod( uv, vec2( 1.0 ) ) ).x;\n" +
                "}\n" +
                "mat2 rotate2D( float t ) {\n" +
                "return mat2( cos( t ), sin( t ), -sin( t ), cos( t ) );\n" +
                "}\n" +
                "vec3 rgb2yiq( vec3 rgb ) {\n" +
                "return mat3( 0.299, 0.596, 0.211, 0.587, -0.274, -0.523, 0.114, -0.322, 0.312 ) * rgb;\n" +
                "}\n" +
                "vec3 yiq2rgb( vec3 yiq ) {\n" +
                "return mat3( 1.000, 1.000, 1.000, 0.956, -0.272, -1.106, 0.621, -0.647, 1.703 ) * yiq;\n" +
                "}\n" +
                "#define SAMPLES 2\n" +
            "vec3 vhsTex2D( vec2 uv, float rot ) {\n" +
            "if ( validuv( uv ) ) {\n" +
            "vec3 yiq = vec3( 0.0 );\n" +
            "for ( int i = 0; i < SAMPLES; i ++ ) {\n" +
            "yiq += (\n" +
            "rgb2yiq( texture2D( inputImageTexture, uv - vec2( float( i ), 0.0 ) / VHSRES ).xyz ) *\n" +
            "vec2( float( i ), float( SAMPLES - 1 - i ) ).yxx / float( SAMPLES - 1 )\n" +
            ") / float( SAMPLES ) * 2.0;\n" +
            "}\n" +
            "if ( rot != 0.0 ) { yiq.yz = rotate2D( rot ) * yiq.yz; }\n" +
            "return yiq2rgb( yiq );\n" +
            "}\n" +
            "return vec3( 0.1, 0.1, 0.1 );\n" +
            "}\n" +
            "void main() {\n" +
            "vec2 uv = gl_FragCoord.xy / VHSRES;\n" +
            "float time = iTime;\n" +
            "vec2 uvn = uv;\n" +
            "vec3 col = vec3( 0.0, 0.0, 0.0 );\n" +
            "float tcPhase = smoothstep( 0.9, 0.96, sin( uvn.y * 8.0 - ( time + 0.14 * v2random( time * vec2( 0.67, 0.59 ) ) ) * PI * 1.2 ) );\n" +
            "float tcNoise = smoothstep( 0.3, 1.0, v2random( vec2( uvn.y * 4.77, time ) ) );\n" +
            "float tc = tcPhase * tcNoise;\n" +
            "uvn.x = uvn.x - tc / VHSRES.x * 8.0;\n" +
            "float snPhase = smoothstep( 6.0 / VHSRES.y, 0.0, uvn.y );\n" +
            "uvn.y += snPhase * 0.3;\n" +
            "uvn.x += snPhase * ( ( v2random( vec2( uv.y * 100.0, time * 10.0 ) ) - 0.5 ) / VHSRES.x * 24.0 );\n" +
            "col = vhsTex2D( uvn, tcPhase * 0.2 + snPhase * 2.0 );\n" +
            "float cn = tcNoise * ( 0.3 + 0.7 * tcPhase );\n" +
            "if ( 0.29 < cn ) {\n" +
            "vec2 uvt = ( uvn + V.yx * v2random( vec2( uvn.y, time ) ) ) * vec2( 0.1, 1.0 );\n" +
            "float n0 = v2random( uvt );\n" +
            "float n1 = v2random( uvt + V.yx / VHSRES.x );\n" +
            "if ( n1 < n0 ) {\n" +
            "col = mix( col, 2.0 * V.yyy, pow( n0, 10.0 ) );\n" +
            "}\n" +
            "}\n" +
            "col *= 0.9 + 0.1 * texture2D( inputImageTexture2, mod( uvn * vec2( 1.0, 1.0 ) + time * vec2( 5.97, 4.45 ), vec2( 1.0 ) ) ).xyz;\n" +
            "col = saturate( col );\n" +
            "col = rgb2yiq( col );\n" +
            "col = vec3( 0.1, -0.1, 0.0 ) + vec3( 0.5, 2.0, 1.4 ) * col;\n" +
            "col = yiq2rgb( col );\n" +
            "gl_FragColor = vec4( col, 1.0 );\n" +
            "}";
        // Animation origin; onDraw() measures elapsed time from this point.
        startTime = System.currentTimeMillis();
    }

    @Override
    public final void bindShaderValues() {
        super.bindShaderValues();
        // Uploads the phase last computed in onDraw() as iTime, not wall-clock time.
        GLES20.glUniform1f(timeLocation, phase);
    }

    @Override
    public final void initShaderHandles() {
        super.initShaderHandles();
        // Looked up after super.initShaderHandles() so program exists.
        timeLocation = GLES20.glGetUniformLocation(program, timeUniformName);
    }

    @Override
    public final void onDraw() {
        super.onDraw();
        // Wraps after 50 s: the frame that sees elapsed > 50000 still uses that value, and the
        // next frame starts near zero.
        elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 50000) {
            startTime = System.currentTimeMillis();
        }
        // The rate is 0.05 cycles per second, one full 2π turn every 20 s. An elapsed time of
        // 10000 gives 10·2·3.14159·0.05 ≈ 3.14. At the 50 s wrap the phase drops from about 15.7
        // to 0.
        phase = (float) elapsed / 1000.0f * 2.0F * 3.14159F * 0.05F;
    }
}
