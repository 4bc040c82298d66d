package unnamed;

import android.os.Handler;
import java.util.concurrent.Callable;

/** Runs work and hands its result, null if it failed, to the consumer on the handler's thread. */
public final class HandlerReplyTask<T> implements Runnable {
  private final Handler handler;
  private final Callable<T> work;
  private final ResultConsumer<T> consumer;

  public HandlerReplyTask(Handler handler, Callable<T> work, ResultConsumer<T> consumer) {
    this.handler = handler;
    this.work = work;
    this.consumer = consumer;
  }

  @Override
  public void run() {
    T result;
    try {
      result = work.call();
    } catch (Exception e) {
      result = null;
    }
    T reply = result;
    handler.post(() -> consumer.accept(reply));
  }
}
