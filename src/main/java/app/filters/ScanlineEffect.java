/*
 * Darkens half of each sine scanline period by 20% to 80% (strength), at a frequency of 200 to 800
 * (extra), with the lines drifting slowly with time.
 */
package app.filters;

public final class ScanlineEffect extends ShaderEffect {
    public static float strength, extra;

    public ScanlineEffect() {
        super("float l = step(0.0, sin((uv.y + time * 0.05) * (200.0 + 600.0 * extra)));\n"
                + "gl_FragColor = vec4(T(uv).rgb * (1.0 - (0.2 + 0.6 * strength) * l), 1.0);\n");
    }

    @Override public void bindShaderValues() { super.bindShaderValues(); upload(strength, extra); }
}
