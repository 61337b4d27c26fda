/*
 * Twists coordinates about the centre by an angle that falls linearly to zero at a radius of 0.2
 * to 0.6 (extra), scaled by 1 to 11 with strength.
 */
package app.filters;

public final class SwirlEffect extends ShaderEffect {
    public static float strength, extra;

    public SwirlEffect() {
        super("vec2 d = uv - 0.5;\n"
                + "float a = (1.0 + 10.0 * strength) * max(0.2 + 0.4 * extra - length(d), 0.0);\n"
                + "gl_FragColor = T(mat2(cos(a), sin(a), -sin(a), cos(a)) * d + 0.5);\n");
    }

    @Override public void bindShaderValues() { super.bindShaderValues(); upload(strength, extra); }
}
