/*
 * Embosses by differencing samples a diagonal step of 0.002 to 0.012 (strength) apart, doubled
 * around mid-grey. Extra blends from the grey average to the coloured result.
 */
package app.filters;

public final class EmbossEffect extends ShaderEffect {
    public static float strength, extra;

    public EmbossEffect() {
        super("vec2 d = vec2(0.002 + 0.01 * strength);\n"
                + "vec3 c = 0.5 + (T(uv + d).rgb - T(uv - d).rgb) * 2.0;\n"
                + "gl_FragColor = vec4(mix(vec3(dot(c, vec3(0.333))), c, extra), 1.0);\n");
    }

    @Override public void bindShaderValues() { super.bindShaderValues(); upload(strength, extra); }
}
