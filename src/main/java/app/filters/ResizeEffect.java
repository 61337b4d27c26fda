package app.filters;

public final class ResizeEffect extends ShaderEffect {
    public static float strength, extra;

    public ResizeEffect() {
        super("gl_FragColor = T(fract(0.5 + (uv - 0.5) * vec2(0.5 + strength, 0.5 + extra)));\n");
    }

    @Override public void b() { super.b(); upload(strength, extra); }
}
