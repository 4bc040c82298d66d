/*
 * Feeds rows from a swappable cursor to a recycler list, one row per event. Each row shows the
 * event's name, its message and the time it was created. The adapter owns its current cursor and
 * closes it when it is replaced. A null cursor means an empty list.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

final class EventsAdapter extends RecyclerAdapter {

    private final Context context;
    private Cursor cursor;

    /**
     * The hour is not padded, so 9:05 shows as "9:05" and 14:05 shows as "14:05".
     */
    private static final SimpleDateFormat TIME_FORMAT = new SimpleDateFormat("H:mm", Locale.US);

    public EventsAdapter(Context context) {
        this.context = context;
    }

    @Override
    public final int getItemCount() {
        // With no cursor set, the list is empty rather than failing.
        Cursor cursor = this.cursor;
        if (cursor == null) {
            return 0;
        }
        return cursor.getCount();
    }

    @Override
    public final void onBindViewHolder(RecyclerViewHolder viewholder, int position) {
        EventViewHolder eventViewHolder = (EventViewHolder) viewholder;
        Cursor cursor = this.cursor;
        // This throws NullPointerException if no cursor is set. With a null cursor getItemCount
        // reports 0, so rows should not be bound then.
        cursor.getClass();
        cursor.moveToPosition(position);
        int i = EventViewHolder.TYPE_ITEM;
        eventViewHolder.nameView.setText(cursor.getString(cursor.getColumnIndexOrThrow("name")));
        eventViewHolder.messageView.setText(cursor.getString(cursor.getColumnIndexOrThrow("message")));
        long createdAt = cursor.getLong(cursor.getColumnIndexOrThrow("created_at"));
        // created_at holds epoch milliseconds. It is turned into a Date and only its time of day
        // is shown.
        eventViewHolder.timeView.setText(TIME_FORMAT.format(new Date(createdAt)));
    }

    @Override
    public final RecyclerViewHolder onCreateViewHolder(ViewGroup viewgroup) {
        // The inflated layout must contain the name, message and time views that EventViewHolder
        // looks up.
        View inflate = LayoutInflater.from(context).inflate(2131558495, viewgroup, false);
        return new EventViewHolder(inflate);
    }

    @Override
    public final void release() {
    }

    /**
     * Passing the current cursor again does nothing. Otherwise the old cursor is closed, which for
     * a ClosingCursor also closes its database, and the list redraws. Passing null empties the
     * list.
     */
    public final void swapCursor(Cursor cursor) {
        if (this.cursor != cursor) {
            Cursor cursor2 = this.cursor;
            if (cursor2 != null) {
                cursor2.close();
            }
            this.cursor = cursor;
            notifyChanged();
        }
    }
}
