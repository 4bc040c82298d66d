package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Makes typefaces from the app's font resources, as the platform level allows. This base copies
 * the font file to the cache folder and loads it from there.
 */
public abstract class TypefaceFactory {
  /** The font resource id, of the file at path, as a typeface; null if it cannot be loaded. */
  public Typeface createFromFontFile(
      Context context, Resources resources, int id, String path, int style) {
    File file = copyToCache(context, resources, id);
    if (file == null) {
      return null;
    }
    try {
      return Typeface.createFromFile(file);
    } catch (RuntimeException e) {
      return null;
    } finally {
      file.delete();
    }
  }

  /** The family's font nearest the style; null if the family has none that loads. */
  public Typeface createFromFamilyEntry(
      Context context, FileFontFamily family, Resources resources, int style) {
    FileFontFamily.Entry entry = family.bestMatch(style);
    return entry == null
        ? null
        : createFromFontFile(context, resources, entry.resourceId, entry.fileName, style);
  }

  /** A temporary copy of the raw resource in the cache folder, or null if it cannot be made. */
  static File copyToCache(Context context, Resources resources, int id) {
    File file = new File(context.getCacheDir(), ".font" + android.os.Process.myPid() + "-" + id);
    try (InputStream in = resources.openRawResource(id);
        OutputStream out = new FileOutputStream(file)) {
      byte[] buffer = new byte[8192];
      int count;
      while ((count = in.read(buffer)) != -1) {
        out.write(buffer, 0, count);
      }
      return file;
    } catch (IOException | Resources.NotFoundException e) {
      file.delete();
      return null;
    }
  }
}
