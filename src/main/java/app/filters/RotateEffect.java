/*
 * Rotates the sampling about the centre by 0.2 + 6 * strength radians, with a wobble of up to 0.2
 * * extra through sin(time * 3).
 */
package app.filters;

public final class RotateEffect extends ShaderEffect {
    public static float strength, extra;

    public RotateEffect() {
        super("float a = 0.2 + strength * 6.0 + sin(time * 3.0) * 0.2 * extra;\n"
                + "gl_FragColor = T(mat2(cos(a), sin(a), -sin(a), cos(a)) * (uv - 0.5) + 0.5);\n");
    }

    @Override public void bindShaderValues() { super.bindShaderValues(); upload(strength, extra); }
}
