package unnamed;

import android.os.Parcel;

import com.google.android.gms.wallet.Cart;

/** Asks the wallet service for the payment data of a web payment request. */
public final class WebPaymentDataCall extends PendingWalletCall<ValueResult> {
    private final LoadWebPaymentDataRequest request;

    public WebPaymentDataCall(ApiConnection connection, LoadWebPaymentDataRequest request) {
        super(connection, 2);
        this.request = request;
    }

    @Override
    final void writeRequest(Parcel out, WalletOptions options) {
        out.writeInt(options.environment);
        out.writeTypedObject(options.account, 0);
        out.writeString(request.merchantOrigin);
        out.writeString(request.paymentDataRequestJson);
        Cart cart = request.cart;
        out.writeString(cart == null ? null : cart.totalPrice);
        out.writeString(cart == null ? null : cart.currencyCode);
    }

    /** The payment data, or null when the reply holds none. */
    @Override
    final ValueResult readResult(Parcel reply) {
        return reply.readInt() == 0 ? null : ValueResult.CREATOR.createFromParcel(reply);
    }
}
