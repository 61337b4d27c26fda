/*
 * Splits the frame into 50 to 450 rows (extra) and moves each row in x by a hashed amount of up to
 * ±0.005 to ±0.03 (strength), changing with time.
 */
package app.filters;

public final class JitterEffect extends ShaderEffect {
    public static float strength, extra;

    public JitterEffect() {
        super("float row = floor(uv.y * (50.0 + 400.0 * extra));\n"
                + "uv.x += (rnd(vec2(row, fract(time))) - 0.5) * (0.01 + 0.05 * strength);\n"
                + "gl_FragColor = T(uv);\n");
    }

    @Override public void bindShaderValues() { super.bindShaderValues(); upload(strength, extra); }
}
