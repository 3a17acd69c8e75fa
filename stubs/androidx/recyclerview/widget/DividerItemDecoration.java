// Stand-in for androidx.recyclerview.widget.DividerItemDecoration: a 1px light grey line between rows.
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    public DividerItemDecoration(Context context, int orientation) {
        // Ignores both arguments; AndroidX draws the theme's listDivider.
        super(line());
    }

    static Drawable line() {
        GradientDrawable line = new GradientDrawable();
        line.setColor(Color.LTGRAY);
        line.setSize(1, 1);
        return line;
    }
}
