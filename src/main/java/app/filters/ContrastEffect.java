/*
 * Scales contrast around mid-grey by 1 to 5 with strength and shifts brightness by -0.25 to +0.25
 * with extra.
 */
package app.filters;

public final class ContrastEffect extends ShaderEffect {
    public static float strength, extra;

    public ContrastEffect() {
        super("gl_FragColor = vec4((T(uv).rgb - 0.5) * (1.0 + 4.0 * strength) + 0.5 + (extra - 0.5) * 0.5, 1.0);\n");
    }

    @Override public void bindShaderValues() { super.bindShaderValues(); upload(strength, extra); }
}
