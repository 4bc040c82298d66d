/*
 * Records an ordered list of back stack operations, plus the animation, naming, breadcrumb and
 * shared-element settings that a concrete subclass uses when it commits and executes them forward
 * or in reverse. Ops enter the list through addOp, which copies the current animation fields onto
 * each op.
 */
package unnamed;

import java.util.ArrayList;

public abstract class BackStackTransaction {
    final ArrayList<BackStackOp> ops = new ArrayList<>();
    int enterAnim;
    int exitAnim;
    int popEnterAnim;
    int popExitAnim;
    String name;
    int breadCrumbTitleRes;
    CharSequence breadCrumbTitle;
    int breadCrumbShortTitleRes;
    CharSequence breadCrumbShortTitle;
    ArrayList<String> sharedElementSourceNames;
    ArrayList<String> sharedElementTargetNames;
    boolean addToBackStackDisallowed = false;
    int transition;
    boolean addingToBackStack;

    public abstract void commit();

    public abstract void executeOps();

    public abstract void executePopOps();

    public final void disallowAddToBackStack() {
        addToBackStackDisallowed = true;
    }

    public final void addFragmentToContainer(int containerViewId, BaseFragment fragment, String tag) {
        doAddOp(containerViewId, fragment, tag, 1);
    }

    public final void addFragment(BaseFragment fragment, String tag) {
        doAddOp(0, fragment, tag, 1);
    }

    public void doAddOp(int containerViewId, BaseFragment fragment, String tag, int opcmd) {
        throw null;
    }

    /**
     * The four animation values are copied as they stand now, so changing them later affects only
     * ops added afterward.
     */
    public final void addOp(BackStackOp op) {
        ops.add(op);
        op.enterAnim = enterAnim;
        op.exitAnim = exitAnim;
        op.popEnterAnim = popEnterAnim;
        op.popExitAnim = popExitAnim;
    }

    public void setPrimaryNavigationFragment(BaseFragment baseFragment) {
        throw null;
    }

    /**
     * Guards any change once addingToBackStack is set, by throwing instead of altering a
     * transaction already headed for the back stack.
     */
    public final void checkNotAdded() {
        if (addingToBackStack) {
            throw new IllegalStateException("This transaction is already being added to the back stack");
        }
    }
}
