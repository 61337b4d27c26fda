/*
 * Cuts the frame into 2 to 12 bands along y (extra) and mirrors each band in x with probability
 * 0.2 to 1.0 (strength), rerolled every half second.
 */
package app.filters;

public final class FlipEffect extends ShaderEffect {
    public static float strength, extra;

    public FlipEffect() {
        super("float b = floor(uv.y * (2.0 + 10.0 * extra));\n"
                + "if (rnd(vec2(b, floor(time * 2.0))) < 0.2 + 0.8 * strength) uv.x = 1.0 - uv.x;\n"
                + "gl_FragColor = T(uv);\n");
    }

    @Override public void bindShaderValues() { super.bindShaderValues(); upload(strength, extra); }
}
