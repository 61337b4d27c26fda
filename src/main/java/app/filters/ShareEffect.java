/*
 * Tiles the picture 2 to 5 times per axis (floor of 2 + 4 * strength), scrolling the tiles in x at
 * 0.05 * extra per second.
 */
package app.filters;

public final class ShareEffect extends ShaderEffect {
    public static float strength, extra;

    public ShareEffect() {
        super("gl_FragColor = T(fract(uv * floor(2.0 + strength * 4.0) + vec2(time * 0.05 * extra, 0.0)));\n");
    }

    @Override public void bindShaderValues() { super.bindShaderValues(); upload(strength, extra); }
}
