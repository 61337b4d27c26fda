/*
 * Inverts the channels at or above a threshold of 0.3 to 0.9 (strength), then blends that result
 * in at 50% to 100% (extra).
 */
package app.filters;

public final class SolarizeEffect extends ShaderEffect {
    public static float strength, extra;

    public SolarizeEffect() {
        super("vec3 c = T(uv).rgb;\n"
                + "vec3 s = mix(c, 1.0 - c, step(0.3 + 0.6 * strength, c));\n"
                + "gl_FragColor = vec4(mix(c, s, 0.5 + 0.5 * extra), 1.0);\n");
    }

    @Override public void bindShaderValues() { super.bindShaderValues(); upload(strength, extra); }
}
