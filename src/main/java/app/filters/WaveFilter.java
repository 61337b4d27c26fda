/*
 * GPU filter that shifts each row sideways along a sine wave whose phase scrolls over time.
 * onDraw() recomputes the phase from the clock, and bindShaderValues() uploads it.
 * initShaderHandles() must run first to resolve the offset uniform.
 */
package app.filters;

import android.opengl.GLES20;

import gpu.GpuFilter;

public final class WaveFilter extends GpuFilter {
    public final String offsetUniformName = "offset";
    public int offsetLocation;
    public float offsetValue;
    public long startTime;

    public WaveFilter() {
        super();
        // Four full waves span the texture height (y·8π), and the shift peaks at 1/100 of the
        // texture width.
        this.fragmentShader = "precision mediump float;\n" +
                "\n" +
                "uniform sampler2D inputImageTexture;\n" +
                "uniform float offset;\n" +
                "\n" +
                "varying vec2 textureCoordinate;\n" +
                "\n" +
                "void main()\n" +
                "{\n" +
                "    vec2 texcoord = textureCoordinate;\n" +
                "    texcoord.x += sin(texcoord.y * 4.0 * 2.0 * 3.14159 + offset) / 100.0;\n" +
                "    gl_FragColor = texture2D(inputImageTexture, texcoord);\n" +
                "}";
        startTime = System.currentTimeMillis();
    }

    @Override
    public final void bindShaderValues() {
        super.bindShaderValues();
        GLES20.glUniform1f(offsetLocation, offsetValue);
    }

    @Override
    public final void initShaderHandles() {
        super.initShaderHandles();
        offsetLocation = GLES20.glGetUniformLocation(program, offsetUniformName);
    }

    @Override
    public final void onDraw() {
        super.onDraw();
        long elapsed = System.currentTimeMillis() - startTime;
        // Resets every 20 s. At 0.75 cycles per second that is 15 whole cycles, about 94.2
        // radians, so the wave restarts close to its previous phase.
        if (elapsed > 20000) {
            startTime = System.currentTimeMillis();
        }
        // Recomputed every frame and uploaded as the shader's offset phase in bindShaderValues().
        offsetValue = (float) elapsed / 1000f * 2f * 3.14159F * 0.75f;
    }
}
