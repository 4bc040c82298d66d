package unnamed;

import com.google.android.gms.common.api.Status;

/** A failed wallet call whose status carries the PendingIntent that lets the user resolve it. */
public final class ResolvableError extends StatusException {
    public ResolvableError(Status status) {
        super(status);
    }
}
