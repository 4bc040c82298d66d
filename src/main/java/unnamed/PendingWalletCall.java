package unnamed;

import android.os.Parcel;

import com.google.android.gms.common.api.Status;

/**
 * One request to the wallet service, identified by its method key. The service answers a Status,
 * then the result when the status is a success. A failure with a resolution becomes a
 * ResolvableError, any other a StatusException.
 */
public abstract class PendingWalletCall<R> extends CastApi {
    private static final int INTERNAL_ERROR = 8;

    final ApiConnection connection;
    /** Set by ApiConnection.enqueue. */
    ListenableTask<R> task;

    PendingWalletCall(ApiConnection connection, int methodKey) {
        super(null, false, methodKey);
        this.connection = connection;
    }

    abstract void writeRequest(Parcel request, WalletOptions options);

    abstract R readResult(Parcel reply);

    @Override
    protected final void doExecute(ApiClient client, TaskCompletionSource taskSource) {
        try {
            RemoteProxy proxy = (RemoteProxy) ((BaseClient) client).getService();
            Parcel request = proxy.newRequestParcel();
            writeRequest(request, connection.client.options);
            Parcel reply = proxy.transactForReply(methodKey, request);
            try {
                Status status = reply.readTypedObject(Status.CREATOR);
                if (status == null) {
                    status = new Status(INTERNAL_ERROR, "No status in the reply");
                }
                if (status.c()) {
                    taskSource.setResult(readResult(reply));
                } else {
                    taskSource.setException(status.b() ? new ResolvableError(status) : new StatusException(status));
                }
            } finally {
                reply.recycle();
            }
        } catch (Exception e) {
            // A RemoteException, which the proxy rethrows undeclared, or a bad reply.
            taskSource.trySetException(new StatusException(new Status(INTERNAL_ERROR, e.getMessage())));
        }
    }
}
