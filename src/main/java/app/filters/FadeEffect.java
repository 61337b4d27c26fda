/*
 * Fades toward the grey level extra by 30% to 100% (strength), with the fade pulsing between 80%
 * and 100% of that amount through sin(time * 6).
 */
package app.filters;

public final class FadeEffect extends ShaderEffect {
    public static float strength, extra;

    public FadeEffect() {
        super("float f = (0.3 + 0.7 * strength) * (0.8 + 0.2 * sin(time * 6.0));\n"
                + "gl_FragColor = vec4(mix(T(uv).rgb, vec3(extra), f), 1.0);\n");
    }

    @Override public void bindShaderValues() { super.bindShaderValues(); upload(strength, extra); }
}
