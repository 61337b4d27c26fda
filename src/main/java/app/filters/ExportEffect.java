/*
 * Keeps each pixel's luminance but takes its chroma from the centre of a block, on a grid of 8
 * blocks per side at strength 1 to 64 at strength 0. Extra blends this in at 50% to 100%.
 */
package app.filters;

public final class ExportEffect extends ShaderEffect {
    public static float strength, extra;

    public ExportEffect() {
        super("vec2 n = vec2(8.0 + 56.0 * (1.0 - strength));\n"
                + "vec3 w = vec3(0.299, 0.587, 0.114);\n"
                + "vec3 k = T((floor(uv * n) + 0.5) / n).rgb;\n"
                + "vec3 c = T(uv).rgb;\n"
                + "gl_FragColor = vec4(mix(c, dot(c, w) + k - dot(k, w), 0.5 + 0.5 * extra), 1.0);\n");
    }

    @Override public void bindShaderValues() { super.bindShaderValues(); upload(strength, extra); }
}
