/*
 * A band of half-height 0.02 to 0.12 (extra) sweeps along y once every 3.3 seconds and shifts its
 * rows by 0.1 to 0.5 of the width (strength).
 */
package app.filters;

public final class TearEffect extends ShaderEffect {
    public static float strength, extra;

    public TearEffect() {
        super("float band = step(abs(uv.y - fract(time * 0.3)), 0.02 + 0.1 * extra);\n"
                + "gl_FragColor = T(vec2(fract(uv.x + band * (0.1 + 0.4 * strength)), uv.y));\n");
    }

    @Override public void bindShaderValues() { super.bindShaderValues(); upload(strength, extra); }
}
