/*
 * Forwards each MethodChannel.Result call unchanged to the wrapped result; error and success can
 * be overridden by a subclass while notImplemented is final, so only the first two can be
 * intercepted.
 */
package unnamed;

import io.flutter.plugin.common.MethodChannel;

class ResultDelegate implements MethodChannel.Result {
    private final MethodChannel.Result delegate;

    public ResultDelegate(MethodChannel.Result methodChannel$Result) {
        delegate = methodChannel$Result;
    }

    @Override // io.flutter.plugin.common.MethodChannel.Result
    public void error(String errorCode, String errorMessage, Object errorDetails) {
        delegate.error(errorCode, errorMessage, errorDetails);
    }

    @Override // io.flutter.plugin.common.MethodChannel.Result
    public final void notImplemented() {
        delegate.notImplemented();
    }

    @Override // io.flutter.plugin.common.MethodChannel.Result
    public void success(Object result) {
        delegate.success(result);
    }
}
