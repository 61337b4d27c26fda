/*
 * GPU sharpening filter: the shader samples each pixel and four diagonal neighbours, then pushes
 * the centre away from their average by a factor of 5. initShaderHandles() resolves the uniform
 * locations, and bindShaderValues() later fills them from the view size, so the handles must be
 * resolved first.
 */
package app.filters;

import android.opengl.GLES20;

import gpu.GpuFilter;

public final class SharpenFilter extends GpuFilter {
    public int widthLocation;
    public int heightLocation;

    public SharpenFilter() {
        super();
        // Neighbour taps sit 1.5·step away, which with the scaled width is 1/viewWidth in texture
        // units. Example: a centre of 0.6 with an average of 0.5 gives 0.6 + 0.1·5 = 1.1 before
        // output.
        fragmentShader = "precision mediump float;\n" + "uniform sampler2D inputImageTexture;\n" + "uniform float width;\n" + "uniform float height;\n" + "#define iResolution vec2(width,height)\n" + "#define GB_RESOLUTION 3.0\n" + "void main() {\n" + "vec2 uv = (gl_FragCoord.xy / iResolution.xy) * GB_RESOLUTION;\n" + "vec2 step = 1.0 / iResolution.xy;\n" + "vec3 texA = texture2D( inputImageTexture, uv + vec2(-step.x, -step.y) * 1.5 ).rgb;\n" + "vec3 texB = texture2D( inputImageTexture, uv + vec2( step.x, -step.y) * 1.5 ).rgb;\n" + "vec3 texC = texture2D( inputImageTexture, uv + vec2(-step.x,  step.y) * 1.5 ).rgb;\n" + "vec3 texD = texture2D( inputImageTexture, uv + vec2( step.x,  step.y) * 1.5 ).rgb;\n" + "vec3 around = 0.25 * (texA + texB + texC + texD);\n" + "vec3 center  = texture2D( inputImageTexture, uv ).rgb;\n" + "float sharpness = 5.0;\n" + "vec3 col = center + (center - around) * sharpness;\n" + "gl_FragColor = vec4(col,1.0);\n" + "}\n";
    }

    @Override
    public final void bindShaderValues() {
        super.bindShaderValues();
        // The 1.5 factor meets GB_RESOLUTION 3.0 in the shader, so uv = fragCoord / (1.5·width)
        // · 3. With width 1000, uv.x reaches 1 at x = 500.
        GLES20.glUniform1f(widthLocation, config.AppConfig.viewWidth * 1.5F);
        // Height is scaled like width, so uv.y = 2y/height and reaches 1 at half the view height.
        GLES20.glUniform1f(heightLocation, config.AppConfig.viewHeight * 1.5F);
    }

    @Override
    public final void initShaderHandles() {
        super.initShaderHandles();
        // Looked up after super.initShaderHandles() so program exists; bindShaderValues() writes
        // to these locations.
        widthLocation = GLES20.glGetUniformLocation(program, "width");
        heightLocation = GLES20.glGetUniformLocation(program, "height");
    }

    @Override
    public final void onDraw() {
        super.onDraw();
    }
}
