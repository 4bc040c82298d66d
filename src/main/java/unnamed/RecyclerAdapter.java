package unnamed;

import android.view.ViewGroup;

/**
 * Supplies a list's items: creates a holder for each and binds the data at a position to it. The
 * list registers itself as observer and rebuilds when told of a change.
 */
public abstract class RecyclerAdapter {
    private Runnable observer;

    public abstract int getItemCount();

    public abstract void onBindViewHolder(RecyclerViewHolder holder, int position);

    public abstract RecyclerViewHolder onCreateViewHolder(ViewGroup parent);

    /** Called when the list lets go of this adapter. */
    public void release() {
    }

    public final void setObserver(Runnable observer) {
        this.observer = observer;
    }

    /** Tells the list that the data changed. */
    public final void notifyChanged() {
        Runnable current = observer;
        if (current != null) {
            current.run();
        }
    }
}
