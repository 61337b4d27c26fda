/*
 * Reflects everything right of x = 0.3 to 0.7 (extra) about that line, and moves the reflected
 * part up to 0.2 along y (strength).
 */
package app.filters;

public final class MirrorEffect extends ShaderEffect {
    public static float strength, extra;

    public MirrorEffect() {
        super("float m = 0.3 + 0.4 * extra;\n"
                + "if (uv.x > m) uv = vec2(2.0 * m - uv.x, uv.y + 0.2 * strength);\n"
                + "gl_FragColor = T(uv);\n");
    }

    @Override public void bindShaderValues() { super.bindShaderValues(); upload(strength, extra); }
}
