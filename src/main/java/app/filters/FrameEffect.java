/*
 * Scrolls the picture vertically at 0.5 * strength per second with wrapping, and blacks out the
 * rows whose wrapped y falls below 0.02 to 0.12 (extra).
 */
package app.filters;

public final class FrameEffect extends ShaderEffect {
    public static float strength, extra;

    public FrameEffect() {
        super("float y = fract(uv.y + time * 0.5 * strength);\n"
                + "gl_FragColor = vec4(T(vec2(uv.x, y)).rgb * step(0.02 + 0.1 * extra, y), 1.0);\n");
    }

    @Override public void bindShaderValues() { super.bindShaderValues(); upload(strength, extra); }
}
