/*
 * Shows a 70% window of the frame whose offset jumps to a new hashed position every half second.
 */
package app.filters;

public final class CropEffect extends ShaderEffect {
    public CropEffect() {
        super("float t = floor(time * 2.0);\n"
                + "gl_FragColor = T(vec2(rnd(vec2(t)), rnd(vec2(t + 1.0))) * 0.3 + uv * 0.7);\n");
    }
}
