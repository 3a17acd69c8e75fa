/*
 * Lists currencies, each with a star that marks it as a favorite, built from parallel lists read
 * by position. The constructor reads each symbol's saved flag from the app's shared preferences
 * into favoriteStates. Each bind attaches two listeners that flip the flag at the row's current
 * position, save it under that row's symbol and redraw the list. The star button uses
 * ToggleFavoriteListener and the whole card uses SafeToggleFavoriteListener.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import world.language.allcurrency.R;
import world.language.allcurrency.activity.FavoritesActivity;

public class FavoritesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * flagIds, currencyNames, symbols and favoriteStates are read at the same index, so each must
     * be at least as long as flagIds, which sets the item count.
     */
    public List<Integer> flagIds;
    public List<String> currencyNames;
    public List<String> symbols;
    public List<Boolean> favoriteStates;

    public class FavoriteViewHolder extends RecyclerView.ViewHolder{
        public ImageButton favoriteButton;
        public ImageView flagView;
        public TextView currencyView;
        public TextView symbolView;
        public CardView cardView;

        public FavoriteViewHolder(View view){
            super(view);
            flagView = (ImageView)view.findViewById(R.id.flag);
            currencyView = (TextView)view.findViewById(R.id.currency);
            symbolView = (TextView)view.findViewById(R.id.symbol);
            favoriteButton = (ImageButton) view.findViewById(R.id.favorite);
            cardView = (CardView) view.findViewById(R.id.card_view);
        }
    }

    public FavoritesAdapter(List<Integer> flagIds, List<String> currencyNames, List<String> symbols, Context context) {
        favoriteStates = new ArrayList<Boolean>();
        this.flagIds = flagIds;
        this.currencyNames = currencyNames;
        this.symbols = symbols;

        // The context must be a FavoritesActivity, or this cast throws.
        FavoritesActivity activity = (FavoritesActivity) context;
        final String PREFS_NAME = activity.getString(R.string.app_name);
        SharedPreferences sharedPreferences = activity.getSharedPreferences(PREFS_NAME, 0);

        for(int i = 0; i < this.flagIds.size(); i++){
            // Missing keys read as false, so a currency that was never toggled starts unstarred.
            favoriteStates.add(sharedPreferences.getBoolean(symbols.get(i), false));
        }

    }

    @SuppressLint("ResourceType")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FavoriteViewHolder h = (FavoriteViewHolder) holder;
        h.flagView.setImageResource(flagIds.get(position));
        h.currencyView.setText(currencyNames.get(position));
        h.symbolView.setText(symbols.get(position));
        // New listeners are made on every bind; they hold the holder rather than the position, so
        // a click uses the row's position at click time.
        h.favoriteButton.setOnClickListener(new ToggleFavoriteListener(this, h));
        // The star icon reflects the stored state and is refreshed by notifyDataSetChanged after a
        // toggle.
        if(favoriteStates.get(position)) {

            h.favoriteButton.setImageResource(android.R.drawable.btn_star_big_on);
        } else {
            h.favoriteButton.setImageResource(android.R.drawable.btn_star_big_off);
        }

        h.cardView.setOnClickListener(new SafeToggleFavoriteListener(this, h));

    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FavoriteViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_favorites, parent, false));
    }

    @Override
    public int getItemCount() {
        return flagIds.size();
    }
}
