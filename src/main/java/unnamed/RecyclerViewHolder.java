package unnamed;

import android.view.View;

/**
 * Holds the view of one list item.
 */
public class RecyclerViewHolder {
    public final View itemView;

    public RecyclerViewHolder(View itemView) {
        if (itemView == null) {
            throw new IllegalArgumentException("itemView may not be null");
        }
        this.itemView = itemView;
    }
}
