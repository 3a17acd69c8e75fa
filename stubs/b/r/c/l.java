// Stand-in for androidx.recyclerview.widget.DividerItemDecoration (shrunk name b.r.c.l): a 1px light grey line between rows.
package b.r.c;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import androidx.recyclerview.widget.RecyclerView;

public class l extends RecyclerView.ItemDecoration {
    public l(Context context, int orientation) {
        super(line());
    }

    static Drawable line() {
        GradientDrawable line = new GradientDrawable();
        line.setColor(Color.LTGRAY);
        line.setSize(1, 1);
        return line;
    }
}
