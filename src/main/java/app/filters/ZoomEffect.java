/*
 * Averages eight samples pulled toward a centre at (0.5, extra), each step shrinking by 0.005 to
 * 0.035 (strength), which gives a zoom blur.
 */
package app.filters;

public final class ZoomEffect extends ShaderEffect {
    public static float strength, extra;

    public ZoomEffect() {
        super("vec2 c = vec2(0.5, extra);\n"
                + "vec4 o = vec4(0.0);\n"
                + "for (float i = 0.0; i < 8.0; i++) o += T(c + (uv - c) * (1.0 - i * (0.005 + 0.03 * strength)));\n"
                + "gl_FragColor = o / 8.0;\n");
    }

    @Override public void bindShaderValues() { super.bindShaderValues(); upload(strength, extra); }
}
