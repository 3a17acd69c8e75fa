/*
 * Click handler for a favorites star button. It flips the favorite flag at the holder's current
 * position, stores the new value under that row's symbol in the preferences file named after
 * app_name, and redraws the list.
 */
package app.adapter;

import android.content.SharedPreferences;
import android.view.View;

import world.language.allcurrency.R;

public class ToggleFavoriteListener implements View.OnClickListener {
    public final FavoritesAdapter adapter;
    public final FavoritesAdapter.FavoriteViewHolder holder;

    @Override
    public void onClick(View v) {
        // Unlike SafeToggleFavoriteListener, nothing is caught here, so a holder reporting
        // position -1 makes the list access throw out of onClick.
        adapter.favoriteStates.set(holder.getAdapterPosition(),
                !adapter.favoriteStates.get(holder.getAdapterPosition()));
        final String PREFS_NAME = v.getContext().getString(R.string.app_name);
        SharedPreferences.Editor editor = v.getContext().
                getSharedPreferences(PREFS_NAME, 0).edit();
        editor.putBoolean(adapter.symbols.get(holder.getAdapterPosition()),
                adapter.favoriteStates.get(holder.getAdapterPosition()));
        // apply writes in the background; the in-memory favoriteStates already holds the new value
        // for the redraw.
        editor.apply();
        adapter.notifyDataSetChanged();
    }

    public ToggleFavoriteListener(FavoritesAdapter adapter, FavoritesAdapter.FavoriteViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }
}
