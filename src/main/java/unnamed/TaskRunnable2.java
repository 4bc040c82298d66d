/*
 * Runs one of many small jobs chosen by the kind given to its constructor, with first and second
 * holding the job's two operands. Kinds 6 to 12 drive task completion: they call completion,
 * failure or success listeners under the pair's lock, run continuations and chain the tasks those
 * return, or complete a TaskImpl from a Callable. Kinds 0 to 4 push consent or measurement
 * settings to a bound MeasurementService and relay connect and disconnect events. The remaining
 * kinds show a system-tray notification at background priority, queue work for
 * ChimeExecutorApiService, wrap a Runnable with a flag, a lazy value or a thread priority,
 * register listeners, feed a TaskQueue, or copy a supplied Boolean into a StatusHolder.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Process;
import android.os.RemoteException;

import com.google.android.libraries.notifications.executor.impl.basic.ChimeExecutorApiService;

import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.TimeUnit;

/**
 * Runnable shared by several small tasks; {@code kind} selects which one runs.
 */
public final class TaskRunnable2 implements java.lang.Runnable {
    /**
     * Roles follow the constructor: most store their first argument in first, but the
     * LazyHolder/AuthListener, ServiceConnectionHolder, ServiceHolder and Runnable/Context
     * constructors store it in second, so run reads, for example, the ServiceHolder from second in
     * kinds 0 and 1.
     */
    final Object first;
    final Object second;

    public TaskRunnable2(TaskPair taskPair, ListenableTask task, int i, byte[] bArr) {
        this.kind = i;
        this.first = taskPair;
        this.second = task;
    }

    public TaskRunnable2(TaskPair taskPair, ListenableTask task, int i, char[] cArr) {
        this.kind = i;
        this.first = taskPair;
        this.second = task;
    }

    public TaskRunnable2(TaskPair taskPair, ListenableTask task, int i, int[] iArr) {
        this.kind = i;
        this.first = taskPair;
        this.second = task;
    }

    public TaskRunnable2(TaskPair taskPair, ListenableTask task, int i, short[] sArr) {
        this.kind = i;
        this.first = taskPair;
        this.second = task;
    }

    public TaskRunnable2(FlagHolder flagHolder, Runnable runnable, int i) {
        this.kind = i;
        this.first = flagHolder;
        this.second = runnable;
    }

    public TaskRunnable2(LazyHolder lazyHolder, Runnable runnable, int i) {
        this.kind = i;
        this.first = lazyHolder;
        this.second = runnable;
    }

    /**
     * The LazyHolder goes into second and the AuthListener into first, which is the order kinds 16
     * and 17 read them in.
     */
    public TaskRunnable2(LazyHolder lazyHolder, AuthListener authListener, int i, byte[] bArr, byte[] bArr2, byte[] bArr3) {
        this.kind = i;
        this.second = lazyHolder;
        this.first = authListener;
    }

    public TaskRunnable2(PriorityHolder priorityHolder, Runnable runnable, int i) {
        this.kind = i;
        this.first = priorityHolder;
        this.second = runnable;
    }

    public TaskRunnable2(StatusHolder statusHolder, ValueSupplier valueSupplier, int i) {
        this.kind = i;
        this.first = statusHolder;
        this.second = valueSupplier;
    }

    public TaskRunnable2(Context context, Intent intent, int i) {
        this.kind = i;
        this.first = context;
        this.second = intent;
    }

    public TaskRunnable2(TaskDelegate taskDelegate, ListenableTask task, int i) {
        this.kind = i;
        this.first = taskDelegate;
        this.second = task;
    }

    public TaskRunnable2(TaskDelegate taskDelegate, ListenableTask task, int i, byte[] bArr) {
        this.kind = i;
        this.first = taskDelegate;
        this.second = task;
    }

    public TaskRunnable2(TaskImpl taskImpl, Callable callable, int i) {
        this.kind = i;
        this.first = taskImpl;
        this.second = callable;
    }

    public TaskRunnable2(ServiceConnectionHolder serviceConnectionHolder, ComponentName componentName, int i) {
        this.kind = i;
        this.second = serviceConnectionHolder;
        this.first = componentName;
    }

    public TaskRunnable2(ServiceConnectionHolder serviceConnectionHolder, MeasurementService remoteService, int i) {
        this.kind = i;
        this.second = serviceConnectionHolder;
        this.first = remoteService;
    }

    public TaskRunnable2(ServiceHolder serviceHolder, ConsentSettings consentSettings, int i) {
        this.kind = i;
        this.second = serviceHolder;
        this.first = consentSettings;
    }

    public TaskRunnable2(Runnable runnable, Context context, int i) {
        this.kind = i;
        this.second = runnable;
        this.first = context;
    }

    public TaskRunnable2(TaskQueue taskQueue, Runnable runnable, int i) {
        this.kind = i;
        this.first = taskQueue;
        this.second = runnable;
    }

    private final int kind;

    @Override
    public final void run() {
        switch (this.kind) {
            case 8:
                TaskPair taskPair = (TaskPair) this.first;
                synchronized (taskPair.lock) {
                    // The listener is read and invoked while holding the pair's lock, so the null
                    // check and the call see the same value; a null listener makes the job do
                    // nothing.
                    if (((TaskPair) this.first).listener != null) {
                        ((OnCompleteListener) ((TaskPair) this.first).listener).onComplete((ListenableTask) this.second);
                    }
                }
                return;
            case 9:
                TaskPair taskPair2 = (TaskPair) this.first;
                synchronized (taskPair2.lock) {
                    Object failureListener = ((TaskPair) this.first).listener;
                    if (failureListener == null) {
                        return;
                    }
                    // The exception is passed through Checks.checkNotNull before onFailure, so
                    // this job expects the task to have finished with an exception.
                    Exception exception = ((ListenableTask) this.second).getException();
                    Checks.checkNotNull(exception);
                    ((FailureListener) failureListener).onFailure(exception);
                }
                return;
            // Same locking as kind 8; getResult on the finished task supplies the value passed to
            // onSuccess.
            case 10:
                synchronized (((TaskPair) this.first).lock) {
                    if (((TaskPair) this.first).listener != null) {
                        ((SuccessListener) ((TaskPair) this.first).listener).onSuccess(((ListenableTask) this.second).getResult());
                    }
                }
                return;
            case 11:
                ListenableTask task;
                try {
                    // The continuation receives the finished task's result and must return a new
                    // task; a failure in either step ends up on the TaskDelegate.
                    task = ((SuccessContinuation) ((TaskDelegate) this.first).listener).then(((ListenableTask) this.second).getResult());
                } catch (TaskExecutionException e) {
                    // A TaskExecutionException is unwrapped when its cause is an Exception, so the
                    // delegate fails with the underlying error; otherwise the wrapper itself is
                    // used. A CancellationException cancels the delegate instead of failing it.
                    if (e.getCause() instanceof Exception) {
                        ((TaskDelegate) this.first).setException((Exception) e.getCause());
                        return;
                    } else {
                        ((TaskDelegate) this.first).setException(e);
                        return;
                    }
                } catch (CancellationException unused) {
                    ((TaskDelegate) this.first).cancel();
                    return;
                } catch (Exception e2) {
                    ((TaskDelegate) this.first).setException(e2);
                    return;
                }
                // A null task becomes a NullPointerException on the delegate rather than being
                // dereferenced below.
                if (task == null) {
                    ((TaskDelegate) this.first).setException(new NullPointerException("Continuation returned null"));
                    return;
                }
                // The delegate is registered as success, failure and cancel listener on the
                // returned task, so it completes with that task's outcome, delivered on the
                // default continuation executor.
                task.addOnSuccessListener(ContinuationExecutors.defaultExecutor, (SuccessListener) this.first);
                task.addOnFailureListener(ContinuationExecutors.defaultExecutor, (FailureListener) this.first);
                task.addOnCanceledListener(ContinuationExecutors.defaultExecutor, (CanceledListener) this.first);
                return;
            case 7:
                ListenableTask nextTask;
                try {
                    // Unlike kind 11, the continuation gets the whole task, and thrown exceptions
                    // go to resultTask.trySetException, while a null return still goes through
                    // setException.
                    nextTask = (ListenableTask) ((OnContinuationSuccessListener) ((TaskDelegate) this.first).listener).then((ListenableTask) this.second);
                } catch (TaskExecutionException e) {
                    if (e.getCause() instanceof Exception) {
                        ((TaskDelegate) this.first).resultTask.trySetException((Exception) e.getCause());
                        return;
                    }
                    ((TaskDelegate) this.first).resultTask.trySetException(e);
                    return;
                } catch (Exception e2) {
                    ((TaskDelegate) this.first).resultTask.trySetException(e2);
                    return;
                }
                if (nextTask == null) {
                    NullPointerException nullPointerException = new NullPointerException("Continuation returned null");
                    ((TaskDelegate) this.first).setException(nullPointerException);
                    return;
                }
                nextTask.addOnSuccessListener(ContinuationExecutors.defaultExecutor, (SuccessListener) this.first);
                nextTask.addOnFailureListener(ContinuationExecutors.defaultExecutor, (FailureListener) this.first);
                nextTask.addOnCanceledListener(ContinuationExecutors.defaultExecutor, (CanceledListener) this.first);
                return;
            case 12:
                // Any Exception from call fails the TaskImpl; any other Throwable is first wrapped
                // in a RuntimeException so it can be passed as an exception.
                try {
                    ((TaskImpl) this.first).trySetResult(((Callable) this.second).call());
                    return;
                } catch (Exception e3) {
                    ((TaskImpl) this.first).trySetException(e3);
                    return;
                } catch (Throwable th) {
                    ((TaskImpl) this.first).trySetException(new RuntimeException(th));
                    return;
                }
            case 13:
                Context context = (Context) this.first;
                Intent intent = (Intent) this.second;
                // Saves the calling thread's priority (tid 0 selects the caller) so that finally
                // can restore it after the work runs at priority 10, Android's background level.
                int threadPriority = Process.getThreadPriority(0);
                try {
                    Process.setThreadPriority(10);
                    // Looks up the handler registered under "systemtray"; when none exists, the
                    // intent is dropped without any error.
                    IntentHandler intentHandler = (IntentHandler) ChimeComponentProvider.getComponent(context).getChannelDefinitions().get("systemtray");
                    if (intentHandler != null) {
                        // The last argument is the wall clock in microseconds; for example, 1,500
                        // ms becomes 1,500,000.
                        intentHandler.show(intent, ReceiptTime.of(0), TimeUnit.MILLISECONDS.toMicros(System.currentTimeMillis()));
                        return;
                    }
                    return;
                } finally {
                    Process.setThreadPriority(threadPriority);
                }
            // The Runnable is added to the static queue before startService, so it is already
            // queued when the ACTION_NEW_TASK intent is sent.
            case 14:
                ((Queue) ChimeExecutorApiService.tasks).add(this.second);
                Intent intent2 = new Intent((Context) this.first, ChimeExecutorApiService.class);
                intent2.setAction("ACTION_NEW_TASK");
                ((Context) this.first).startService(intent2);
                return;
            case 15:
                FlagHolder flagHolder = (FlagHolder) this.first;
                ((Runnable) this.second).run();
                // The flag is cleared only after run returns normally; an exception from the
                // Runnable leaves it set.
                flagHolder.flag = false;
                return;
            // Registers the AuthListener with the value currently cached in the LazyHolder; kind
            // 17 removes it the same way.
            case 16:
                ((LazyHolder) this.second).cached.get().register((AuthListener) this.first);
                return;
            case 17:
                ((LazyHolder) this.second).cached.get().unregister((AuthListener) this.first);
                return;
            case 18:
                LazyHolder lazyHolder3 = (LazyHolder) this.first;
                // The factory's value is stored before the Runnable runs, so the Runnable can
                // already read it from cached.
                lazyHolder3.cached.set(lazyHolder3.factory.create());
                ((Runnable) this.second).run();
                return;
            case 19:
                PriorityHolder priorityHolder = (PriorityHolder) this.first;
                int i = priorityHolder.priority;
                // A priority of 0 leaves the thread's priority untouched; any other value is set
                // and is not restored after the Runnable.
                if (i != 0) {
                    Process.setThreadPriority(i);
                }
                ((Runnable) this.second).run();
                return;
            case 0:
                // Kinds 0 and 1 call the bound service only when one is present; releaseRetry
                // follows only a successful call, and both a RemoteException and a missing service
                // are only logged.
                ServiceHolder serviceHolder = (ServiceHolder) this.second;
                MeasurementService remoteService = serviceHolder.service;
                if (remoteService != null) {
                    try {
                        remoteService.setConsentSettings((ConsentSettings) this.first);
                        ((ServiceHolder) this.second).releaseRetry();
                        return;
                    } catch (RemoteException e4) {
                        ((HostComponent) this.second).getLogger().error.log("Failed to send consent settings to the service", e4);
                        return;
                    }
                } else {
                    ((HostComponent) serviceHolder).getLogger().error.log("Failed to send consent settings to service");
                    return;
                }
            case 1:
                // Same pattern as kind 0, sending the consent settings through
                // setMeasurementEnabled.
                ServiceHolder serviceHolder2 = (ServiceHolder) this.second;
                MeasurementService remoteService2 = serviceHolder2.service;
                if (remoteService2 != null) {
                    try {
                        remoteService2.setMeasurementEnabled((ConsentSettings) this.first);
                        ((ServiceHolder) this.second).releaseRetry();
                        return;
                    } catch (RemoteException e5) {
                        ((HostComponent) this.second).getLogger().error.log("Failed to send measurementEnabled to the service", e5);
                        return;
                    }
                } else {
                    ((HostComponent) serviceHolder2).getLogger().error.log("Failed to send measurementEnabled to service");
                    return;
                }
            case 2:
                ServiceConnectionHolder serviceConnectionHolder = (ServiceConnectionHolder) this.second;
                // The holder's monitor serializes connect callbacks, and isRunning is checked
                // inside it so onServiceConnected is skipped when the service already reports
                // running; kind 4 does the same but logs at debug level.
                synchronized (serviceConnectionHolder) {
                    ServiceConnectionHolder.checkInitialized((ServiceConnectionHolder) this.second);
                    if (!((ServiceConnectionHolder) this.second).service.isRunning()) {
                        ((ServiceConnectionHolder) this.second).service.getLogger().info.log("Connected to service");
                        ((ServiceConnectionHolder) this.second).service.onServiceConnected((MeasurementService) this.first);
                    }
                }
                return;
            // Disconnects are passed on without locking or checks.
            case 3:
                ((ServiceConnectionHolder) this.second).service.onServiceDisconnected((ComponentName) this.first);
                return;
            case 4:
                ServiceConnectionHolder serviceConnectionHolder2 = (ServiceConnectionHolder) this.second;
                synchronized (serviceConnectionHolder2) {
                    ServiceConnectionHolder.checkInitialized((ServiceConnectionHolder) this.second);
                    if (!((ServiceConnectionHolder) this.second).service.isRunning()) {
                        ((ServiceConnectionHolder) this.second).service.getLogger().debug.log("Connected to remote service");
                        ((ServiceConnectionHolder) this.second).service.onServiceConnected((MeasurementService) this.first);
                    }
                }
                return;
            // The queue is reset and prepared before the item is appended, its list is created on
            // first use, and drain runs last so it sees the new item.
            case 5:
                ((TaskQueue) this.first).reset();
                Object obj = this.first;
                Object item = this.second;
                TaskQueue taskQueue = (TaskQueue) obj;
                taskQueue.prepare();
                if (taskQueue.items == null) {
                    taskQueue.items = new ArrayList();
                }
                ((List) taskQueue.items).add(item);
                ((TaskQueue) this.first).drain();
                return;
            case 6:
                // A canceled source task cancels the result TaskImpl, which is stored in the
                // pair's lock field, without calling the continuation.
                if (((TaskImpl) this.second).canceled) {
                    ((TaskImpl) ((TaskPair) this.first).lock).trySetCancelled();
                    return;
                }
                Object result;
                try {
                    // The continuation's return value becomes the result; exceptions fail the
                    // result task, and a TaskExecutionException is unwrapped to its cause when
                    // that cause is an Exception.
                    result = ((OnContinuationSuccessListener) ((TaskPair) this.first).listener).then((ListenableTask) this.second);
                } catch (TaskExecutionException e6) {
                    if (e6.getCause() instanceof Exception) {
                        ((TaskImpl) ((TaskPair) this.first).lock).trySetException((Exception) e6.getCause());
                        return;
                    } else {
                        ((TaskImpl) ((TaskPair) this.first).lock).trySetException(e6);
                        return;
                    }
                } catch (Exception e7) {
                    ((TaskImpl) ((TaskPair) this.first).lock).trySetException(e7);
                    return;
                }
                ((TaskImpl) ((TaskPair) this.first).lock).trySetResult(result);
                return;
            // Any kind not listed copies the supplier's Boolean into enabled; a null value would
            // throw NullPointerException on unboxing.
            default:
                ((StatusHolder) this.first).enabled = ((Boolean) ((ValueSupplier) this.second).get()).booleanValue();
                return;
        }
    }
}
