/*
 * Maps luminance onto a cosine rainbow palette, with extra shifting the phase and the channels
 * offset by 0, 0.33 and 0.67 of a turn. The result is blended in at 30% to 100% by strength.
 */
package app.filters;

public final class GradientEffect extends ShaderEffect {
    public static float strength, extra;

    public GradientEffect() {
        super("vec3 c = T(uv).rgb;\n"
                + "vec3 g = 0.5 + 0.5 * cos(6.2832 * (dot(c, vec3(0.299, 0.587, 0.114)) + extra + vec3(0.0, 0.33, 0.67)));\n"
                + "gl_FragColor = vec4(mix(c, g, 0.3 + 0.7 * strength), 1.0);\n");
    }

    @Override public void bindShaderValues() { super.bindShaderValues(); upload(strength, extra); }
}
