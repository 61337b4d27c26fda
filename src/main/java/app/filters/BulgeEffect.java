/*
 * Magnifies the centre: inside a radius of 0.2 to 0.6 (extra), samples are pulled inward by their
 * relative distance, applied at 30% to 100% by strength.
 */
package app.filters;

public final class BulgeEffect extends ShaderEffect {
    public static float strength, extra;

    public BulgeEffect() {
        super("vec2 d = uv - 0.5;\n"
                + "float r = min(length(d) / (0.2 + 0.4 * extra), 1.0);\n"
                + "gl_FragColor = T(0.5 + d * mix(1.0, r, 0.3 + 0.7 * strength));\n");
    }

    @Override public void bindShaderValues() { super.bindShaderValues(); upload(strength, extra); }
}
