/*
 * Blacks out random cells of a grid of 4 to 24 cells per side (extra). A cell stays only if its
 * hash reaches 0.2 to 0.8 (strength), rerolled each second.
 */
package app.filters;

public final class MaskEffect extends ShaderEffect {
    public static float strength, extra;

    public MaskEffect() {
        super("vec2 b = floor(uv * (4.0 + 20.0 * extra));\n"
                + "gl_FragColor = vec4(T(uv).rgb * step(0.2 + 0.6 * strength, rnd(b + floor(time))), 1.0);\n");
    }

    @Override public void bindShaderValues() { super.bindShaderValues(); upload(strength, extra); }
}
