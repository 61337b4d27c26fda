/*
 * Red bleed: takes the brightest red among six samples stepping along y, spaced 0.003 to 0.023 by
 * strength, then mixes it in at 50% (extra 0) to 100% (extra 1).
 */
package app.filters;

public final class BleedEffect extends ShaderEffect {
    public static float strength, extra;

    public BleedEffect() {
        super("float r = 0.0;\n"
                + "for (float i = 0.0; i < 6.0; i++) r = max(r, T(uv + vec2(0.0, i * (0.003 + 0.02 * strength))).r);\n"
                + "vec4 c = T(uv);\n"
                + "gl_FragColor = vec4(mix(c.r, r, 0.5 + 0.5 * extra), c.gb, 1.0);\n");
    }

    @Override public void bindShaderValues() { super.bindShaderValues(); upload(strength, extra); }
}
