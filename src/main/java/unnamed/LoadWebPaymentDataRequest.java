package unnamed;

import com.google.android.gms.wallet.Cart;

/** Asks the wallet service for the payment data of a web payment request. */
public final class LoadWebPaymentDataRequest {
    /** The origin of the page that asks, e.g. "https://example.com". */
    public String merchantOrigin;
    /** The PaymentDataRequest of the page, as JSON. */
    public String paymentDataRequestJson;
    public Cart cart;
}
