/*
 * Moves every other line of 100 to 600 lines (extra) sideways by up to 0.005 to 0.035 (strength),
 * swinging with sin(time * 5).
 */
package app.filters;

public final class PreviewEffect extends ShaderEffect {
    public static float strength, extra;

    public PreviewEffect() {
        super("float odd = mod(floor(uv.y * (100.0 + 500.0 * extra)), 2.0);\n"
                + "uv.x += odd * (0.005 + 0.03 * strength) * sin(time * 5.0);\n"
                + "gl_FragColor = T(uv);\n");
    }

    @Override public void bindShaderValues() { super.bindShaderValues(); upload(strength, extra); }
}
