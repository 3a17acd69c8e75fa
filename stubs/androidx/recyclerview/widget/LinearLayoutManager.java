// Stand-in for androidx.recyclerview.widget.LinearLayoutManager: sets the list's orientation.
package androidx.recyclerview.widget;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public LinearLayoutManager(int orientation, boolean reverseLayout) {
        this.orientation = orientation;
    }
}
