package unnamed;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Files kept under a directory of the app's cache, one per key. */
public final class DiskCache {
    private final File directory;

    public DiskCache(Context context, String name) {
        this.directory = new File(context.getCacheDir(), name);
    }

    /** Makes the directory when it is not there. */
    public void init() {
        if (!directory.isDirectory() && !directory.mkdirs()) {
            Logger.log("DiskCache", "Could not create cache directory " + directory);
        }
    }

    /** The key's file, or null when nothing is stored under the key. */
    public File get(String key) {
        File file = file(key);
        return file.isFile() ? file : null;
    }

    public String getPath(String key) {
        return file(key).getPath();
    }

    /** Writes through a temporary file, so a reader never sees half a file. */
    public void put(String key, byte[] data) throws IOException {
        File target = file(key);
        File temporary = new File(directory, target.getName() + ".tmp");
        try (FileOutputStream out = new FileOutputStream(temporary)) {
            out.write(data);
        }
        if (!temporary.renameTo(target)) {
            temporary.delete();
            throw new IOException("Could not store " + target);
        }
    }

    private File file(String key) {
        return new File(directory, key.replaceAll("[^A-Za-z0-9._-]", "_"));
    }
}
