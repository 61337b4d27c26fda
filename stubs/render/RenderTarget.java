/*
 * Stand-in for the EZFilter renderer's render target (environment.b_2 in the obfuscated code): not
 * the library. A start render asks it for a new frame when its input has one.
 */
package render;

public interface RenderTarget {
    void requestRender();
}
