/*
 * Screen that lists stored event rows, newest first, with a spinner to filter them by type.
 * onCreate makes the database helper. onCreateView builds the spinner, list and swipe layout and
 * then starts the loader. Each finished load hands its cursor to the adapter and stops the refresh
 * indicator. Picking a spinner item restarts the loader, and the loader reads the spinner position
 * to build its query. The lock is shared by the loader query, the cursor close and the menu's
 * delete-all, so database opens and closes do not overlap. The menu can refresh the list, delete
 * all rows, or finish the activity.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Looper;
import android.os.StrictMode;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public final class PrimesEventsFragment extends BaseFragment implements LoaderCallbacks, RefreshListener {

    /**
     * The loader queries these columns. The adapter reads name, message and created_at by column
     * name, so those must stay in this list.
     */
    public static final String[] PROJECTION = {"name", "message", "type", "data", "created_at"};

    private EventsAdapter adapter;

    /**
     * Created in onCreate. The loader reads it from this fragment for each query.
     */
    public EventsDatabaseHelper dbHelper;

    public final Object lock = new Object();

    public SwipeRefreshLayout swipeRefresh;

    public Spinner spinner;

    @Override
    public final DataLoader<Cursor> onCreateLoader() {
        return new PrimesEventsLoader(this, getContext().getApplicationContext());
    }

    @Override
    public final void onLoadFinished(Object data) {
        // The adapter takes ownership of the new cursor and closes the previous one.
        Cursor cursor = (Cursor) data;
        adapter.swapCursor(cursor);
        swipeRefresh.setRefreshing(false);
    }

    @Override
    public final void onLoaderReset() {
        // Clearing the cursor closes the last one, so the adapter holds no closed or stale rows.
        adapter.swapCursor(null);
        swipeRefresh.setRefreshing(false);
    }

    @Override
    public final void restartLoader() {
        LoaderRegistry loaderRegistry = LoaderRegistry.of(this);
        Bundle args = Bundle.EMPTY;
        // Restarting is refused while a loader is being created, or when called from a thread
        // other than the main thread.
        if (loaderRegistry.viewModel.creatingLoader) {
            throw new IllegalStateException("Called while creating a loader");
        }
        if (Looper.getMainLooper() != Looper.myLooper()) {
            throw new IllegalStateException("restartLoader must be called on the main thread");
        }
        if (LoaderRegistry.isLoggable(2)) {
            StringBuilder sb = new StringBuilder();
            new StringBuilder("restartLoader in ").append(loaderRegistry);
            sb.append(": args=").append(args);
        }
        LoaderRecord record = loaderRegistry.viewModel.currentLoader();
        // Any current loader record is destroyed first. Its result is passed on so the new loader
        // replaces it.
        loaderRegistry.createAndInstallLoader(args, this, record != null ? record.destroy(false) : null);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // Must run before onCreateView, which starts the loader that uses this helper.
        dbHelper = new EventsDatabaseHelper(getContext().getApplicationContext());
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(2131689474, menu);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(2131558494, container, false);
        // Position 0 is the unfiltered entry and each EventType label follows in order. The loader
        // subtracts one, so position 2 filters on type 1.
        List list = new ArrayList();
        list.add(getString(2131951870));
        for (EventType eventType : EventType.values()) {
            list.add(eventType.label);
        }
        spinner = (Spinner) inflate.findViewById(R.id.spinner);
        ArrayAdapter arrayAdapter = new ArrayAdapter(getContext(), android.R.layout.simple_spinner_item, list);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(arrayAdapter);
        // Mode 0 makes each selection restart the loader with the new filter.
        spinner.setOnItemSelectedListener(new SpinnerItemListener(this, 0));
        RecyclerView recyclerView = (RecyclerView) inflate.findViewById(R.id.recycler);
        adapter = new EventsAdapter(getContext());
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager());
        recyclerView.addItemDecoration(new DividerDecoration(getContext()));
        swipeRefresh = (SwipeRefreshLayout) inflate.findViewById(R.id.swipe_refresh_layout);
        swipeRefresh.refreshListener = this;
        // Started last because loading needs spinner, adapter and swipeRefresh to be set already.
        LoaderRegistry.of(this).initLoader(Bundle.EMPTY, this);
        return inflate;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_refresh) {
            // Refresh is posted to the swipe layout's message queue instead of being run inline.
            swipeRefresh.post(new DispatchingRunnable(this, 14));
            return true;
        } else if (item.getItemId() == R.id.action_delete) {
            // The delete runs on the main thread, so disk writes are allowed only for this block.
            // The finally clause restores the previous policy even if the delete throws.
            StrictMode.ThreadPolicy allowThreadDiskWrites = StrictMode.allowThreadDiskWrites();
            try {
                synchronized (lock) {
                    SQLiteDatabase writableDatabase = dbHelper.getWritableDatabase();
                    try {
                        writableDatabase.delete("PRIMES_EVENTS", null, null);
                    } catch (Throwable failure) {
                        // On failure the database is still closed, and an error from that close is
                        // dropped.
                        if (writableDatabase != null) {
                            try {
                                writableDatabase.close();
                            } catch (Throwable closeFailure) {
                                // the original failure is rethrown below
                            }
                        }
                        throw failure;
                    }
                    if (writableDatabase != null) {
                        writableDatabase.close();
                    }
                }
            } finally {
                StrictMode.setThreadPolicy(allowThreadDiskWrites);
            }
            // The cursor shown is now stale, so it is released and the list is emptied until the
            // next load.
            adapter.swapCursor(null);
            return true;
        } else if (item.getItemId() != R.id.action_close) {
            // Returning false leaves other menu items for other handlers.
            return false;
        } else {
            getActivity().finish();
            return true;
        }
    }
}
