package unnamed;

import android.os.Parcel;

/** Asks the wallet service for a client token; the result is the token's bytes. */
public final class ClientTokenCall extends PendingWalletCall<byte[]> {
    private final ClientTokenRequest request;

    public ClientTokenCall(ApiConnection connection, ClientTokenRequest request) {
        super(connection, 1);
        this.request = request;
    }

    @Override
    final void writeRequest(Parcel out, WalletOptions options) {
        out.writeInt(options.environment);
        out.writeInt(request.theme);
        out.writeBundle(request.customTheme);
    }

    @Override
    final byte[] readResult(Parcel reply) {
        return reply.createByteArray();
    }
}
