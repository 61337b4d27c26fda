package actions;

import java.io.File;
import java.io.FileFilter;

/**
 * Accepts the JPEG files that the app saves.
 */
public final class CreationFileFilter implements FileFilter {
    @Override
    public boolean accept(File file) {
        return file.isFile() && file.getName().endsWith(".jpg");
    }
}
