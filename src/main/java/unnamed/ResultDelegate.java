package unnamed;

import io.flutter.plugin.common.MethodChannel;

/**
 * Forwards every call unchanged to the wrapped result. Subclasses may override `error` and
 * `success`, but `notImplemented` is final.
 */
class ResultDelegate implements MethodChannel.Result {
    private final MethodChannel.Result delegate;

    public ResultDelegate(MethodChannel.Result methodChannel$Result) {
        delegate = methodChannel$Result;
    }

    @Override // io.flutter.plugin.common.MethodChannel.Result
    public void error(String str, String str2, Object obj) {
        delegate.error(str, str2, obj);
    }

    @Override // io.flutter.plugin.common.MethodChannel.Result
    public final void notImplemented() {
        delegate.notImplemented();
    }

    @Override // io.flutter.plugin.common.MethodChannel.Result
    public void success(Object obj) {
        delegate.success(obj);
    }
}
