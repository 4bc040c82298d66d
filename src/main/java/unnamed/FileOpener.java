/*
 * Static helper that opens a file for reading as a FileInputStream, throwing FileNotFoundException
 * when it cannot be opened.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

/**
 * Opens files for reading.
 */
public final class FileOpener {
    private FileOpener() {
    }

    public static FileInputStream open(File file) throws FileNotFoundException {
        return new FileInputStream(file);
    }
}
