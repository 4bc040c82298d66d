package unnamed;

import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.util.Log;

@CoroutineMetadata(className = "com.google.chrome.cloudcast.client.mobile.android.usb.UsbPluginService$onNewIntent$1", sourceFile = "UsbPluginService.kt", methodName = "invokeSuspend", lineNumbers = 55)
public final class UsbIntentCoroutine extends SuspendLambdaBase implements TwoArgFunction
{
    int label;
    private Object result;
    final Intent intent;
    final ServiceHelper service;

    public UsbIntentCoroutine(final Intent intent, final ServiceHelper service, final CoroutineContinuation p3, final byte[] array, final byte[] array2, final byte[] array3) {
        super(p3);
        this.intent = intent;
        this.service = service;
    }

    @Override
    public final Object invoke(final Object o, final Object o1) {
        final CoroutineContinuation<UnitValue> continuation = this.create((CoroutineScopeRef)o, (CoroutineContinuation)o1);
        return ((UsbIntentCoroutine)continuation).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final CoroutineContinuation<UnitValue> create(final Object o, final CoroutineContinuation<?> continuation) {
        final UsbIntentCoroutine usbIntentCoroutine = new UsbIntentCoroutine(this.intent, this.service, continuation, null, null, null);
        usbIntentCoroutine.result = o;
        return usbIntentCoroutine;
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        final CoroutineSignal coroutine_SUSPENDED = CoroutineSignal.COROUTINE_SUSPENDED;
        UnitValue outcome;
        // label 0 is the first run; any other label resumes after suspension
        switch (this.label) {
            case 0: {
                ResultChecks.throwOnFailure(o);
                final Object result = this.result;
                final UsbDevice usbDevice = (UsbDevice)this.intent.getParcelableExtra("device");
                if (usbDevice == null) {
                    outcome = null;
                    break;
                }
                final ServiceHelper service = this.service;
                this.result = result;
                this.label = 1;
                if (service.claimVendorInterface(usbDevice, this) == coroutine_SUSPENDED) {
                    return coroutine_SUSPENDED;
                }
                outcome = UnitValue.INSTANCE;
                break;
            }
            default: {
                ResultChecks.throwOnFailure(o);
                outcome = UnitValue.INSTANCE;
                break;
            }
        }
        if (outcome == null) {
            BoxingHelper.boxInt(Log.e("UsbPluginService", "Gotham USB intent missing EXTRA_DEVICE"));
        }
        return UnitValue.INSTANCE;
    }
}
