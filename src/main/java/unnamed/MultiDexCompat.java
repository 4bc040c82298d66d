package unnamed;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import android.util.Log;

/**
 * State and helpers for installing secondary dex files on runtimes that do not load them
 * themselves.
 */
public final class MultiDexCompat {
    /** Source paths of the APKs already patched in this process; callers lock on it. */
    public static final Set<String> installedApks = new HashSet<>();

    /** True when the VM version is 2.1 or later, which loads every dex file of the APK itself. */
    public static final boolean isVmMultiDexCapable = isVmMultiDexCapable(System.getProperty("java.vm.version"));

    private MultiDexCompat() {
    }

    private static boolean isVmMultiDexCapable(String versionString) {
        if (versionString == null) {
            return false;
        }
        Matcher matcher = Pattern.compile("(\\d+)\\.(\\d+)(\\.\\d+)?").matcher(versionString);
        if (!matcher.matches() && !matcher.lookingAt()) {
            return false;
        }
        try {
            int major = Integer.parseInt(matcher.group(1));
            int minor = Integer.parseInt(matcher.group(2));
            return major > 2 || (major == 2 && minor >= 1);
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /** Creates the directory if needed and fails when it still is not a directory afterwards. */
    public static void prepareDirectory(File dir) throws IOException {
        dir.mkdir();
        if (!dir.isDirectory()) {
            File parent = dir.getParentFile();
            if (parent == null) {
                Log.e("MultiDex", "Failed to create dir " + dir.getPath() + ". Parent file is null.");
            } else {
                Log.e("MultiDex", "Failed to create dir " + dir.getPath() + ". parent file is exist " + parent.exists()
                        + ", isDirectory " + parent.isDirectory() + ", isFile " + parent.isFile()
                        + ", canRead " + parent.canRead() + ", canWrite " + parent.canWrite());
            }
            throw new IOException("Failed to create directory " + dir.getPath());
        }
    }

    /** Finds a field declared on the instance's class or any superclass and makes it accessible. */
    public static Field findField(Object instance, String name) throws NoSuchFieldException {
        for (Class<?> cls = instance.getClass(); cls != null; cls = cls.getSuperclass()) {
            try {
                Field field = cls.getDeclaredField(name);
                if (!field.isAccessible()) {
                    field.setAccessible(true);
                }
                return field;
            } catch (NoSuchFieldException e) {
                // Look in the superclass.
            }
        }
        throw new NoSuchFieldException("Field " + name + " not found in " + instance.getClass());
    }
}
