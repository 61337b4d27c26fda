/*
 * Cross-fades each pixel toward its rotated channels c.gbr with a sine whose speed is 0.5 to 3.5
 * (strength), and whose phase grows with y by 10 * extra.
 */
package app.filters;

public final class TimeEffect extends ShaderEffect {
    public static float strength, extra;

    public TimeEffect() {
        super("vec3 c = T(uv).rgb;\n"
                + "float a = time * (0.5 + 3.0 * strength) + uv.y * 10.0 * extra;\n"
                + "gl_FragColor = vec4(mix(c, c.gbr, 0.5 + 0.5 * sin(a)), 1.0);\n");
    }

    @Override public void bindShaderValues() { super.bindShaderValues(); upload(strength, extra); }
}
