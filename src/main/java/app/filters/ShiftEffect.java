/*
 * Breaks the frame into 3 columns and 4 to 24 rows (extra), and moves each block in x by a hashed
 * ±0.025 to ±0.175 (strength), rerolled four times a second.
 */
package app.filters;

public final class ShiftEffect extends ShaderEffect {
    public static float strength, extra;

    public ShiftEffect() {
        super("vec2 b = floor(uv * vec2(3.0, 4.0 + 20.0 * extra));\n"
                + "uv.x = fract(uv.x + (rnd(b + floor(time * 4.0)) - 0.5) * (0.05 + 0.3 * strength));\n"
                + "gl_FragColor = T(uv);\n");
    }

    @Override public void bindShaderValues() { super.bindShaderValues(); upload(strength, extra); }
}
