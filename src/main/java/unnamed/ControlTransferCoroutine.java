package unnamed;

import android.hardware.usb.UsbDeviceConnection;

@CoroutineMetadata(className = "com.google.chrome.cloudcast.client.mobile.android.usb.UsbPluginService$sendRequestNoCharging$result$1", sourceFile = "UsbPluginService.kt", methodName = "invokeSuspend", lineNumbers = {})
public final class ControlTransferCoroutine extends SuspendLambdaBase implements TwoArgFunction
{
    final UsbDeviceConnection connection;

    public ControlTransferCoroutine(final UsbDeviceConnection connection, final CoroutineContinuation<? super ControlTransferCoroutine> p2) {
        super((CoroutineContinuation)p2);
        this.connection = connection;
    }

    @Override
    public final Object invoke(final Object o, final Object o1) {
        final CoroutineContinuation<UnitValue> continuation = this.create((CoroutineScopeRef)o, (CoroutineContinuation)o1);
        return ((ControlTransferCoroutine)continuation).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final CoroutineContinuation<UnitValue> create(final Object o, final CoroutineContinuation<?> continuation) {
        return new ControlTransferCoroutine(this.connection, (CoroutineContinuation)continuation);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        final CoroutineSignal coroutine_SUSPENDED = CoroutineSignal.COROUTINE_SUSPENDED;
        ResultChecks.throwOnFailure(o);
        return BoxingHelper.boxInt(this.connection.controlTransfer(33, 128, 0, 0, null, 0, 1000));
    }
}
