package unnamed;

import android.content.Context;

/** The instrument manager flow, which adds or edits a payment instrument. */
public final class InstrumentManagerIntentBuilder extends FlowIntentBuilder<InstrumentManagerIntentBuilder> {
    public InstrumentManagerIntentBuilder(Context context) {
        super(context, "ACTION_INSTRUMENT_MANAGER");
    }
}
