/*
 * Rescales coordinates around the centre by 0.5 + strength and 0.5 + extra, and tiles the result
 * with fract.
 */
package app.filters;

public final class ResizeEffect extends ShaderEffect {
    public ResizeEffect() {
        super("gl_FragColor = T(fract(0.5 + (uv - 0.5) * vec2(0.5 + strength, 0.5 + extra)));\n");
    }
}
