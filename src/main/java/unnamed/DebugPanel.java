package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

/**
 * The Primes debug screen: hosts the events fragment, which lists what Primes recorded.
 */
public final class DebugPanel extends Activity {
    private PrimesEventsFragment fragment;

    /** Opens the screen; the context may be the application, so it starts a new task. */
    public static void show(Context context) {
        Intent intent = new Intent(context, DebugPanel.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragment = new PrimesEventsFragment();
        fragment.attachHost(this);
        fragment.onCreate(savedInstanceState);
        View view = fragment.onCreateView(getLayoutInflater(), null, savedInstanceState);
        setContentView(view);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        if (fragment.hasOptionsMenu()) {
            fragment.onCreateOptionsMenu(menu, getMenuInflater());
            return true;
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        return fragment.onOptionsItemSelected(item) || super.onOptionsItemSelected(item);
    }
}
