/*
 * Immutable holder of one image file path for the grid.
 */
package app.glitch;

public final class ImageItem {
    public final String imagePath;

    public ImageItem(String path) {
        imagePath = path;
    }
}
