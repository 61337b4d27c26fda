/*
 * Multiplies the picture by the noise drawable, doubled, then blends this in at 30% to 100%
 * (strength). The drawable is sampled as inputImageTexture2, tiled 1 to 9 times (extra) and
 * drifting with time, so this effect needs a Context to load it.
 */
package app.filters;

import android.content.Context;

public final class TextureEffect extends ShaderEffect {
    public static float strength, extra;

    public TextureEffect(Context context) {
        super(context, NOISE, "vec3 n = texture2D(inputImageTexture2, fract(uv * (1.0 + 8.0 * extra) + time * 0.05)).rgb;\n"
                + "vec3 c = T(uv).rgb;\n"
                + "gl_FragColor = vec4(mix(c, c * n * 2.0, 0.3 + 0.7 * strength), 1.0);\n");
    }

    @Override public void bindShaderValues() { super.bindShaderValues(); upload(strength, extra); }
}
