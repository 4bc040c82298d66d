package unnamed;

import android.content.Context;
import android.widget.ListView;

/**
 * The list shown by a drop-down popup.
 */
public final class PopupListView extends ListView {
    /** Set while the selection should not be drawn, until the user selects an item. */
    public boolean listSelectionHidden;

    public PopupListView(Context context) {
        super(context);
    }
}
