/*
 * Click handler for a favorites card. It flips the favorite flag at the row's current position in
 * FavoritesAdapter, saves the new value under that row's symbol in the preferences file named
 * after app_name, and redraws the list so the star updates.
 */
package app.adapter;

import android.content.SharedPreferences;
import android.view.View;

import world.language.allcurrency.R;

public class SafeToggleFavoriteListener implements View.OnClickListener {

    public final FavoritesAdapter adapter;
    public final FavoritesAdapter.FavoriteViewHolder holder;

    public SafeToggleFavoriteListener(FavoritesAdapter adapter, FavoritesAdapter.FavoriteViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Any failure is caught and printed. For example, a holder no longer in the list reports
        // position -1, so the first list access throws and state and preferences stay untouched.
        try{
            adapter.favoriteStates.set(holder.getAdapterPosition(),
                    !adapter.favoriteStates.get(holder.getAdapterPosition()));
            final String PREFS_NAME = v.getContext().getString(R.string.app_name);
            SharedPreferences.Editor editor = v.getContext().
                    getSharedPreferences(PREFS_NAME, 0).edit();
            editor.putBoolean(adapter.symbols.get(holder.getAdapterPosition()),
                    adapter.favoriteStates.get(holder.getAdapterPosition()));
            editor.apply();
            adapter.notifyDataSetChanged();
        }catch (Exception ex){ex.printStackTrace();}
    }
}
