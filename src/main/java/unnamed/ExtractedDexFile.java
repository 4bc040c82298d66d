package unnamed;

import java.io.File;

/** A secondary dex archive extracted from the APK, with the CRC it had when last checked. */
public final class ExtractedDexFile extends File {
    public long crc = -1L;

    public ExtractedDexFile(File dexDir, String fileName) {
        super(dexDir, fileName);
    }
}
