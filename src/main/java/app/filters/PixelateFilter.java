/*
 * GPU filter whose fragment shader resamples the input through coordinates scaled by a fixed
 * 320×240 grid over the squared view resolution. initShaderHandles() resolves the width and height
 * uniform locations once the program exists. bindShaderValues() uploads 0.3 times the view size on
 * each bind, so the handles must be resolved before the first draw.
 */
package app.filters;

import android.opengl.GLES20;

import gpu.GpuFilter;

public final class PixelateFilter extends GpuFilter {
    public int widthLocation;
    public int heightLocation;

    public PixelateFilter() {
        super();
        fragmentShader = "precision mediump float;\n" + "uniform sampler2D inputImageTexture;\n" + "uniform float amount;\n" + "uniform float width;\n" + "uniform float height;\n" + "#define iResolution vec2(width,height)\n" + "#define VHSRES vec2(320.0,240.0)\n" + "void main() {\n" + "vec2 uv = gl_FragCoord.xy / iResolution / iResolution * VHSRES;\n" + "gl_FragColor = texture2D( inputImageTexture, uv );\n" + "}";
    }

    @Override
    public final void bindShaderValues() {
        super.bindShaderValues();
        // The shader divides by this width twice and then multiplies by 320. With width 1000 the
        // uniform is 300, so uv.x = x·320/90000.
        GLES20.glUniform1f(widthLocation, config.AppConfig.viewWidth * 0.3F);
        // Height is scaled the same way: height 2000 gives 600, so uv.y = y·240/360000.
        GLES20.glUniform1f(heightLocation, config.AppConfig.viewHeight * 0.3F);
    }

    @Override
    public final void initShaderHandles() {
        super.initShaderHandles();
        widthLocation = GLES20.glGetUniformLocation(program, "width");
        heightLocation = GLES20.glGetUniformLocation(program, "height");
    }

    @Override
    public final void onDraw() {
        super.onDraw();
    }
}
