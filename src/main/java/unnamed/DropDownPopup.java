package unnamed;

/**
 * A drop-down popup; its list exists only while it is shown.
 */
public final class DropDownPopup {
    public PopupListView dropDownList;
}
