/*
 * Multiplies colour by 2^((strength - 0.5) * 4), which is -2 to +2 stops with 0.5 leaving it
 * unchanged, then applies a power of 0.5 to 1.5 from extra.
 */
package app.filters;

public final class ExposureEffect extends ShaderEffect {
    public static float strength, extra;

    public ExposureEffect() {
        super("vec3 c = T(uv).rgb * exp2((strength - 0.5) * 4.0);\n"
                + "gl_FragColor = vec4(pow(c, vec3(0.5 + extra)), 1.0);\n");
    }

    @Override public void bindShaderValues() { super.bindShaderValues(); upload(strength, extra); }
}
