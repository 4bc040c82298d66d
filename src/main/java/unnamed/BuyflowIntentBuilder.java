package unnamed;

import android.content.Context;
import android.content.Intent;

/** The buyflow, which pays for a purchase; openPayments starts it as flow type 4. */
public final class BuyflowIntentBuilder extends FlowIntentBuilder<BuyflowIntentBuilder> {
    private byte[] encryptedParams;
    private int flowType;

    public BuyflowIntentBuilder(Context context) {
        super(context, "ACTION_BUYFLOW");
    }

    /** The serialized FlowParams of the purchase. */
    public final BuyflowIntentBuilder setEncryptedParams(byte[] encryptedParams) {
        this.encryptedParams = encryptedParams;
        return this;
    }

    /** 2 a purchase, 4 the payment settings of openPayments. */
    public final BuyflowIntentBuilder setFlowType(int flowType) {
        this.flowType = flowType;
        return this;
    }

    @Override
    public final Intent build() {
        intent.putExtra(EXTRA_PREFIX + "EXTRA_ENCRYPTED_PARAMS", encryptedParams);
        intent.putExtra(EXTRA_PREFIX + "EXTRA_FLOW_TYPE", flowType);
        return super.build();
    }
}
