/*
 * Continuation object for a suspending call in ServiceHelper. It stores the resume value and
 * re-enters claimVendorInterface with itself as the continuation. label and result carry state
 * between the suspension and the resume.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.google.chrome.cloudcast.client.mobile.android.usb.UsbPluginService", f = "UsbPluginService.kt", m = "sendRequestNoCharging", l = 82)
public final class SendRequestContinuation extends ContinuationImpl
{
    public Object connection;
    public Object device;
    public int label;
    public Object result;
    final ServiceHelper service;

    public SendRequestContinuation(final ServiceHelper service, final Continuation p2, final byte[] array, final byte[] array2, final byte[] array3) {
        super(p2);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // The OR with Integer.MIN_VALUE sets only the sign bit and leaves the lower bits of label
        // unchanged.
        this.label |= Integer.MIN_VALUE;
        // re-enters the suspending call with this continuation
        return this.service.claimVendorInterface(null, this);
    }
}
