/*
 * A Callable whose shared instances pick their work by id. Id 0 returns the value from
 * ResultCodeResolver's resolver, and id 1 returns a new RegistrationAction.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class RegistrationTask implements Callable {
  public static final RegistrationTask THREE_TASK = new RegistrationTask(3);
  public static final RegistrationTask TWO_TASK = new RegistrationTask(2);
  public static final RegistrationTask ONE_TASK = new RegistrationTask(1);
  public static final RegistrationTask ZERO_TASK = new RegistrationTask(0);
  private final int taskId;

  @Override
  public final Object call() {
    switch (this.taskId) {
      case 0:
        return ResultCodeResolver.instance().resolver().getValue();

      case 1:
        return new RegistrationAction();

    }

    // Ids 2 and 3, the TWO_TASK and THREE_TASK constants, return null.
    return null;
  }

  public RegistrationTask(int taskId) {
    this.taskId = taskId;
  }
}
