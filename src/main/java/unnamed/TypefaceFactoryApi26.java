package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import java.io.File;

/**
 * API 26 and 27: a font is loaded with the weight and slant its family entry gives, so the
 * platform draws it as that face.
 */
public class TypefaceFactoryApi26 extends TypefaceFactory {
  @Override
  public Typeface createFromFamilyEntry(
      Context context, FileFontFamily family, Resources resources, int style) {
    FileFontFamily.Entry entry = family.bestMatch(style);
    if (entry == null) {
      return null;
    }
    File file = copyToCache(context, resources, entry.resourceId);
    if (file == null) {
      return null;
    }
    try {
      return new Typeface.Builder(file).setWeight(entry.weight).setItalic(entry.italic).build();
    } finally {
      file.delete();
    }
  }
}
