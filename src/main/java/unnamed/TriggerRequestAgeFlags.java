package unnamed;

import android.content.Context;

/**
 * Whether survey data older than the oldest valid trigger request is refused. This app keeps it on.
 */
public final class TriggerRequestAgeFlags {
  public static final ValueSupplier<TriggerRequestAgeFlags> INSTANCE =
      new ValueSupplier<TriggerRequestAgeFlags>() {
        private final TriggerRequestAgeFlags flags = new TriggerRequestAgeFlags();

        @Override
        public TriggerRequestAgeFlags get() {
          return flags;
        }
      };

  private TriggerRequestAgeFlags() {}

  public final boolean value(Context context) {
    return true;
  }
}
