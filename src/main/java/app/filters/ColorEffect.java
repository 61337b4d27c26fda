/*
 * Scales saturation by 1 + 2 * extra, from unchanged at 0 to triple at 1, then blends toward the
 * channel-rotated colour c.brg by 20% to 100% with strength.
 */
package app.filters;

public final class ColorEffect extends ShaderEffect {
    public static float strength, extra;

    public ColorEffect() {
        super("vec3 c = T(uv).rgb;\n"
                + "c = mix(vec3(dot(c, vec3(0.299, 0.587, 0.114))), c, 1.0 + 2.0 * extra);\n"
                + "gl_FragColor = vec4(mix(c, c.brg, 0.2 + 0.8 * strength), 1.0);\n");
    }

    @Override public void bindShaderValues() { super.bindShaderValues(); upload(strength, extra); }
}
