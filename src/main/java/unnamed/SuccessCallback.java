package unnamed;

import io.flutter.plugin.common.MethodChannel;

/**
 * Answers a method call whose task succeeded. Kind 2, the start of an age verification, answers
 * true; a canceled start answers false elsewhere.
 */
public final class SuccessCallback implements SuccessListener {
    final MethodChannel.Result result;

    public SuccessCallback(MethodChannel.Result result, int kind) {
        this.result = result;
    }

    @Override
    public final void onSuccess(Object value) {
        result.success(true);
    }
}
