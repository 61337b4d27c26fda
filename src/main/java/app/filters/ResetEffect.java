/*
 * During the last 15% of each two-second cycle, shifts x by 0.3 with wrapping and halves the
 * brightness.
 */
package app.filters;

public final class ResetEffect extends ShaderEffect {
    public ResetEffect() {
        super("float j = step(0.85, fract(time * 0.5));\n"
                + "gl_FragColor = vec4(T(vec2(fract(uv.x + j * 0.3), uv.y)).rgb * (1.0 - 0.5 * j), 1.0);\n");
    }
}
