/*
 * Builds typefaces from font resources with the platform Font and FontFamily builders: one
 * resource becomes a one-font family, or a family entry list becomes one family queried for the
 * face nearest a style. Both methods return null rather than throw when nothing usable is built.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.fonts.Font;
import android.graphics.fonts.FontFamily;
import android.graphics.fonts.FontStyle;
import java.io.IOException;

/**
 * API 29 and later: fonts are read straight from the resources, and a family keeps all its
 * faces, the platform picking the one nearest the style.
 */
public final class TypefaceFactoryApi29 extends TypefaceFactory {
  @Override
  public Typeface createFromFontFile(
      Context context, Resources resources, int id, String path, int style) {
    try {
      // Context, path and style are not read; the typeface takes the font file's own style, so a
      // bold file gives a bold typeface whatever style was asked for.
      Font font = new Font.Builder(resources, id).build();
      return new Typeface.CustomFallbackBuilder(new FontFamily.Builder(font).build())
          .setStyle(font.getStyle())
          .build();
    } catch (IOException | IllegalArgumentException e) {
      return null;
    }
  }

  @Override
  public Typeface createFromFamilyEntry(
      Context context, FileFontFamily family, Resources resources, int style) {
    FontFamily.Builder familyBuilder = null;
    for (FileFontFamily.Entry entry : family.entries) {
      try {
        Font font =
            new Font.Builder(resources, entry.resourceId)
                .setWeight(entry.weight)
                .setSlant(entry.italic ? FontStyle.FONT_SLANT_ITALIC : FontStyle.FONT_SLANT_UPRIGHT)
                .build();
        // FontFamily.Builder needs a font in its constructor, so the first face that loads starts
        // the family and later ones are added to it.
        if (familyBuilder == null) {
          familyBuilder = new FontFamily.Builder(font);
        } else {
          familyBuilder.addFont(font);
        }
      } catch (IOException | IllegalArgumentException e) {
        // A face that does not load is left out.
      }
    }
    // Null when no entry loaded, including an empty entry list.
    if (familyBuilder == null) {
      return null;
    }
    // Maps the style bits: Typeface.BOLD | Typeface.ITALIC (3) asks for weight 700 italic, 0 for
    // weight 400 upright.
    FontStyle fontStyle =
        new FontStyle(
            (style & Typeface.BOLD) != 0 ? FontStyle.FONT_WEIGHT_BOLD : FontStyle.FONT_WEIGHT_NORMAL,
            (style & Typeface.ITALIC) != 0
                ? FontStyle.FONT_SLANT_ITALIC
                : FontStyle.FONT_SLANT_UPRIGHT);
    try {
      return new Typeface.CustomFallbackBuilder(familyBuilder.build()).setStyle(fontStyle).build();
    } catch (IllegalArgumentException e) {
      return null;
    }
  }
}
