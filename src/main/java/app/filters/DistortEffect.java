/*
 * Warps coordinates with sine and cosine waves that move with time, with amplitude 0.01 to 0.06
 * set by strength and x frequency 10 to 50 set by extra.
 */
package app.filters;

public final class DistortEffect extends ShaderEffect {
    public static float strength, extra;

    public DistortEffect() {
        super("uv += (0.01 + 0.05 * strength) * vec2(sin(uv.y * 30.0 + time), cos(uv.x * (10.0 + 40.0 * extra) + time));\n"
                + "gl_FragColor = T(uv);\n");
    }

    @Override public void bindShaderValues() { super.bindShaderValues(); upload(strength, extra); }
}
