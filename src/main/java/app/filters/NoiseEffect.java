/*
 * Blends 25% of hashed per-pixel RGB noise, changing with time, over the picture. It uploads no
 * touch values.
 */
package app.filters;

public final class NoiseEffect extends ShaderEffect {
    public NoiseEffect() {
        super("float t = fract(time);\n"
                + "vec3 n = vec3(rnd(uv + t), rnd(uv + t + 0.1), rnd(uv + t + 0.2));\n"
                + "gl_FragColor = vec4(mix(T(uv).rgb, n, 0.25), 1.0);\n");
    }
}
