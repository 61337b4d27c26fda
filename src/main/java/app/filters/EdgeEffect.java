/*
 * Measures edges from colour differences across a step of 0.002 to 0.007 (strength) in x and y,
 * tripled. Extra 0 shows grey edges alone, and extra 1 adds them onto the picture.
 */
package app.filters;

public final class EdgeEffect extends ShaderEffect {
    public static float strength, extra;

    public EdgeEffect() {
        super("vec2 d = vec2(0.002 + 0.005 * strength, 0.0);\n"
                + "float g = length(T(uv + d).rgb - T(uv - d).rgb) + length(T(uv + d.yx).rgb - T(uv - d.yx).rgb);\n"
                + "gl_FragColor = vec4(mix(vec3(g * 3.0), T(uv).rgb + g * 3.0, extra), 1.0);\n");
    }

    @Override public void bindShaderValues() { super.bindShaderValues(); upload(strength, extra); }
}
