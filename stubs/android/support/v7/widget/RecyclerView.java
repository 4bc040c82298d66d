// Stand-in for the support library's RecyclerView: a vertical list that creates and binds a holder
// for every item of its adapter (no recycling) and rebuilds when the adapter reports a change.
package android.support.v7.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.DividerDecoration;
import unnamed.RecyclerAdapter;
import unnamed.RecyclerViewHolder;

public class RecyclerView extends LinearLayout {
    private RecyclerAdapter adapter;
    private LinearLayoutManager layoutManager;
    private final List<DividerDecoration> decorations = new ArrayList<>();

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setWillNotDraw(false);
    }

    public void setAdapter(RecyclerAdapter newAdapter) {
        if (adapter != null) {
            adapter.setObserver(null);
            adapter.release();
        }
        adapter = newAdapter;
        if (adapter != null) {
            adapter.setObserver(this::rebuild);
        }
        rebuild();
    }

    public RecyclerAdapter getAdapter() {
        return adapter;
    }

    /**
     * Only stored: items always stack vertically, while the library's RecyclerView lays out
     * nothing without one.
     */
    public void setLayoutManager(LinearLayoutManager manager) {
        this.layoutManager = manager;
    }

    /** Adds an item decoration. */
    public void addItemDecoration(DividerDecoration decoration) {
        decorations.add(decoration);
        invalidate();
    }

    private void rebuild() {
        removeAllViews();
        if (adapter == null) {
            return;
        }
        int count = adapter.getItemCount();
        for (int position = 0; position < count; position++) {
            // Each rebuild makes a holder per item; the library makes them only for visible items
            // and recycles them.
            RecyclerViewHolder holder = adapter.onCreateViewHolder(this);
            adapter.onBindViewHolder(holder, position);
            addView(holder.itemView);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (DividerDecoration decoration : decorations) {
            decoration.draw(canvas, this);
        }
    }
}
