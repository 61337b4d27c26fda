/*
 * Darkens the edges by 30% to 100% (strength), fading in from a scaled radius of 0.2 to 0.6
 * (extra) out to 0.8.
 */
package app.filters;

public final class VignetteEffect extends ShaderEffect {
    public static float strength, extra;

    public VignetteEffect() {
        super("float v = smoothstep(0.2 + 0.4 * extra, 0.8, length(uv - 0.5) * 1.4);\n"
                + "gl_FragColor = vec4(T(uv).rgb * (1.0 - (0.3 + 0.7 * strength) * v), 1.0);\n");
    }

    @Override public void bindShaderValues() { super.bindShaderValues(); upload(strength, extra); }
}
