// Stand-in for androidx.recyclerview.widget.RecyclerView: a scrollable list with one row per adapter position, rebuilt on notify.
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

public class RecyclerView extends ScrollView {
    public static final int VERTICAL = 1;
    final LinearLayout list;
    Adapter<?> adapter;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setLayoutManager(LayoutManager manager) {
        list.setOrientation(manager.orientation);
    }

    /** A divider between the rows. */
    public void addItemDecoration(ItemDecoration decoration) {
        list.setDividerDrawable(decoration.divider);
        list.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
    }

    public void setAdapter(Adapter<?> adapter) {
        this.adapter = adapter;
        // Keeps one list per adapter in this stub, so a later setAdapter elsewhere takes over
        // notifications, unlike AndroidX, which keeps every registered observer.
        adapter.mObservable.view = this;
        rebuild(adapter);
    }

    <VH extends ViewHolder> void rebuild(Adapter<VH> adapter) {
        list.removeAllViews();
        // Creates and binds a holder for every position at once and reuses none, unlike AndroidX,
        // which binds only rows near the screen.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            VH holder = adapter.onCreateViewHolder(list, adapter.getItemViewType(i));
            holder.position = i;
            adapter.onBindViewHolder(holder, i);
            list.addView(holder.itemView);
        }
    }

    public abstract static class LayoutManager {
        int orientation = VERTICAL;
    }

    public static class ItemDecoration {
        final Drawable divider;

        protected ItemDecoration(Drawable divider) {
            this.divider = divider;
        }
    }

    public static class AdapterDataObservable {
        RecyclerView view;

        public void notifyChanged() {
            if (view != null && view.adapter != null) view.rebuild(view.adapter);
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        public final AdapterDataObservable mObservable = new AdapterDataObservable();

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public final void notifyDataSetChanged() {
            mObservable.notifyChanged();
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int position = -1;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        public int getAdapterPosition() {
            return position;
        }
    }
}
