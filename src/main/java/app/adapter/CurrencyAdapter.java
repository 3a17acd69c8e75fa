/*
 * Shows a RecyclerView list that mixes currency rows with banner-ad rows. setItems copies the
 * given currencies and keeps only those whose symbol is stored as true in the app's shared
 * preferences, the same flags the favorites screen writes. getItemViewType tags each entry 0 for a
 * CurrencyItem and 1 for anything else. onCreateViewHolder inflates the layout for that type, and
 * onBindViewHolder fills it. A currency row shows its converted value from rates, baseCurrency and
 * amount as they stand at bind time, so a later change to them appears only after the list is
 * rebound.
 */
package app.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;

import com.google.android.gms.ads.AdView;

import app.listener.AdapterListener;
import app.model.CurrencyItem;
import app.ui.currency.CurrencyConverterFragment;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import world.language.allcurrency.R;

public class CurrencyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    public Context context;
    /**
     * Typed as Object so AdRequest entries can sit among the currencies; setItems itself adds only
     * CurrencyItem objects.
     */
    public List<Object> items;
    /**
     * Rates keyed by currency symbol; while this is null, every currency row shows an empty rate.
     */
    public Map<String, Double> rates = null;
    public String baseCurrency;
    /**
     * The amount in baseCurrency that each row converts.
     */
    public double amount;
    public AdapterListener itemClickCallback;

    public class CurrencyViewHolder extends RecyclerView.ViewHolder{
        public ImageView flagView;
        public TextView currencyView;
        public TextView symbolView;
        public TextView rateView;
        public RelativeLayout mainLayout;
        public CurrencyViewHolder(View view){
            super(view);
            mainLayout = (RelativeLayout) view.findViewById(R.id.main_layout);
            flagView = (ImageView)view.findViewById(R.id.flag);
            currencyView = (TextView)view.findViewById(R.id.currency);
            symbolView = (TextView)view.findViewById(R.id.symbol);
            rateView = (TextView)view.findViewById(R.id.rate);
        }
    }

    public class AdViewHolder extends RecyclerView.ViewHolder{
        public AdView adView;
        public AdViewHolder(View view){
            super(view);
            adView = (AdView) view.findViewById(R.id.banner);
        }
    }


    public CurrencyAdapter(List<CurrencyItem> items, Context context){
        this.context = context;
        setItems(items);

    }

    /**
     * Rebuilds the list from scratch, so anything already in items, ad entries included, is
     * dropped.
     */
    public void setItems(List<CurrencyItem> items){
        this.items = new ArrayList<Object>();
        this.items.addAll(items);

        // The preferences file is named after the app_name string and keyed by currency symbol; a
        // missing key reads as false, so a currency that was never toggled is left out.
        final String PREFS_NAME = context.getString(R.string.app_name);
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, 0);

        // keep only the currencies marked as favorites
        for(int i =0; i < this.items.size(); i++){
            if(!settings.getBoolean(((CurrencyItem) this.items.get(i)).symbol, false)) {
                this.items.remove(i);
                // Stepping i back after a removal keeps the loop on the element that shifted into
                // slot i. For [A, B, C] with A not a favorite, A is removed, i goes to -1 and then
                // back to 0, and B is checked next.
                i--;
            }
        }

        // Redraws the whole list because any number of rows may have changed.
        notifyDataSetChanged();

    }




    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 gets a currency row; every other type, in practice 1, gets the ad layout.
        if(viewType == 0)
            return new CurrencyViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_currency, parent, false));

        return new AdViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_ad, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Log.i("Position", position + "");
        if(items.get(position) instanceof CurrencyItem) {
            final CurrencyViewHolder currencyHolder = (CurrencyViewHolder) holder;
            final CurrencyItem item = (CurrencyItem) items.get(position);
            currencyHolder.flagView.setImageResource(item.flagId);
            currencyHolder.currencyView.setText(item.currencyName);
            currencyHolder.symbolView.setText(item.symbol);
            // Both rates are looked up by symbol, so every shown symbol and the base currency need
            // an entry; a missing one unboxes null and throws.
            if (rates != null) {
                DecimalFormat format = new DecimalFormat();
                format.setMaximumFractionDigits(2);
                DecimalFormatSymbols formatSymbols = format.getDecimalFormatSymbols();
                formatSymbols.setDecimalSeparator('.');
                format.setGroupingUsed(true);
                formatSymbols.setGroupingSeparator(",".charAt(0));
                format.setDecimalFormatSymbols(formatSymbols);
                // The ratio of the two rates converts the amount: with rates USD 1.0 and EUR 0.9,
                // base EUR and amount 100, the USD row shows 1.0 / 0.9 × 100 = 111.11. The format
                // keeps at most two decimals, uses '.' as the decimal point and groups thousands
                // with ',', so 1234.5678 shows as "1,234.57".
                currencyHolder.rateView.setText(format.format(rates.get(item.symbol) / rates.get(baseCurrency) * amount));
            } else {
                currencyHolder.rateView.setText("");
            }
            // The click listener is attached only if a callback was set by bind time; a recycled
            // holder keeps whatever listener it got earlier.
            if (itemClickCallback != null) {
                currencyHolder.mainLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AdapterListener listener = CurrencyAdapter.this.itemClickCallback;
                        currencyHolder.getAdapterPosition();
                        // The callback must be a CurrencyConverterFragment.FavoriteClickHandler, or this cast
                        // throws on click.
                        CurrencyConverterFragment.FavoriteClickHandler handler = (CurrencyConverterFragment.FavoriteClickHandler) listener;
                        // A click shows the handler's interstitial only when it has finished
                        // loading, and does nothing otherwise.
                        if (handler.screen.interstitialAd.isLoaded()) {
                            handler.screen.interstitialAd.show();
                        }
                    }
                });
            }
            return;
        }
        // Any non-currency entry must be an AdRequest, because it is passed straight to the banner.
        final AdViewHolder adViewHolder = (AdViewHolder) holder;
        AdRequest adRequest = (AdRequest) items.get(position);
        adViewHolder.adView.loadAd(adRequest);
    }

    @Override
    public int getItemViewType(int i) {
        // Any entry that is not a CurrencyItem is treated as an ad row.
        if (!(this.items.get(i) instanceof CurrencyItem))
            return 1;
        return 0;
    }
}
