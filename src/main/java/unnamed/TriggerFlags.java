package unnamed;

import android.content.Context;

/**
 * Whether trigger requests are sent to the survey service. This app keeps it on.
 */
public final class TriggerFlags {
  public static final ValueSupplier<TriggerFlags> INSTANCE =
      new ValueSupplier<TriggerFlags>() {
        private final TriggerFlags flags = new TriggerFlags();

        @Override
        public TriggerFlags get() {
          return flags;
        }
      };

  private TriggerFlags() {}

  public final boolean value(Context context) {
    return true;
  }
}
