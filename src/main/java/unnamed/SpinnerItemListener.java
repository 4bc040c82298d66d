/*
 * Handles spinner and drop-down selections in one of two ways, chosen by mode. Mode 0 restarts the
 * events fragment's loader on every selection. Any other mode shows the drop-down list's selection
 * again once a real item is chosen.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

public final class SpinnerItemListener implements AdapterView.OnItemSelectedListener {

    private final int mode;

    final Object owner;

    @Override
    public final void onItemSelected(AdapterView parent, View view, int position, long id) {
        // Mode 0 needs the fragment constructor and other modes need the popup constructor. A
        // mismatch fails with ClassCastException on the first selection.
        switch (mode) {
            case 0:
                ((PrimesEventsFragment) owner).restartLoader();
                return;
            default:
                // Position -1 is AdapterView's invalid position, which leaves the list untouched.
                if (position != -1) {
                    PopupListView listView = ((DropDownPopup) owner).dropDownList;
                    // A popup whose list has not been created is skipped.
                    if (listView != null) {
                        listView.listSelectionHidden = false;
                        return;
                    }
                    return;
                }
                return;
        }
    }

    public SpinnerItemListener(PrimesEventsFragment fragment, int mode) {
        this.mode = mode;
        this.owner = fragment;
    }

    public SpinnerItemListener(DropDownPopup popup, int mode) {
        this.mode = mode;
        this.owner = popup;
    }

    @Override
    public final void onNothingSelected(AdapterView parent) {
        int i = this.mode;
    }
}
