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
    d<?> adapter;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setLayoutManager(LayoutManager manager) {
        list.setOrientation(manager.orientation);
    }

    /** addItemDecoration: a divider between the rows */
    public void h(ItemDecoration decoration) {
        list.setDividerDrawable(decoration.divider);
        list.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
    }

    public void setAdapter(d<?> adapter) {
        this.adapter = adapter;
        adapter.a.view = this;
        rebuild(adapter);
    }

    <VH extends y> void rebuild(d<VH> adapter) {
        list.removeAllViews();
        for (int i = 0; i < adapter.a(); i++) {
            VH holder = adapter.e(list, adapter.c(i));
            holder.position = i;
            adapter.d(holder, i);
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

        /** notifyDataSetChanged */
        public void a() {
            if (view != null && view.adapter != null) view.rebuild(view.adapter);
        }
    }

    /** Adapter */
    public abstract static class d<VH extends y> {
        public final AdapterDataObservable a = new AdapterDataObservable();

        /** getItemCount */
        public abstract int a();

        /** getItemViewType */
        public int c(int position) {
            return 0;
        }

        /** onBindViewHolder */
        public abstract void d(VH holder, int position);

        /** onCreateViewHolder */
        public abstract VH e(ViewGroup parent, int viewType);
    }

    /** ViewHolder */
    public abstract static class y {
        public final View itemView;
        int position = -1;

        public y(View itemView) {
            this.itemView = itemView;
        }

        /** getAdapterPosition */
        public int e() {
            return position;
        }
    }
}
