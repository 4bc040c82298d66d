// Stand-in for the support library's LinearLayoutManager: lays a RecyclerView's items out in one
// vertical column, which is all this stand-in's RecyclerView does.
package android.support.v7.widget;

public class LinearLayoutManager {
    public LinearLayoutManager() {
    }
}
