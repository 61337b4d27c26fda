/*
 * Stand-in for the EZFilter renderer's filter class (named p2.d_2 in the obfuscated code): not the
 * library. It keeps a filter's shaders and its GL handles, and offers the hooks that effects
 * override. No GL runs here; a real renderer compiles VERTEX_SHADER with fragmentShader into
 * program, calls initShaderHandles() once after linking, then onDraw() and bindShaderValues() on
 * each frame.
 */
package gpu;

public class GpuFilter {
    /** The vertex stage of every filter: it hands the texture coordinate to the fragment shader. */
    public static final String VERTEX_SHADER = "attribute vec4 position;\n"
            + "attribute vec4 inputTextureCoordinate;\n"
            + "varying vec2 textureCoordinate;\n"
            + "void main() {\n"
            + "gl_Position = position;\n"
            + "textureCoordinate = inputTextureCoordinate.xy;\n"
            + "}";

    /** Fragment shader; the default passes the input through. */
    public String fragmentShader = "precision mediump float;\n"
            + "varying vec2 textureCoordinate;\n"
            + "uniform sampler2D inputImageTexture;\n"
            + "void main() {\n"
            + "gl_FragColor = texture2D(inputImageTexture, textureCoordinate);\n"
            + "}";

    /** Program handle. */
    public int program;

    /** The renderer's bitmap cache. */
    public cn.ezandroid.ezfilter.core.cache.BitmapCache bitmapCache;

    /** Uploads uniforms before each draw. */
    public void bindShaderValues() {
    }

    /** Looks up uniform locations once the program is linked. */
    public void initShaderHandles() {
    }

    /** Per-frame update before the draw. */
    public void onDraw() {
    }
}
