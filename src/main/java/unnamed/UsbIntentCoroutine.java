/*
 * Kotlin suspend lambda that takes a USB device from an Intent's device extra and hands it to
 * ServiceHelper.claimVendorInterface; when the extra is absent it logs an error instead. invoke
 * makes a fresh copy through create and starts it. invokeSuspend is a small state machine on
 * label: label 0 runs the body, and any other value means a resume after claimVendorInterface
 * suspended. Every path that reaches the end completes with Unit.
 */
package unnamed;

import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.util.Log;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.google.chrome.cloudcast.client.mobile.android.usb.UsbPluginService$onNewIntent$1", f = "UsbPluginService.kt", m = "invokeSuspend", l = 55)
public final class UsbIntentCoroutine extends SuspendLambda implements Function2<Object, Object, Object>
{
    int label;
    private Object result;
    final Intent intent;
    final ServiceHelper service;

    public UsbIntentCoroutine(final Intent intent, final ServiceHelper service, final Continuation p3, final byte[] array, final byte[] array2, final byte[] array3) {
        super(2, p3);
        this.intent = intent;
        this.service = service;
    }

    @Override
    public final Object invoke(final Object scope, final Object completion) {
        final Continuation continuation = this.create((CoroutineScope)scope, (Continuation)completion);
        return ((UsbIntentCoroutine)continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(final Object o, final Continuation<?> continuation) {
        // The copy keeps the same intent and service, and result receives the scope object passed
        // to create.
        final UsbIntentCoroutine usbIntentCoroutine = new UsbIntentCoroutine(this.intent, this.service, continuation, null, null, null);
        usbIntentCoroutine.result = o;
        return usbIntentCoroutine;
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        final CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        Unit outcome;
        // label 0 is the first run; any other label resumes after suspension
        switch (this.label) {
            case 0: {
                // Fails fast if the value the coroutine was started with carries an exception.
                ResultKt.throwOnFailure(o);
                final Object result = this.result;
                // getParcelableExtra yields null when the device extra is missing, which leads to
                // the log branch below.
                final UsbDevice usbDevice = (UsbDevice)this.intent.getParcelableExtra("device");
                if (usbDevice == null) {
                    outcome = null;
                    break;
                }
                final ServiceHelper service = this.service;
                this.result = result;
                // label is set to 1 before the call, so a later resume enters the default branch
                // instead of rerunning the body.
                this.label = 1;
                // If claimVendorInterface suspends, returning the marker hands control back; the
                // coroutine is resumed later through invokeSuspend with label 1.
                if (service.claimVendorInterface(usbDevice, this) == coroutine_SUSPENDED) {
                    return coroutine_SUSPENDED;
                }
                outcome = Unit.INSTANCE;
                break;
            }
            default: {
                // On resume, a failure from claimVendorInterface arrives in o and is rethrown
                // here.
                ResultKt.throwOnFailure(o);
                outcome = Unit.INSTANCE;
                break;
            }
        }
        // outcome is null only when the device extra was missing; boxInt merely wraps the return
        // value of Log.e.
        if (outcome == null) {
            Boxing.boxInt(Log.e("UsbPluginService", "Gotham USB intent missing EXTRA_DEVICE"));
        }
        return Unit.INSTANCE;
    }
}
