/*
 * Routes one asynchronous result either to a Flutter method-channel reply or to an event channel,
 * with the handling chosen by an integer kind fixed at construction. Most kinds reply success with
 * null, or report a Throwable result as an error with code "exception". Kind 1 forwards a non-null
 * token as an onToken event, and kind 9 serializes a thread list. Kind 11 turns fetched
 * preferences into a map from name to action number, and kinds 13 and 14 check an OperationResult.
 * Each kind must be paired with the constructor whose target type its branch casts to, and with a
 * result of the matching type.
 */
package unnamed;

import android.util.Pair;

import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class CallbackHandler implements ResultCallback {
    /**
     * A MethodChannel.Result for most kinds, or the push messaging handler for kind 1.
     */
    public final Object target;
    /**
     * Selects the branch in onResult; unmatched values take the default branch, which treats the
     * result as a Throwable.
     */
    private final int kind;

    public CallbackHandler(PushMessagingHandler pushMessagingHandler, int i) {
        this.kind = i;
        this.target = pushMessagingHandler;
    }

    public CallbackHandler(MethodChannel.Result result, int i) {
        this.kind = i;
        this.target = result;
    }

    @Override
    public final void onResult(Object result) {
        switch (this.kind) {
            case 0:
                ((MethodChannel.Result) this.target).success((Object) null);
                return;
            case 1:
                // A null token is dropped without sending any event.
                String token = (String) result;
                if (token != null) {
                    ((PushMessagingHandler) this.target).eventChannel.send("onToken", token);
                    return;
                }
                return;
            case 2:
                ((MethodChannel.Result) this.target).error("exception", ((Throwable) result).getMessage(), (Throwable) result);
                return;
            case 3:
                ((MethodChannel.Result) this.target).error("exception", ((Throwable) result).getMessage(), (Throwable) result);
                return;
            case 4:
                ((MethodChannel.Result) this.target).error("exception", ((Throwable) result).getMessage(), (Throwable) result);
                return;
            case 5:
                ((MethodChannel.Result) this.target).error("exception", ((Throwable) result).getMessage(), (Throwable) result);
                return;
            case 6:
                ((MethodChannel.Result) this.target).error("exception", ((Throwable) result).getMessage(), (Throwable) result);
                return;
            case 7:
                ((MethodChannel.Result) this.target).error("exception", ((Throwable) result).getMessage(), (Throwable) result);
                return;
            case 8:
                ((MethodChannel.Result) this.target).error("exception", ((Throwable) result).getMessage(), (Throwable) result);
                return;
            case 9:
                ((MethodChannel.Result) this.target).success(((ThreadEvent) ResultHelper.toMessageBuilder((List) result, null).build()).serialize());
                return;
            case 10:
                ((MethodChannel.Result) this.target).success((Object) null);
                return;
            case 11:
                Pair pair = (Pair) result;
                // Status 1 marks success; any other status replies with the error carried in the
                // pair's first element.
                if (((OperationResult) pair.first).status == 1) {
                    List list = ((FetchPreferencesResult) pair.second).preferenceResults;
                    HashMap hashMap = new HashMap();
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        PreferenceResult preferenceSetting = (PreferenceResult) it.next();
                        String preferenceName = preferenceSetting.preferenceKey.key;
                        PreferenceType preferenceType = preferenceSetting.preferenceType;
                        PreferenceAction preferenceAction = PreferenceAction.PREFERENCE_UNKNOWN;
                        // Type ordinal 0 maps to PREFERENCE_UNKNOWN, 1 to DROP and 2 to NOTIFY,
                        // and other ordinals raise AssertionError. Each name maps to its action's
                        // number, and a repeated name keeps the last value.
                        switch (preferenceType.ordinal()) {
                            case 0:
                                preferenceAction = PreferenceAction.PREFERENCE_UNKNOWN;
                                break;
                            case 1:
                                preferenceAction = PreferenceAction.DROP;
                                break;
                            case 2:
                                preferenceAction = PreferenceAction.NOTIFY;
                                break;
                            default:
                                throw new AssertionError(preferenceType);
                        }
                        hashMap.put(preferenceName, preferenceAction.number);
                    }
                    ((MethodChannel.Result) this.target).success(hashMap);
                    return;
                }
                ((MethodChannel.Result) this.target).error("exception", ((OperationResult) pair.first).error.getMessage(), ((OperationResult) pair.first).error);
                return;
            case 12:
                ((MethodChannel.Result) this.target).success((Object) null);
                return;
            case 13:
                OperationResult operationResult = (OperationResult) result;
                // Same rule as kind 14: status 1 replies with null, and any other status replies
                // with the OperationResult's error message and error.
                if (operationResult.status == 1) {
                    ((MethodChannel.Result) this.target).success((Object) null);
                    return;
                } else {
                    ((MethodChannel.Result) this.target).error("exception", operationResult.error.getMessage(), operationResult.error);
                    return;
                }
            case 14:
                OperationResult operationResult2 = (OperationResult) result;
                if (operationResult2.status == 1) {
                    ((MethodChannel.Result) this.target).success((Object) null);
                    return;
                } else {
                    ((MethodChannel.Result) this.target).error("exception", operationResult2.error.getMessage(), operationResult2.error);
                    return;
                }
            case 15:
                ((MethodChannel.Result) this.target).success((Object) null);
                return;
            case 16:
                ((MethodChannel.Result) this.target).success((String) result);
                return;
            case 17:
                ((MethodChannel.Result) this.target).error("exception", ((Throwable) result).getMessage(), (Throwable) result);
                return;
            default:
                ((MethodChannel.Result) this.target).error("exception", ((Throwable) result).getMessage(), (Throwable) result);
                return;
        }
    }
}
