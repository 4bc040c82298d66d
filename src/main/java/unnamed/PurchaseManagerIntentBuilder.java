package unnamed;

import android.content.Context;

/** The purchase manager flow, which shows and manages the user's purchases. */
public final class PurchaseManagerIntentBuilder extends FlowIntentBuilder<PurchaseManagerIntentBuilder> {
    public PurchaseManagerIntentBuilder(Context context) {
        super(context, "ACTION_PURCHASE_MANAGER");
    }
}
