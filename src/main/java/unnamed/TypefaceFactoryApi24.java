package unnamed;

import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.util.List;

/**
 * API 24 and 25: loads fonts as the base does. It is used only where the platform's font family
 * has its method for adding a font from memory, {@link #addFontMethod}; elsewhere the legacy
 * factory is used.
 */
public final class TypefaceFactoryApi24 extends TypefaceFactory {
  /** The platform font family's addFontWeightStyle, or null where it is missing. */
  public static final Method addFontMethod = findAddFontMethod();

  private static Method findAddFontMethod() {
    try {
      Class<?> fontFamily = Class.forName("android.graphics.FontFamily");
      return fontFamily.getMethod(
          "addFontWeightStyle", ByteBuffer.class, int.class, List.class, int.class, boolean.class);
    } catch (ClassNotFoundException | NoSuchMethodException e) {
      return null;
    }
  }
}
