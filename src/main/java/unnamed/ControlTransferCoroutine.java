/*
 * Kotlin suspend lambda that issues one USB control transfer on the given connection and completes
 * with its result as a boxed Integer. invoke builds a fresh copy through create, bound to the same
 * connection, and runs it at once. invokeSuspend never suspends, so the blocking transfer runs on
 * whichever thread starts the coroutine.
 */
package unnamed;

import android.hardware.usb.UsbDeviceConnection;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.google.chrome.cloudcast.client.mobile.android.usb.UsbPluginService$sendRequestNoCharging$result$1", f = "UsbPluginService.kt", m = "invokeSuspend", l = {})
public final class ControlTransferCoroutine extends SuspendLambda implements Function2<Object, Object, Object>
{
    final UsbDeviceConnection connection;

    // Arity 2 matches Function2: a scope and a completion continuation.
    public ControlTransferCoroutine(final UsbDeviceConnection connection, final Continuation<? super ControlTransferCoroutine> p2) {
        super(2, (Continuation)p2);
        this.connection = connection;
    }

    @Override
    public final Object invoke(final Object o, final Object o1) {
        final Continuation continuation = this.create((CoroutineScope)o, (Continuation)o1);
        return ((ControlTransferCoroutine)continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(final Object o, final Continuation<?> continuation) {
        return new ControlTransferCoroutine(this.connection, (Continuation)continuation);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        final CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value carries a failure, before the device is touched.
        ResultKt.throwOnFailure(o);
        // Request type 33 and request 128 with zero value and index and no data, waiting up to
        // 1000 ms; controlTransfer gives the byte count or zero on success and a negative value on
        // failure.
        return Boxing.boxInt(this.connection.controlTransfer(33, 128, 0, 0, null, 0, 1000));
    }
}
