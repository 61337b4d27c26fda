package config;

import android.net.Uri;

/**
 * The app's shared values, handed between screens and read by the effects' shaders.
 */
public final class AppConfig {
    /** Size of the view the effects render into, measured by the screens. */
    public static int viewWidth;
    public static int viewHeight;

    /** The cropped picture that the edit screen opens. */
    public static Uri imageUri;

    /** The JPEG that the last capture saved, shown by the share screen. */
    public static String savedPath;

    /** Ad units: the ad network's documented test ids. */
    public static String nativeAdUnitId = "ca-app-pub-3940256099942544/2247696110";
    public static String adUnitId = "ca-app-pub-3940256099942544/1033173712";

    /** Filter list labels, one per EffectToolbox index. */
    public static final String[] filterNames = {
            "Noise", "Scanline", "Shift", "Pixelate", "Distort", "Tear", "RGB Split", "Wave",
            "Zoom", "Mirror", "Flip", "Rotate", "Jitter", "Swirl", "Bulge", "Vignette", "Grain",
            "Posterize", "Emboss", "Edge", "Solarize", "Overlay", "Mask", "Fade", "Texture",
            "Bleed", "Trail", "Strobe", "Gradient", "Frame", "Time", "Export", "Preview", "Reset",
            "Save", "Share", "Crop", "Sharpen", "Resize", "Color", "VHS", "Pixel Grid", "Contrast",
            "Exposure", "Ripple"};
}
