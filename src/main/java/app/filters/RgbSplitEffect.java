/*
 * Moves red and blue in opposite directions by 0.005 to 0.035 (strength), at an angle of extra
 * full turns, and leaves green in place.
 */
package app.filters;

public final class RgbSplitEffect extends ShaderEffect {
    public static float strength, extra;

    public RgbSplitEffect() {
        super("vec2 o = (0.005 + 0.03 * strength) * vec2(cos(extra * 6.2832), sin(extra * 6.2832));\n"
                + "gl_FragColor = vec4(T(uv + o).r, T(uv).g, T(uv - o).b, 1.0);\n");
    }

    @Override public void bindShaderValues() { super.bindShaderValues(); upload(strength, extra); }
}
