/*
 * Stand-in for the EZFilter renderer's start render (p2.c_2 in the obfuscated code): not the
 * library. It draws the input texture into the filter chain. No GL runs here; a real renderer
 * calls getDrawUtil() to set up, getUniformLocation() after linking, draw() per frame (which binds
 * through drawRectangle()) and initFramebuffer() to tear down.
 */
package filter;

import java.nio.FloatBuffer;

import gpu.GpuFilter;

public class TextureFilter extends GpuFilter {
    public FloatBuffer vertexBuffer;
    public FloatBuffer[] textureCoordinateBuffers;
    public int textureCoordinateIndex, positionHandle, textureCoordinateHandle, textureHandle, programHandle, textureId;
    /** Render size, as last set by setRenderSize. */
    public int width, height;

    public void drawRectangle() {
    }

    public void initFramebuffer() {
    }

    public void getDrawUtil() {
    }

    public void getUniformLocation() {
    }

    public void draw() {
    }

    public String loadVertexShader() {
        return VERTEX_SHADER;
    }

    public String loadFragmentShader() {
        return fragmentShader;
    }

    public void setRenderSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
