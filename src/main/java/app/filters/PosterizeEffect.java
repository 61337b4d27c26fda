/*
 * Quantizes each channel to n levels, with n from 16 at strength 0 to 2 at strength 1. Extra moves
 * the cut from flooring (0) to rounding (0.5).
 */
package app.filters;

public final class PosterizeEffect extends ShaderEffect {
    public static float strength, extra;

    public PosterizeEffect() {
        super("float n = 2.0 + floor(14.0 * (1.0 - strength));\n"
                + "gl_FragColor = vec4(floor(T(uv).rgb * n + extra) / n, 1.0);\n");
    }

    @Override public void bindShaderValues() { super.bindShaderValues(); upload(strength, extra); }
}
