// Stand-in for the Play services class
// com.google.android.gms.common.api.internal.BasePendingResult.
package com.google.android.gms.common.api.internal;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.api.Status;

import java.util.concurrent.TimeUnit;

import unnamed.ResultCallback;

/**
 * A result that arrives later. It is set once; the callback, if any, gets it on the looper's
 * thread. Where no result of the call's own type can be made, the Status itself is the result.
 */
public abstract class BasePendingResult<R> {
  private final Object lock = new Object();
  private final Handler handler;
  private boolean ready;
  private R result;
  private ResultCallback callback;
  private Runnable timeout;

  protected BasePendingResult(Looper looper) {
    this.handler = new Handler(looper);
  }

  protected BasePendingResult() {
    this(Looper.getMainLooper());
  }

  /** Sets the result; a second result is an error. */
  public final void setResult(R result) {
    synchronized (lock) {
      if (ready) {
        throw new IllegalStateException("Results have already been set");
      }
      setLocked(result);
    }
  }

  /** Fails the call with the status, unless a result is already set. */
  @SuppressWarnings("unchecked")
  public final void forceFailureUnlessReady(Status status) {
    synchronized (lock) {
      if (!ready) {
        setLocked((R) status);
      }
    }
  }

  /**
   * Has callback get the result; if none arrives within the time, the call fails with status 15
   * (timeout).
   */
  @SuppressWarnings("unchecked")
  public final void setResultCallback(ResultCallback callback, long time, TimeUnit unit) {
    synchronized (lock) {
      if (this.callback != null) {
        throw new IllegalStateException("Result callback already set.");
      }
      this.callback = callback;
      if (ready) {
        deliverLocked();
        return;
      }
      timeout = () -> forceFailureUnlessReady(new Status(15));
      handler.postDelayed(timeout, unit.toMillis(time));
    }
  }

  private void setLocked(R result) {
    this.result = result;
    this.ready = true;
    if (timeout != null) {
      handler.removeCallbacks(timeout);
      timeout = null;
    }
    if (callback != null) {
      deliverLocked();
    }
  }

  private void deliverLocked() {
    ResultCallback target = callback;
    R value = result;
    handler.post(() -> target.onResult(value));
  }
}
