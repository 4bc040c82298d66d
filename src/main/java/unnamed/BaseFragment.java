package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import java.util.UUID;

/**
 * A screen part hosted by an activity: the host attaches it, then calls onCreate, onCreateView and
 * the options-menu callbacks in the order the activity receives them.
 */
public class BaseFragment {
    /** Unique id of this instance, the key of the fragment store. */
    public String mWho = UUID.randomUUID().toString();
    public boolean mAdded;
    public boolean mRetainInstance;
    public boolean mRetainInstanceChangedWhileDetached;
    private Activity host;
    private boolean hasOptionsMenu;
    /** Made on first use by LoaderRegistry.of. */
    LoaderRegistry loaderRegistry;

    /** Called by the host before onCreate. */
    public final void attachHost(Activity activity) {
        this.host = activity;
    }

    /** Null until attached. */
    public final Activity getActivity() {
        return host;
    }

    public final Context getContext() {
        return host;
    }

    public final String getString(int resId) {
        return host.getString(resId);
    }

    /** Whether the host should call onCreateOptionsMenu and onOptionsItemSelected. */
    public final void setHasOptionsMenu(boolean hasMenu) {
        this.hasOptionsMenu = hasMenu;
    }

    public final boolean hasOptionsMenu() {
        return hasOptionsMenu;
    }

    /** This fragment when its id matches; it holds no child fragments. */
    public BaseFragment findFragmentByWho(String who) {
        return who.equals(mWho) ? this : null;
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    /** The fragment's view, or null when it has none. */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        return false;
    }
}
