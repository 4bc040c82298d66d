/*
 * Adapts the outcome of a future to one of several callback behaviours chosen by the integer kind
 * given at construction. complete() reads the finished future and passes either its value to
 * onSuccess or the failure to onFailure, and both switch on the same kind. Kinds 0 to 2 answer a
 * Flutter method-channel result, kind 3 feeds an account list to a receiver's listener, and kind 4
 * hands accounts one by one to a consumer. The default kind inspects an assistant configuration
 * and may start a service connection.
 */
package unnamed;

import android.accounts.Account;
import android.util.Log;

import io.flutter.plugin.common.MethodChannel;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeoutException;

public final class CallbackAdapter implements FutureCallback {
    /**
     * Cast on every callback to the type its kind expects, so a mismatched pairing fails with a
     * ClassCastException only when the future completes.
     */
    final Object target;
    // Selects which of the shared callback behaviours this instance performs.
    private final int kind;

    /**
     * Routes the finished future to onSuccess with its value, or to onFailure with the cause of
     * its failure (a cancellation is the failure itself).
     */
    @Override
    public final void complete(Future future) {
        Object value;
        try {
            value = FutureUtils.getResult(future);
        } catch (ExecutionException e) {
            onFailure(e.getCause());
            return;
        } catch (RuntimeException | Error e) {
            onFailure(e);
            return;
        }
        onSuccess(value);
    }

    /**
     * Kinds 0 and 2 log and map timeouts to their own code, kind 1 reports without logging, kind 3
     * still answers its listener, kind 4 drops the failure, and any other kind only logs.
     */
    public final void onFailure(Throwable th) {
        switch (kind) {
            case 0:
                Log.w("flutter", "Failed to load owners", th);
                // For example, a TimeoutException with message "m" gives error("errorTimeout",
                // "m", th), while an IOException gives error("java.io.IOException", ...), the
                // fully qualified class name.
                if (th instanceof TimeoutException) {
                    ((MethodChannel.Result) target).error("errorTimeout", th.getMessage(), th);
                    return;
                } else {
                    ((MethodChannel.Result) target).error(th.getClass().getName(), th.getMessage(), th);
                    return;
                }
            case 1:
                ((MethodChannel.Result) target).error(th.getClass().getName(), th.getMessage(), th);
                return;
            case 2:
                Log.w("flutter", "Failed to load owners", th);
                if (th instanceof TimeoutException) {
                    ((MethodChannel.Result) target).error("errorTimeout", th.getMessage(), th);
                    return;
                } else {
                    ((MethodChannel.Result) target).error(th.getClass().getName(), th.getMessage(), th);
                    return;
                }
            case 3:
                Log.e("OneGoogle", "Failed to load accounts", th);
                ((AccountListReceiver) target).listener.onAccountsLoaded(new Account[0]);
                return;
            case 4:
                return;
            default:
                Log.e("AssistantPlugin", "Failed to get the AssistantConfig.", th);
                return;
        }
    }

    public final void onSuccess(Object result) {
        switch (this.kind) {
            case 0:
                ResultList resultList = (ResultList) result;
                // Kind 0 answers with only the first element: a list of three identities yields
                // the first one, an empty list yields null.
                if (resultList.isEmpty()) {
                    ((MethodChannel.Result) this.target).success(null);
                    return;
                } else {
                    ((MethodChannel.Result) this.target).success(resultList.get(0));
                    return;
                }
            case 1:
                Map map = (Map) result;
                ((MethodChannel.Result) this.target).success(map);
                return;
            case 2:
                ResultList resultList2 = (ResultList) result;
                ((MethodChannel.Result) this.target).success(resultList2);
                return;
            case 3:
                List<Account> accounts = (List) result;
                ((AccountListReceiver) this.target).listener.onAccountsLoaded(accounts.toArray(new Account[0]));
                return;
            case 4:
                List<Account> accountList = (List) result;
                // One onAccount call per element, in list order; an empty list makes no calls.
                for (Account account : accountList) {
                    ((AccountConsumer) this.target).onAccount(account);
                }
                return;
            default: {
                // The check result is logged either way, but only a configuration containing 2
                // leads to a connect.
                boolean contains = ((AssistantConfig) result).experimentIds.contains(2);
                AssistantConfig.logger.atInfo()
                        .withLogSite("com/google/android/libraries/assistant/appintegration/AssistantConfig", "isAvailable", 60, "AssistantConfig.java")
                        .logValue(contains);
                if (contains) {
                    Object owner = ((FirebaseComponentHolder) this.target).owner;
                    AssistantConnectRequest connectRequest = new AssistantConnectRequest((short[]) null);
                    AssistantService.checkCall("connect");
                    AssistantService.checkCall("maybeCancelDisconnectServiceTask");
                    AssistantService client = (AssistantService) owner;
                    // The pending request is stored before the binding state is checked, so it is
                    // recorded even when no new connection is started.
                    client.session.pendingRequest = connectRequest;
                    // Binding states 2 and 3 only log a warning; every other state clears
                    // disconnectTask and starts a new connection with freshly built parameters.
                    switch (client.connector.getBindingState()) {
                        case 2:
                        case 3:
                            Log.w("AssistantIntegClient", "#connect(): calling connect when service is connected(ing).");
                            break;
                        default:
                            client.disconnectTask = null;
                            Object settingsValue = client.session.settings.value;
                            ConnectionParams params = (ConnectionParams) client.toBuilder(client.createParams()).build();
                            AssistantConnector connector = client.connector;
                            AssistantConnector.logger.debug()
                                    .withLogSite("com/google/android/libraries/assistant/appintegration/AssistantConnector", "connect", 88, "AssistantConnector.java")
                                    .logFormat("#connect with connector: %s", connector.connectorFuture);
                            // `connectionFuture` is overwritten on every connect. The earlier future
                            // is not cancelled here.
                            connector.connectionFuture = FutureTransforms.transform(connector.connectorFuture, new ConnectorCall(params, 2), InlineExecutor.INSTANCE);
                            // Failure logging is attached to the future just stored, not to any
                            // earlier one.
                            AssistantConnector.logOnFailure("connect", connector.connectionFuture);
                            return;
                    }
                }
                return;
            }
        }
    }

    /**
     * The target type must match the kind: AccountListReceiver for 3, AccountConsumer for 4,
     * FirebaseComponentHolder for the default kind, and MethodChannel.Result for 0 to 2.
     */
    public CallbackAdapter(AccountListReceiver accountListReceiver, int i) {
        this.kind = i;
        this.target = accountListReceiver;
    }

    public CallbackAdapter(AccountConsumer accountConsumer, int i) {
        this.kind = i;
        this.target = accountConsumer;
    }

    public CallbackAdapter(FirebaseComponentHolder assistantHost, int i, byte[] bArr, byte[] bArr2, byte[] bArr3) {
        this.kind = i;
        this.target = assistantHost;
    }

    public CallbackAdapter(MethodChannel.Result methodChannel$Result, int i) {
        this.kind = i;
        this.target = methodChannel$Result;
    }
}
