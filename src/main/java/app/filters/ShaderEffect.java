package app.filters;

import android.content.Context;
import android.opengl.GLES20;

import com.zallevex.photo.glitchphoto.effect.video.editor.R;

/**
 * The effects' common part. An effect gives the body of main(), which starts with uv set to the
 * texture coordinate; T(p) samples the frame, rnd(p) gives a hash in [0, 1), and the uniforms are
 * strength and extra (the effect's two touch values, 0 to 1) and time in seconds.
 */
abstract class ShaderEffect extends cn.ezandroid.ezfilter.extra.MultiBitmapInputRender {
    /** The noise drawable, sampled as inputImageTexture2 by the effects that take a Context. */
    static final String[] NOISE = {"drawable://" + R.drawable.vhs_noise};

    public int strengthLocation;
    public int extraLocation;
    public int timeLocation;
    public float time;
    public final long startTime = System.currentTimeMillis();

    ShaderEffect(String main) {
        this(null, new String[0], main);
    }

    ShaderEffect(Context context, String[] textures, String main) {
        super(context, textures);
        fragmentShader = "precision mediump float;\n"
                + "varying vec2 textureCoordinate;\n"
                + "uniform sampler2D inputImageTexture;\n"
                + "uniform sampler2D inputImageTexture2;\n"
                + "uniform float strength, extra, time;\n"
                + "#define T(p) texture2D(inputImageTexture, p)\n"
                + "float rnd(vec2 p) { return fract(sin(dot(p, vec2(12.9898, 78.233))) * 43758.5453); }\n"
                + "void main() {\n"
                + "vec2 uv = textureCoordinate;\n"
                + main
                + "}";
    }

    /**
     * Uploads an effect's two touch values; effects call it from bindShaderValues() after
     * super.bindShaderValues().
     */
    final void upload(float strength, float extra) {
        GLES20.glUniform1f(strengthLocation, strength);
        GLES20.glUniform1f(extraLocation, extra);
    }

    @Override
    public void bindShaderValues() {
        super.bindShaderValues();
        GLES20.glUniform1f(timeLocation, time);
    }

    @Override
    public void initShaderHandles() {
        super.initShaderHandles();
        strengthLocation = GLES20.glGetUniformLocation(program, "strength");
        extraLocation = GLES20.glGetUniformLocation(program, "extra");
        timeLocation = GLES20.glGetUniformLocation(program, "time");
    }

    @Override
    public void onDraw() {
        super.onDraw();
        // Wraps every 100 s so the float keeps its precision.
        time = (System.currentTimeMillis() - startTime) % 100000 / 1000f;
    }
}
