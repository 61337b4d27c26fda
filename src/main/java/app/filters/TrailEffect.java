/*
 * Draws a fading trail by keeping the maximum of the pixel and four samples back along a pulsing
 * offset, each dimmed 20% more than the last. The x step is 0.01 to 0.05 (strength) and the y step
 * is 0.04 * extra.
 */
package app.filters;

public final class TrailEffect extends ShaderEffect {
    public static float strength, extra;

    public TrailEffect() {
        super("vec2 d = vec2(0.01 + 0.04 * strength, 0.04 * extra) * (0.5 + 0.5 * sin(time * 2.0));\n"
                + "vec4 c = T(uv);\n"
                + "for (float i = 1.0; i < 5.0; i++) c = max(c, T(uv - d * i) * (1.0 - 0.2 * i));\n"
                + "gl_FragColor = c;\n");
    }

    @Override public void bindShaderValues() { super.bindShaderValues(); upload(strength, extra); }
}
