/*
 * Holds the three text views of one event row. They are looked up by id once, so binding only sets
 * text.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

final class EventViewHolder extends RecyclerViewHolder {
    public static final int TYPE_ITEM = 0;
    public final TextView nameView;
    public final TextView messageView;
    public final TextView timeView;

    public EventViewHolder(View view) {
        super(view);
        this.nameView = (TextView) view.findViewById(R.id.name);
        this.messageView = (TextView) view.findViewById(R.id.message);
        this.timeView = (TextView) view.findViewById(R.id.time);
    }
}
