/*
 * Samples block centres on a grid of 200 columns (strength 0) down to 10 (strength 1), with 0.5 to
 * 1.5 times as many rows (extra).
 */
package app.filters;

public final class PixelateEffect extends ShaderEffect {
    public static float strength, extra;

    public PixelateEffect() {
        super("vec2 n = (10.0 + 190.0 * (1.0 - strength)) * vec2(1.0, 0.5 + extra);\n"
                + "gl_FragColor = T((floor(uv * n) + 0.5) / n);\n");
    }

    @Override public void bindShaderValues() { super.bindShaderValues(); upload(strength, extra); }
}
