/*
 * Overlay-blends the picture with moving sine colour stripes of frequency 10 to 100 along y
 * (extra). It multiplies where a channel is below 0.5 and screens at or above it, and blends the
 * result in at 30% to 100% (strength).
 */
package app.filters;

public final class OverlayEffect extends ShaderEffect {
    public static float strength, extra;

    public OverlayEffect() {
        super("vec3 c = T(uv).rgb;\n"
                + "vec3 o = 0.5 + 0.5 * sin(uv.y * (10.0 + 90.0 * extra) + time + vec3(0.0, 2.0, 4.0));\n"
                + "vec3 m = mix(2.0 * c * o, 1.0 - 2.0 * (1.0 - c) * (1.0 - o), step(0.5, c));\n"
                + "gl_FragColor = vec4(mix(c, m, 0.3 + 0.7 * strength), 1.0);\n");
    }

    @Override public void bindShaderValues() { super.bindShaderValues(); upload(strength, extra); }
}
