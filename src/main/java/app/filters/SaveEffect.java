/*
 * Where y is at least extra, shifts x by up to half the width (strength) and rotates the channels
 * to c.brga. Below that line the picture is left unchanged.
 */
package app.filters;

public final class SaveEffect extends ShaderEffect {
    public static float strength, extra;

    public SaveEffect() {
        super("float k = step(extra, uv.y);\n"
                + "vec4 c = T(vec2(fract(uv.x + k * strength * 0.5), uv.y));\n"
                + "gl_FragColor = mix(c, c.brga, k);\n");
    }

    @Override public void bindShaderValues() { super.bindShaderValues(); upload(strength, extra); }
}
