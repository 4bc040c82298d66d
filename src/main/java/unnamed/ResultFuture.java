/*
 * Adapts Flutter's MethodChannel.Result callbacks to a Task of MethodOutcome. It completes the
 * task with status 2 and a MethodError, with the shared status-1 outcome, or with status 3 and the
 * result.
 */
package unnamed;

import io.flutter.plugin.common.MethodChannel;

public final class ResultFuture implements MethodChannel.Result {
  /**
   * A caller that needs the reply reads it from this task.
   */
  public final Task<MethodOutcome> future = Task.create();

  @Override
  public final void error(String errorCode, String errorMessage,
                          Object errorDetails) {
    this.future.complete(new MethodOutcome(2,
            null, new MethodError(errorCode, errorMessage, errorDetails)));
  }

  @Override
  public final void notImplemented() {
    this.future.complete(MethodOutcome.NOT_IMPLEMENTED);
  }

  @Override
  public final void success(Object result) {
    this.future.complete(new MethodOutcome(3, result, null));
  }
}
