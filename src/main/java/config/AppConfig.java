package config;

/**
 * The app's shared values, handed between screens and read by the effects' shaders.
 */
public final class AppConfig {
    /** Size of the view the effects render into, measured by the screens. */
    public static int viewWidth;
    public static int viewHeight;
}
