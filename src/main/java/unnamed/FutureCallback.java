/*
 * Callback handed a Future, whose outcome implementations read and relay onward.
 */
package unnamed;

import java.util.concurrent.Future;

public interface FutureCallback<T> {
  public abstract void complete(Future<T> future);
}
