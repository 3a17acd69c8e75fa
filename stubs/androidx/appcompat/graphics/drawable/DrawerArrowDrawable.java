// Stand-in for androidx.appcompat.graphics.drawable.DrawerArrowDrawable: three white bars, 24dp, shorter while the drawer is open.
package androidx.appcompat.graphics.drawable;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class DrawerArrowDrawable extends Drawable {
    final Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
    final int size;

    public DrawerArrowDrawable(Context context) {
        p.setColor(Color.WHITE);
        size = Math.round(24 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect r = getBounds();
        // At level 10000 the bars shrink to 60% width (1 - 10000/25000); the library's drawable
        // morphs into an arrow as its progress changes.
        float h = r.height() / 7f, w = r.width() * (1 - getLevel() / 25000f);
        for (int i = 1; i < 6; i += 2) {
            canvas.drawRect(r.left, r.top + i * h, r.left + w, r.top + (i + 1) * h, p);
        }
    }

    @Override
    protected boolean onLevelChange(int level) {
        invalidateSelf();
        return true;
    }

    @Override
    public int getIntrinsicWidth() {
        return size;
    }

    @Override
    public int getIntrinsicHeight() {
        return size;
    }

    @Override
    public void setAlpha(int alpha) {
        p.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter filter) {
        p.setColorFilter(filter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
