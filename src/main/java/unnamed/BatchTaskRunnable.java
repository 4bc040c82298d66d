/*
 * Runs one of five jobs chosen by the kind given to its constructor, keeping the operands in five
 * Object fields whose roles change with the constructor used. Kinds 1 and 0 query a bound
 * MeasurementService for conditional user properties: kind 1 fills an AtomicReference and wakes
 * the thread waiting on it, and kind 0 converts the list to Bundles and hands it to a
 * ResultCallback in a finally block. Kind 3 fetches token data and posts success or failure
 * through mainHandler. Kind 2 schedules a TaskRunnable on an executor. Any other kind cancels a
 * session's work and may report its registry as idle.
 */
package unnamed;

import android.accounts.Account;
import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;

import io.flutter.plugin.common.MethodChannel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Runnable shared by several five-argument tasks; {@code kind} selects which one runs.
 */
public final class BatchTaskRunnable implements java.lang.Runnable {
    /**
     * Each field's meaning depends on the constructor: for kind 1, lock is the AtomicReference
     * that run synchronizes on, while for kind 3 it is the scope string, so the casts in run only
     * hold for the layout that the matching constructor produced.
     */
    final Object callback;
    final Object lock;
    final Object owner;
    final Object service;

    /**
     * Layout read by case 1: service is the ServiceHolder, lock is the result reference, owner and
     * callback are the two strings passed to the service, and listener is the consent settings.
     */
    public BatchTaskRunnable(ServiceHolder serviceHolder, AtomicReference atomicReference, String str, String str2, ConsentSettings consentSettings, int i) {
        this.kind = i;
        this.service = serviceHolder;
        this.lock = atomicReference;
        this.owner = str;
        this.callback = str2;
        this.listener = consentSettings;
    }

    /**
     * Layout read by case 0: owner is the ServiceHolder, callback and lock are the two query
     * strings, service is the consent settings, and listener is the callback that receives the
     * Bundles.
     */
    public BatchTaskRunnable(ServiceHolder serviceHolder, String str, String str2, ConsentSettings consentSettings, ResultCallback resultCallback, int i) {
        this.kind = i;
        this.owner = serviceHolder;
        this.callback = str;
        this.lock = str2;
        this.service = consentSettings;
        this.listener = resultCallback;
    }

    /**
     * Layout read by case 2, which passes listener, service, owner and lock to a TaskRunnable and
     * uses callback as the executor.
     */
    public BatchTaskRunnable(Sampler source, StrategyFactory request, MetricsRecorder metricsRecorder, ValueSupplier valueSupplier, Executor executor, int i) {
        this.kind = i;
        this.listener = source;
        this.service = request;
        this.owner = metricsRecorder;
        this.lock = valueSupplier;
        this.callback = executor;
    }

    /**
     * Layout read by case 3: owner supplies the context and mainHandler; listener, lock and
     * service are the account, scope and options Bundle; callback is the Flutter result.
     */
    public BatchTaskRunnable(AuthChannelHandler authChannelHandler, Account account, String scope, Bundle bundle, MethodChannel.Result result, int i) {
        this.kind = i;
        this.owner = authChannelHandler;
        this.listener = account;
        this.lock = scope;
        this.service = bundle;
        this.callback = result;
    }

    /**
     * Layout read by the default case: service is the session, owner is its handles, listener is
     * the handle spared from cancellation, and lock and callback are two futures that may be null.
     */
    public BatchTaskRunnable(Session session, Collection collection, Handle handle, Future future, Future future2, int i) {
        this.kind = i;
        this.service = session;
        this.owner = collection;
        this.listener = handle;
        this.lock = future;
        this.callback = future2;
    }

    private final int kind;
    final Object listener;

    @Override
    public final void run() {
        switch (this.kind) {
            case 1:
                // The monitor is the AtomicReference itself, so the notify in finally runs while
                // holding it and reaches a thread waiting on that same reference; every path
                // stores either the fetched list or an empty list before notifying.
                synchronized (this.lock) {
                    try {
                        ServiceHolder serviceHolder = (ServiceHolder) this.service;
                        MeasurementService remoteService = serviceHolder.service;
                        if (remoteService != null) {
                            // The tested string is null, so TextUtils.isEmpty returns true and the
                            // three-argument call that takes consent settings is the one made.
                            List conditionalUserProperties = TextUtils.isEmpty((String) null) ? remoteService.getConditionalUserProperties((String) this.owner, (String) this.callback, (ConsentSettings) this.listener) : remoteService.getConditionalUserPropertiesLegacy((String) null, (String) this.owner, (String) this.callback);
                            ((AtomicReference) this.lock).set(conditionalUserProperties);
                            ((ServiceHolder) this.service).releaseRetry();
                        } else {
                            ((HostComponent) serviceHolder).getLogger().error.log("(legacy) Failed to get conditional properties; not connected to service", null, this.owner, this.callback);
                            ((AtomicReference) this.lock).set(Collections.emptyList());
                        }
                    } catch (RemoteException e) {
                        ((HostComponent) this.service).getLogger().error.log("(legacy) Failed to get conditional properties; remote exception", null, this.owner, e);
                        ((AtomicReference) this.lock).set(Collections.emptyList());
                    } finally {
                        // Wakes the thread waiting for the reference to be filled.
                        this.lock.notify();
                    }
                }
                return;
            case 0:
                // Starts empty so that the finally block, which runs after each return below,
                // dispatches an empty list when the service is unbound or throws RemoteException.
                ArrayList<Bundle> arrayList = new ArrayList<>();
                try {
                    ServiceHolder serviceHolder2 = (ServiceHolder) this.owner;
                    MeasurementService remoteService2 = serviceHolder2.service;
                    if (remoteService2 != null) {
                        arrayList = CollectionUtils.asBundles(remoteService2.getConditionalUserProperties((String) this.callback, (String) this.lock, (ConsentSettings) this.service));
                        ((ServiceHolder) this.owner).releaseRetry();
                        return;
                    } else {
                        ((HostComponent) serviceHolder2).getLogger().error.log("Failed to get conditional properties; not connected to service", this.callback, this.lock);
                        return;
                    }
                } catch (RemoteException e2) {
                    ((HostComponent) this.owner).getLogger().error.log("Failed to get conditional properties; remote exception", this.callback, this.lock, e2);
                    return;
                } finally {
                    ((HostComponent) this.owner).events().dispatch((ResultCallback) this.listener, arrayList);
                }
            case 3:
                try {
                    Context context = ((AuthChannelHandler) this.owner).context;
                    Account account = (Account) this.listener;
                    String scope = (String) this.lock;
                    // getTokenData runs on the current thread, and the Flutter result is only
                    // reached through mainHandler: TaskRunnable4 kind 12 carries the token data
                    // and kind 13 carries the exception.
                    TaskRunnable4 taskRunnable4 = new TaskRunnable4((MethodChannel.Result) this.callback, TokenFetcher.getTokenData(context, account, scope, (Bundle) this.service), 12);
                    ((AuthChannelHandler) this.owner).mainHandler.post(taskRunnable4);
                    return;
                } catch (AuthException | IOException e3) {
                    TaskRunnable4 taskRunnable42 = new TaskRunnable4((MethodChannel.Result) this.callback, e3, 13);
                    ((AuthChannelHandler) this.owner).mainHandler.post(taskRunnable42);
                    return;
                }
            case 2:
                // Nothing runs here directly; the four operands are repackaged as TaskRunnable
                // kind 15, and FutureUtils.executeOn submits it to the stored executor.
                FutureUtils.executeOn(new TaskRunnable((Sampler) this.listener, (StrategyFactory) this.service, (MetricsRecorder) this.owner, (ValueSupplier) this.lock, 15), (Executor) this.callback);
                return;
            default:
                // Cancels the entry of every handle with Session.CANCELLED except the one held in
                // listener, which is compared by reference.
                for (Object item : (Collection) this.owner) {
                    Handle handle = (Handle) item;
                    if (handle != this.listener) {
                        handle.entry.cancel(Session.CANCELLED);
                    }
                }
                Future future = (Future) this.lock;
                if (future != null) {
                    // Passing false lets a future that is already running finish instead of
                    // interrupting it.
                    future.cancel(false);
                }
                Future future2 = (Future) this.callback;
                if (future2 != null) {
                    future2.cancel(false);
                }
                Session session = (Session) this.service;
                SessionRegistry registry = ((SessionHost) session.holder.value).registry;
                IdleEvent idleEvent = null;
                synchronized (registry.lock) {
                    registry.sessions.remove(session);
                    // The last session is gone: take the pending idle event and start a fresh set.
                    if (registry.sessions.isEmpty()) {
                        idleEvent = registry.idleEvent;
                        registry.sessions = new HashSet<>();
                    }
                }
                // onIdle is called after registry.lock is released, and only when this removal
                // left the session set empty.
                if (idleEvent != null) {
                    registry.owner.listener.onIdle(idleEvent);
                }
                return;
        }
    }
}
