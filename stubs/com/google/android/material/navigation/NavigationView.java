// Stand-in for com.google.android.material.navigation.NavigationView: one row per item of the app:menu resource; a tapped row goes to the listener.
package com.google.android.material.navigation;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

public class NavigationView extends LinearLayout {
    OnNavigationItemSelectedListener listener;

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        setClickable(true);
        Menu menu = new PopupMenu(context, this).getMenu();
        // Only app:menu is read in this stub; app:headerLayout and item styling attributes are
        // ignored, unlike Material.
        new MenuInflater(context).inflate(attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "menu", 0), menu);
        addRows(menu);
    }

    void addRows(Menu menu) {
        int pad = Math.round(16 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            if (!item.isVisible()) continue;
            TextView row = new TextView(getContext());
            row.setText(item.getTitle());
            row.setTag(item);
            row.setTextSize(16);
            row.setTextColor(item.hasSubMenu() ? Color.GRAY : Color.BLACK);
            row.setPadding(pad, pad, pad * 3, pad);
            row.setCompoundDrawablePadding(pad);
            Drawable icon = item.getIcon();
            if (icon != null) {
                icon.setBounds(0, 0, pad * 3 / 2, pad * 3 / 2);
                row.setCompoundDrawablesRelative(icon, null, null, null);
            }
            addView(row);
            if (item.hasSubMenu()) {
                // Sub-menu items become plain rows under a grey title row in this stub, with no
                // divider or subheader styling as in Material.
                addRows(item.getSubMenu());
            } else {
                row.setOnClickListener(v -> {
                    if (listener != null && listener.onNavigationItemSelected(item)) setCheckedItem(item.getItemId());
                });
            }
        }
    }

    /** Highlights the row of the item with this id. */
    public void setCheckedItem(int id) {
        for (int i = 0; i < getChildCount(); i++) {
            boolean on = ((MenuItem) getChildAt(i).getTag()).getItemId() == id;
            getChildAt(i).setBackgroundColor(on ? 0xFFC8DCFF : Color.TRANSPARENT);
        }
    }

    public void setItemIconTintList(ColorStateList tint) {
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setCompoundDrawableTintList(tint);
        }
    }

    public void setNavigationItemSelectedListener(OnNavigationItemSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnNavigationItemSelectedListener {
        boolean onNavigationItemSelected(MenuItem item);
    }
}
