package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

/**
 * Extraction of the secondary dex files ("classes2.dex", "classes3.dex"...) of an APK into zip
 * archives, and the preferences that record what was extracted.
 */
public final class MultiDexFiles {
    private static final String PREFS_FILE = "multidex.version";

    private MultiDexFiles() {
    }

    /** CRC32 of the whole file. */
    public static long computeCrc(File file) throws IOException {
        CRC32 crc = new CRC32();
        byte[] buffer = new byte[16384];
        try (InputStream in = new FileInputStream(file)) {
            int read;
            while ((read = in.read(buffer)) != -1) {
                crc.update(buffer, 0, read);
            }
        }
        long value = crc.getValue();
        // -1 is what the preferences hold when nothing was stored.
        return value == -1L ? value - 1 : value;
    }

    /** Modification time of the file; -1 is kept free for "not stored". */
    public static long getTimestamp(File file) {
        long timestamp = file.lastModified();
        return timestamp == -1L ? timestamp - 1 : timestamp;
    }

    public static SharedPreferences getMultiDexPreferences(Context context) {
        return context.getSharedPreferences(PREFS_FILE, Context.MODE_MULTI_PROCESS);
    }

    /**
     * Copies each secondary dex of the APK into "<apk name>.classesN.zip" in dexDir, as the single
     * entry "classes.dex", and returns them in order. Numbering stops at the first missing dex.
     */
    public static List<ExtractedDexFile> performExtractions(File sourceApk, File dexDir) throws IOException {
        String extractedFilePrefix = sourceApk.getName() + ".classes";
        List<ExtractedDexFile> files = new ArrayList<>();
        try (ZipFile apk = new ZipFile(sourceApk)) {
            int dexNumber = 2;
            for (ZipEntry dexEntry = apk.getEntry("classes2.dex"); dexEntry != null;
                    dexEntry = apk.getEntry("classes" + dexNumber + ".dex")) {
                ExtractedDexFile extractedFile = new ExtractedDexFile(dexDir, extractedFilePrefix + dexNumber + ".zip");
                File tmp = File.createTempFile("tmp-" + extractedFilePrefix, ".zip", dexDir);
                try {
                    try (InputStream in = apk.getInputStream(dexEntry);
                            ZipOutputStream out = new ZipOutputStream(new FileOutputStream(tmp))) {
                        ZipEntry classesDex = new ZipEntry("classes.dex");
                        classesDex.setTime(dexEntry.getTime());
                        out.putNextEntry(classesDex);
                        byte[] buffer = new byte[16384];
                        int read;
                        while ((read = in.read(buffer)) != -1) {
                            out.write(buffer, 0, read);
                        }
                        out.closeEntry();
                    }
                    if (!tmp.setReadOnly()) {
                        throw new IOException("Failed to mark readonly \"" + tmp.getAbsolutePath() + "\"");
                    }
                    if (!tmp.renameTo(extractedFile)) {
                        throw new IOException("Failed to rename \"" + tmp.getAbsolutePath() + "\" to \""
                                + extractedFile.getAbsolutePath() + "\"");
                    }
                } finally {
                    tmp.delete();
                }
                extractedFile.crc = computeCrc(extractedFile);
                files.add(extractedFile);
                dexNumber++;
            }
        }
        return files;
    }

    /** Records the APK's timestamp and CRC and, per extracted dex, its CRC and modification time. */
    public static void putExtractionInfo(Context context, long timestamp, long crc, List<ExtractedDexFile> dexFiles) {
        SharedPreferences.Editor edit = getMultiDexPreferences(context).edit();
        edit.putLong("timestamp", timestamp);
        edit.putLong("crc", crc);
        edit.putInt("dex.number", dexFiles.size() + 1);
        int dexNumber = 2;
        for (ExtractedDexFile dexFile : dexFiles) {
            edit.putLong("dex.crc." + dexNumber, dexFile.crc);
            edit.putLong("dex.time." + dexNumber, dexFile.lastModified());
            dexNumber++;
        }
        edit.commit();
    }

    public static void closeQuietly(Closeable closeable) {
        try {
            closeable.close();
        } catch (IOException e) {
            Log.w("MultiDex", "Failed to close resource", e);
        }
    }
}
