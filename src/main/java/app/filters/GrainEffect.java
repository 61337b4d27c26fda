/*
 * Adds hashed grain of ±0.5, scaled by 0.1 to 0.5 (strength), on a grid of 200 to 1000 cells
 * (extra), with the pattern reseeded by fract(time) on each draw.
 */
package app.filters;

public final class GrainEffect extends ShaderEffect {
    public static float strength, extra;

    public GrainEffect() {
        super("float g = rnd(floor(uv * (200.0 + 800.0 * extra)) + fract(time)) - 0.5;\n"
                + "gl_FragColor = vec4(T(uv).rgb + g * (0.1 + 0.4 * strength), 1.0);\n");
    }

    @Override public void bindShaderValues() { super.bindShaderValues(); upload(strength, extra); }
}
