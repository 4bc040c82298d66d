package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

/**
 * The result of an asynchronous call that completes once: with a result, an exception, or by
 * being canceled. Listeners added before completion run when it completes, listeners added after
 * run at once; both run on the main thread unless an executor is given.
 */
public class ListenableTask<TResult> {
  private static final Executor MAIN_THREAD = new MainThreadExecutor();

  private final Object lock = new Object();
  private final List<Runnable> pending = new ArrayList<>();
  private boolean complete;
  private boolean canceled;
  private TResult result;
  private Exception exception;

  public final boolean isComplete() {
    synchronized (lock) {
      return complete;
    }
  }

  public final boolean isCanceled() {
    synchronized (lock) {
      return canceled;
    }
  }

  /** True when the task completed with a result, not with an exception or by cancellation. */
  public final boolean isSuccessful() {
    synchronized (lock) {
      return complete && !canceled && exception == null;
    }
  }

  /**
   * Returns the result. Throws IllegalStateException before completion, CancellationException
   * after cancellation, and a RuntimeException carrying the failure when the task failed.
   */
  public final TResult getResult() {
    synchronized (lock) {
      if (!complete) {
        throw new IllegalStateException("Task is not yet complete");
      }
      if (canceled) {
        throw new CancellationException("Task is already canceled.");
      }
      if (exception != null) {
        throw new RuntimeException(exception);
      }
      return result;
    }
  }

  /** The failure, or null while running, after success and after cancellation. */
  public final Exception getException() {
    synchronized (lock) {
      return exception;
    }
  }

  public final ListenableTask<TResult> addOnSuccessListener(SuccessListener listener) {
    return addOnSuccessListener(MAIN_THREAD, listener);
  }

  public final ListenableTask<TResult> addOnSuccessListener(
      Executor executor, final SuccessListener listener) {
    return whenComplete(executor, new Runnable() {
      @Override
      public void run() {
        if (isSuccessful()) {
          listener.onSuccess(result);
        }
      }
    });
  }

  public final ListenableTask<TResult> addSuccessListener(SuccessListener listener) {
    return addOnSuccessListener(listener);
  }

  public final ListenableTask<TResult> addOnFailureListener(FailureListener listener) {
    return addOnFailureListener(MAIN_THREAD, listener);
  }

  public final ListenableTask<TResult> addOnFailureListener(
      Executor executor, final FailureListener listener) {
    return whenComplete(executor, new Runnable() {
      @Override
      public void run() {
        Exception failure = getException();
        if (failure != null) {
          listener.onFailure(failure);
        }
      }
    });
  }

  public final ListenableTask<TResult> addFailureListener(FailureListener listener) {
    return addOnFailureListener(listener);
  }

  public final ListenableTask<TResult> addCanceledListener(final CanceledListener listener) {
    return whenComplete(MAIN_THREAD, new Runnable() {
      @Override
      public void run() {
        if (isCanceled()) {
          listener.onCanceled();
        }
      }
    });
  }

  public final ListenableTask<TResult> addOnCanceledListener(
      Executor executor, final CanceledListener listener) {
    return whenComplete(executor, new Runnable() {
      @Override
      public void run() {
        if (isCanceled()) {
          listener.onCanceled();
        }
      }
    });
  }

  /**
   * Once this task succeeds, runs the continuation on the executor with the result; the returned
   * task ends as the task the continuation gives does. A failure or cancel of this task, or of
   * the continuation, ends it the same way.
   */
  @SuppressWarnings("unchecked")
  public final <R> ListenableTask<R> onSuccessTask(
      Executor executor, final SuccessContinuation continuation) {
    final TaskDelegate delegate = new TaskDelegate(continuation, new TaskImpl());
    whenComplete(executor, new Runnable() {
      @Override
      public void run() {
        if (isCanceled()) {
          delegate.cancel();
          return;
        }
        Exception failure = getException();
        if (failure != null) {
          delegate.setException(failure);
          return;
        }
        ListenableTask<?> next;
        try {
          next = continuation.then(getResult());
        } catch (CancellationException e) {
          delegate.cancel();
          return;
        } catch (Exception e) {
          delegate.setException(e);
          return;
        }
        follow(next, delegate);
      }
    });
    return (ListenableTask<R>) (ListenableTask<?>) delegate.resultTask.source.task;
  }

  /**
   * Once this task completes, however, runs the continuation on the executor with this task; the
   * returned task ends as the task the continuation gives does, or fails with the continuation's
   * exception.
   */
  @SuppressWarnings("unchecked")
  public final <R> ListenableTask<R> continueWithTask(
      Executor executor, final OnContinuationSuccessListener continuation) {
    final TaskDelegate delegate = new TaskDelegate(continuation, new TaskImpl());
    whenComplete(executor, new Runnable() {
      @Override
      public void run() {
        ListenableTask<?> next;
        try {
          next = (ListenableTask<?>) continuation.then(ListenableTask.this);
        } catch (Exception e) {
          delegate.setException(e);
          return;
        }
        follow(next, delegate);
      }
    });
    return (ListenableTask<R>) (ListenableTask<?>) delegate.resultTask.source.task;
  }

  /** Passes the outcome of next on to the delegate; a null next fails it. */
  private static void follow(ListenableTask<?> next, TaskDelegate delegate) {
    if (next == null) {
      delegate.setException(new NullPointerException("Continuation returned null"));
      return;
    }
    next.addOnSuccessListener(Runnable::run, delegate);
    next.addOnFailureListener(Runnable::run, delegate);
    next.addOnCanceledListener(Runnable::run, delegate);
  }

  /** The three completion listener types all receive this task once it completes, however. */
  public final ListenableTask<TResult> addOnCompleteListener(final CompletionListener listener) {
    return whenComplete(MAIN_THREAD, new Runnable() {
      @Override
      public void run() {
        listener.onComplete(ListenableTask.this);
      }
    });
  }

  public final ListenableTask<TResult> addCompletionListener(final OnCompleteListener listener) {
    return whenComplete(MAIN_THREAD, new Runnable() {
      @Override
      public void run() {
        listener.onComplete(ListenableTask.this);
      }
    });
  }

  public final ListenableTask<TResult> addCompleteListener(final CompleteListener listener) {
    return whenComplete(MAIN_THREAD, new Runnable() {
      @Override
      public void run() {
        listener.onComplete(ListenableTask.this);
      }
    });
  }

  /** Runs action on the completing thread, at once when already complete. */
  final void whenDone(Runnable action) {
    whenComplete(Runnable::run, action);
  }

  private ListenableTask<TResult> whenComplete(final Executor executor, final Runnable action) {
    Runnable dispatch = new Runnable() {
      @Override
      public void run() {
        executor.execute(action);
      }
    };
    synchronized (lock) {
      if (!complete) {
        pending.add(dispatch);
        return this;
      }
    }
    dispatch.run();
    return this;
  }

  final boolean trySetResult(TResult value) {
    synchronized (lock) {
      if (complete) {
        return false;
      }
      complete = true;
      result = value;
    }
    flush();
    return true;
  }

  final boolean trySetException(Exception failure) {
    if (failure == null) {
      throw new NullPointerException("Exception must not be null");
    }
    synchronized (lock) {
      if (complete) {
        return false;
      }
      complete = true;
      exception = failure;
    }
    flush();
    return true;
  }

  final boolean trySetCanceled() {
    synchronized (lock) {
      if (complete) {
        return false;
      }
      complete = true;
      canceled = true;
    }
    flush();
    return true;
  }

  private void flush() {
    List<Runnable> toRun;
    synchronized (lock) {
      toRun = new ArrayList<>(pending);
      pending.clear();
    }
    for (Runnable runnable : toRun) {
      runnable.run();
    }
  }
}
