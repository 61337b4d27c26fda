/*
 * Flashes toward white for half of each period, 1 to 11 times per second (extra), at 30% to 100%
 * intensity (strength).
 */
package app.filters;

public final class StrobeEffect extends ShaderEffect {
    public static float strength, extra;

    public StrobeEffect() {
        super("float f = step(0.5, fract(time * (1.0 + 10.0 * extra)));\n"
                + "gl_FragColor = vec4(mix(T(uv).rgb, vec3(1.0), f * (0.3 + 0.7 * strength)), 1.0);\n");
    }

    @Override public void bindShaderValues() { super.bindShaderValues(); upload(strength, extra); }
}
