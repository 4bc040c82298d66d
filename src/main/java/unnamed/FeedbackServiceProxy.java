/*
 * A binder proxy for the feedback service's interface descriptor; it adds nothing to RemoteProxy.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public final class FeedbackServiceProxy extends RemoteProxy implements IInterface
{
    public FeedbackServiceProxy(final IBinder remote) {
        super(remote, "com.google.android.gms.feedback.internal.IFeedbackService");
    }
}
