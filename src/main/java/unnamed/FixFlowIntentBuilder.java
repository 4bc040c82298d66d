package unnamed;

import android.content.Context;

/** The fix flow, which lets the user repair a payment problem the server found. */
public final class FixFlowIntentBuilder extends FlowIntentBuilder<FixFlowIntentBuilder> {
    public FixFlowIntentBuilder(Context context) {
        super(context, "ACTION_FIX_FLOW");
    }
}
