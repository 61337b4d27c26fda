/*
 * Bends the rows sideways with a sine of frequency 10 to 50 (extra) and amplitude 0.01 to 0.06
 * (strength). The amplitude is scaled by 0.5 plus a red value read from the noise drawable, so
 * this effect needs a Context.
 */
package app.filters;

import android.content.Context;

public final class WaveEffect extends ShaderEffect {
    public static float strength, extra;

    public WaveEffect(Context context) {
        super(context, NOISE, "float n = texture2D(inputImageTexture2, vec2(uv.y * 2.0, time * 0.1)).r;\n"
                + "uv.x += sin(uv.y * (10.0 + 40.0 * extra) + time * 3.0) * (0.01 + 0.05 * strength) * (0.5 + n);\n"
                + "gl_FragColor = T(uv);\n");
    }

    @Override public void bindShaderValues() { super.bindShaderValues(); upload(strength, extra); }
}
