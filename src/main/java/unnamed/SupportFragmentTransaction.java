package unnamed;

import java.util.ArrayList;
import java.util.List;

/** A set of fragment additions and removals, carried out in order when committed. */
public final class SupportFragmentTransaction {
  /** The op that adds a fragment to a container. */
  private static final int OP_ADD = 2;

  private final SupportFragmentManager manager;
  private final List<Runnable> ops = new ArrayList<>();

  SupportFragmentTransaction(SupportFragmentManager manager) {
    this.manager = manager;
  }

  /** Queues the op on the fragment; op 2 adds it to the container under the tag. */
  public void doAddOp(int containerId, SupportFragment fragment, String tag, int op) {
    if (op != OP_ADD) {
      throw new IllegalArgumentException("Unknown fragment op " + op);
    }
    ops.add(() -> manager.add(containerId, fragment, tag));
  }

  public SupportFragmentTransaction remove(SupportFragment fragment) {
    ops.add(() -> manager.remove(fragment));
    return this;
  }

  /** Carries out the ops now; there is no saved state here that they could miss. */
  public void commitAllowingStateLoss() {
    for (Runnable op : ops) {
      op.run();
    }
    ops.clear();
  }
}
