/*
 * Base for typed flags that subclasses read through the static contentResolver, which stays null
 * until initialize(context) sets it; booleanFlag creates a BooleanFlag defaulting to false.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;

public abstract class Flag<T> {
  public static ContentResolver contentResolver = null;

  public static void initialize(Context context) {
    contentResolver = context.getContentResolver();
  }

  public static Flag<Boolean> booleanFlag(String name) {
    return new BooleanFlag(name, false);
  }

  protected Flag(String name, T defaultValue) {
    this.name = name;
    this.defaultValue = defaultValue;
  }

  protected final String name;
  protected final T defaultValue;

  public abstract T getValue();
}
