/*
 * Converts an amount between two currencies chosen in spinners, using rates kept in a local store
 * and refreshed over the network at most once per day of the year. onViewCreated builds the
 * currency list, restores saved spinner positions and any stored rates, and wires listeners;
 * spinner changes and amount edits call updateConversion once rates are loaded. fetchRates
 * requests the latest rates with Retrofit, writes them to the store, records the time and day in
 * shared preferences, then reloads the rates and recomputes. The update and swap buttons and the
 * keypad's done action may show an interstitial ad first, while the favorites menu item leaves its
 * launch in pendingIntent for the ad's close handler to start. An on-screen keypad writes into the
 * amount field through an input connection, because the field's input type turns the system
 * keyboard off.
 */
package app.ui.currency;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Selection;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.CurrencyAdapter;
import app.adapter.SpinnerAdapter;
import translator.currency.CurrencyDatabase;
import app.listener.AdapterListener;
import app.model.CurrencyItem;
import app.network.CurrencyService;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import app.model.Currencies;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.gson.Gson;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import world.language.allcurrency.MyKeyboard;
import world.language.allcurrency.R;
import world.language.allcurrency.activity.FavoritesActivity;
import world.language.allcurrency.models.currency.Currency;

public class CurrencyConverterFragment extends Fragment implements View.OnClickListener, View.OnTouchListener {

    public EditText baseValueEdit;
    public EditText exchangeValueEdit;
    public ProgressBar progressBar;
    public Spinner baseSpinner;
    public Spinner exchangeSpinner;
    public TextView lastUpdatedText;
    public ImageView updateButton;
    public ImageView keypadBackImage;
    public SharedPreferences preferences;
    public List<CurrencyItem> currencyItems;
    /**
     * Stays null until stored rates are loaded or a fetch succeeds; listeners check it before
     * calling updateConversion.
     */
    public Map<String, Double> rates;
    public RecyclerView recyclerView;
    public CurrencyAdapter adapter;
    public InterstitialAd interstitialAd;
    public MyKeyboard keyboard;
    public CurrencyDatabase ratesStore;
    public AudioManager audioManager;
    /**
     * Set only by the favorites menu item; the ad listener launches it when a shown ad closes.
     */
    public Intent pendingIntent;

    /**
     * Read in onResume and used as gates for the click feedback in onClick and
     * onOptionsItemSelected.
     */
    public boolean vibrationEnabled, soundEnabled;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_currency, container, false);
    }

    @Override
    public void onResume() {
        // Both switches are read again on every onResume, so changes saved elsewhere take effect
        // here. They default to on when never set; onClick and onOptionsItemSelected read them.
        SharedPreferences sharedPreferences = e().getSharedPreferences("MyPref", 0);
        soundEnabled = sharedPreferences.getBoolean("is_sound", true);

        SharedPreferences preferences = e().getApplicationContext().getSharedPreferences("MyPref_vibrstion", 0);
        vibrationEnabled =preferences.getBoolean("is_vibrate",true);
        this.H = true;
    }


    @Override
    @SuppressLint("WrongConstant")
    public void onViewCreated(View view, Bundle savedInstanceState) {
        e().setTitle("Currency Converter");

        audioManager = (AudioManager) e().getSystemService(Context.AUDIO_SERVICE);
        AdView adView = (AdView) view.findViewById(R.id.banner);
        AdRequest adRequest1 = new AdRequest.Builder().build();
        adView.loadAd(adRequest1);
        // Cleared so that closing an ad launches nothing until the favorites item sets an intent.
        pendingIntent = null;

        interstitialAd = new InterstitialAd(e());
        interstitialAd.setAdUnitId(r(R.string.interstitial));
        interstitialAd.loadAd(new AdRequest.Builder().build());
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Update, swap and the keypad's done clear pendingIntent before showing the ad, so
                // only the favorites item in onOptionsItemSelected leads to a launch here.
                if (pendingIntent != null) {
                    startActivityForResult(pendingIntent, 1);
                }
            }
        });
        keypadBackImage = (ImageView) view.findViewById(R.id.keypad_back_imageview);
        keyboard = (MyKeyboard) view.findViewById(R.id.makekeyboard);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        lastUpdatedText = (TextView) view.findViewById(R.id.last_updated);
        baseSpinner = (Spinner) view.findViewById(R.id.base_spinner);
        exchangeSpinner = (Spinner) view.findViewById(R.id.exchange_spinner);
        baseValueEdit = (EditText) view.findViewById(R.id.base_value);
        Typeface tf = Typeface.createFromAsset(e().getAssets(), "DIGITAL.TTF");
        baseValueEdit.setTypeface(tf);
        baseValueEdit.setOnTouchListener(this);
        // The length filter caps the amount field at 10 characters.
        InputFilter[] filterArray = new InputFilter[1];
        filterArray[0] = new InputFilter.LengthFilter(10);
        baseValueEdit.setFilters(filterArray);
        exchangeValueEdit = (EditText) view.findViewById(R.id.exchange_value);
        exchangeValueEdit.setTypeface(Typeface.createFromAsset(e().getAssets(), "DIGITAL.TTF"));
        ImageView swapButton = (ImageView) view.findViewById(R.id.swap);
        updateButton = (ImageButton) view.findViewById(R.id.update);
        progressBar = (ProgressBar) view.findViewById(R.id.progress_circular);

        // This preferences file holds the saved spinner positions, the last-updated text, the
        // database flag and the fetch day, and the listeners and fetchRates write to the same
        // file.
        preferences = e().getSharedPreferences(r(R.string.app_name), Context.MODE_PRIVATE);
        ratesStore = new CurrencyDatabase(e());
        // Left null here so the listeners skip conversion until rates exist.
        rates = null;

        Calendar cal = Calendar.getInstance();
        int day = cal.get(Calendar.DAY_OF_YEAR);

        // The three Currencies lists are read in parallel by index. The loop length comes from
        // Currencies.codes(), so Currencies.flags() and Currencies.names() must be at least that long.
        ArrayList<CurrencyItem> items = new ArrayList<>();
        for (int i = 0; i < Currencies.codes().size(); i++) {
            CurrencyItem item = new CurrencyItem(
                    Currencies.flags().get(i),
                    Currencies.names().get(i),
                    Currencies.codes().get(i));
            items.add(item);
        }
        currencyItems = items;

        // Stored rates exist only once an update has been saved.
        String lastUpdated = preferences.getString(
                r(R.string.last_updated), r(R.string.never_updated));
        if (lastUpdated != null && !lastUpdated.equals(r(R.string.never_updated))) {

            rates = ratesStore.loadRates();
        }

        // One adapter serves both spinners, and updateConversion uses their positions as indexes
        // into currencyItems, so the spinner order must match that list's order.
        final SpinnerAdapter spinnerAdapter = new SpinnerAdapter();
        adapter = new CurrencyAdapter(currencyItems, e());
        FavoriteClickHandler clickHandler = new FavoriteClickHandler();
        clickHandler.screen = this;
        adapter.itemClickCallback = clickHandler;
        recyclerView.setLayoutManager(new LinearLayoutManager(e(), 1, false));
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(e(), 1));
        baseSpinner.setAdapter(spinnerAdapter);
        exchangeSpinner.setAdapter(spinnerAdapter);

        // 150 and 66 are the positions used when none were saved; both must be valid indexes of
        // currencyItems.
        baseSpinner.setSelection(preferences.getInt(r(R.string.base), 150));
        exchangeSpinner.setSelection(preferences.getInt(r(R.string.exchange), 66));

        swapButton.setOnClickListener(this);
        updateButton.setOnClickListener(this);
        keypadBackImage.setOnClickListener(this);

        // Shows either the saved timestamp text or the never-updated string.
        lastUpdatedText.setText(lastUpdated);

        baseSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The position is saved even when rates are still null, so the choice survives
                // until rates arrive.
                if (rates != null) {
                    updateConversion();
                }
                SharedPreferences.Editor edit = e().getSharedPreferences(r(R.string.app_name), Context.MODE_PRIVATE).edit();
                edit.putInt(r(R.string.base), position);
                edit.apply();
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        exchangeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (rates != null) {
                    updateConversion();
                }
                SharedPreferences.Editor edit = e().getSharedPreferences(r(R.string.app_name), Context.MODE_PRIVATE).edit();
                edit.putInt(r(R.string.exchange), position);
                edit.apply();
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Each text change recomputes, so the result follows every keypad press.
        baseValueEdit.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (rates != null) {
                    updateConversion();
                }
            }

            public void afterTextChanged(Editable s) {
            }
        });
        baseValueEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning false keeps the default editor-action handling after the ad is shown.
                if (actionId == EditorInfo.IME_ACTION_DONE && interstitialAd.isLoaded()) {
                    pendingIntent = null;
                    interstitialAd.show();
                }

                return false;
            }
        });

        // An empty field gets "1" on focus with the cursor at its end, and a field still holding
        // exactly "1" is cleared when focus leaves, so the placeholder does not stay as a real
        // amount; each setText also runs the text watcher.
        baseValueEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    if (baseValueEdit.getText().toString().isEmpty()) {
                        baseValueEdit.setText("1");
                        Selection.setSelection(baseValueEdit.getText(), baseValueEdit.getText().length());

                    }
                } else {
                    if (baseValueEdit.getText().toString().equalsIgnoreCase("1")) {
                        baseValueEdit.setText("");
                    }

                }
            }
        });

        // Fetches at most once per day of the year. The -1 default forces a fetch on first run. Only
        // that day is compared, so a stored 5 skips the fetch on 5 January of a later year.
        if (preferences.getInt(r(R.string.day), -1) != day) {
            fetchRates();
        }
        // The keypad receives the field's input connection before the input type is set to
        // TYPE_NULL, which stops the system keyboard; keeping the text selectable keeps a cursor
        // in the field.
        InputConnection ic = baseValueEdit.onCreateInputConnection(new EditorInfo());
        keyboard.setInputConnection(ic);
        baseValueEdit.setInputType(InputType.TYPE_NULL);
        baseValueEdit.setTextIsSelectable(true);

    }

    public final void fetchRates() {
        try {

            Retrofit.Builder builder = new Retrofit.Builder();
            // Retrofit requires a base URL to build, and the call itself is passed the full
            // address assembled below.
            builder.baseUrl(r(R.string.base_url));
            GsonConverterFactory converterFactory = new GsonConverterFactory(new Gson());
            builder.addConverterFactory(converterFactory);
            Retrofit retrofit = builder.build();
            CurrencyService currencyService = retrofit.create(CurrencyService.class);
            String url = "https://openexchangerates.org/api/latest.json?app_id="
                    + r(R.string.api_key);
            Call<Currency> call = currencyService.fetchCurrency(url);
            // The app id is left out of the log.
            Log.i("Url", url.substring(0, url.indexOf('?')));
            // The update button is hidden while the request runs; both callbacks show it again and
            // hide the progress bar.
            updateButton.setVisibility(View.INVISIBLE);
            progressBar.setVisibility(View.VISIBLE);
            call.enqueue(new Callback<Currency>() {
                @Override
                public void onResponse(Call<Currency> call, Response<Currency> response) {
                    // The body is null for an unsuccessful response, so getRates then throws, and
                    // the catch routes that to onFailure.
                    Currency currency = response.body();
                    try {
                        SharedPreferences.Editor editor;
                        String lastUpdatedDesc = "";
                        Date date;
                        DateFormat df;
                        int day = 0;
                        // saveRates is used while this flag reads true, which is also its default
                        // when unset. Otherwise updateRates is used. This branch writes false,
                        // so later fetches update the saved rows.
                        if (preferences.getBoolean(r(R.string.database), true)) {
                            ratesStore.saveRates(currency.getRates());

                            editor = e().getSharedPreferences(r(R.string.app_name), Context.MODE_PRIVATE).edit();

                            date = new Date(System.currentTimeMillis());
                            df = DateFormat.getDateTimeInstance();
                            lastUpdatedDesc = r(R.string.last_updated) + ": " +
                                    df.format(date);

                            Calendar cal = Calendar.getInstance();
                            day = cal.get(Calendar.DAY_OF_YEAR);
                            editor.putString(r(R.string.last_updated), lastUpdatedDesc);
                            editor.putBoolean(r(R.string.database), false);
                            editor.putInt(r(R.string.day), day);
                        } else {
                            ratesStore.updateRates(currency.getRates());
                            editor = e().getSharedPreferences(r(R.string.app_name), 0).edit();


                            date = new Date(System.currentTimeMillis());
                            df = DateFormat.getDateTimeInstance();
                            lastUpdatedDesc = r(R.string.last_updated) + ": " +
                                    df.format(date);

                            Calendar cal = Calendar.getInstance();
                            day = cal.get(Calendar.DAY_OF_YEAR);
                            editor.putString(r(R.string.last_updated), lastUpdatedDesc);
                            editor.putInt(r(R.string.day), day);

                        }

                        editor.apply();
                        lastUpdatedText.setText(lastUpdatedDesc);
                        // Rates are read back from the store rather than taken from the response,
                        // so the screen shows what the store holds.
                        rates = ratesStore.loadRates();
                        updateConversion();

                    } catch (Exception e) {
                        onFailure(call, e);
                    }
                    // Runs after success and also after the catch has called onFailure, so the
                    // buttons end up in the same state either way.
                    updateButton.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.INVISIBLE);

                }

                @Override
                public void onFailure(Call<Currency> call, Throwable t) {

                    try {
                        // Any failure, including a null body or a store error passed on from
                        // onResponse, shows this toast.
                        Toast.makeText(e()
                                        .getApplicationContext(),
                                "Plz Check Your Internet Connection\nYour Data Is Off", Toast.LENGTH_SHORT).show();
                        t.printStackTrace();

                        updateButton.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.INVISIBLE);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }


            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void updateConversion() {

        String baseText = baseValueEdit.getText().toString();
        // An empty amount clears the result and resets the adapter, so the list rows show no
        // converted values.
        if (baseText.isEmpty()) {
            exchangeValueEdit.setText("");

            adapter.rates = null;
            adapter.amount = 0.0;
            adapter.baseCurrency = "";
            // Notifies the adapter's observers that the data changed.
            adapter.notifyDataSetChanged();
            return;
        }
        Log.i("Count", "" + currencyItems.size());

        try {
            double value = Double.parseDouble(baseText);
            // Both rates are read from the same map, so the ratio converts directly between the
            // two currencies: with a base rate of 0.9, an exchange rate of 1.8 and an amount of
            // 10, the result is 1.8 / 0.9 * 10 = 20. A code with no entry in rates unboxes a null
            // and throws.
            double baseUsd = rates.get(currencyItems.get(baseSpinner.getSelectedItemPosition()).symbol);
            double exchangeUsd = rates.get(currencyItems.get(exchangeSpinner.getSelectedItemPosition()).symbol);
            double result = (exchangeUsd / baseUsd) * value;

            // At most two fraction digits, a dot as decimal separator and commas between groups,
            // so 12345.678 is shown as 12,345.68.
            DecimalFormat formatter = new DecimalFormat();
            formatter.setMaximumFractionDigits(2);
            DecimalFormatSymbols symbols = formatter.getDecimalFormatSymbols();
            symbols.setDecimalSeparator('.');
            formatter.setGroupingUsed(true);
            symbols.setGroupingSeparator(",".charAt(0));
            formatter.setDecimalFormatSymbols(symbols);
            exchangeValueEdit.setText(formatter.format(result));

            // The adapter gets the full rate map, the typed amount and the base code, which it
            // uses when drawing each currency row.
            String baseCode = currencyItems.get(baseSpinner.getSelectedItemPosition()).symbol;
            adapter.rates = rates;
            adapter.amount = value;
            adapter.baseCurrency = baseCode;
            adapter.notifyDataSetChanged();
        } catch (Exception ex) {

        }

    }


    @Override
    @SuppressLint("WrongConstant")
    public void onClick(View view) {

        // Vibration and the click sound follow the switches read in onResume.
        if(vibrationEnabled)
        {
            ((Vibrator) e().getSystemService(Context.VIBRATOR_SERVICE)).vibrate(50);
        }
        if(soundEnabled){
        audioManager.playSoundEffect(AudioManager.FX_KEY_CLICK, 0.7F);
        }
        int id = view.getId();
        // The keypad back image opens the keypad, swap exchanges the two spinner positions, and
        // update refetches rates.
        if (id != R.id.keypad_back_imageview) {
            if (id != R.id.swap) {
                if (id == R.id.update) {

                    // The ad is shown without waiting, and the fetch starts at once whether or not
                    // an ad appeared.
                    if (interstitialAd.isLoaded()) {
                        pendingIntent = null;
                        interstitialAd.show();
                    }
                    fetchRates();
                }
            } else {

                if (interstitialAd.isLoaded()) {
                    pendingIntent = null;
                    interstitialAd.show();
                }
                // The old base position is held so the two selections can be exchanged; the
                // spinners' selection listeners then recompute and save the new positions.
                int tmp = baseSpinner.getSelectedItemPosition();
                baseSpinner.setSelection(exchangeSpinner.getSelectedItemPosition());
                exchangeSpinner.setSelection(tmp);
            }

        } else {

            showKeyboard();
        }
    }

    @Override
    @SuppressLint("WrongConstant")
    public boolean onOptionsItemSelected(MenuItem item) {

        if(vibrationEnabled)
        {
            ((Vibrator) e().getSystemService(Context.VIBRATOR_SERVICE)).vibrate(50);
        }
        if (item.getItemId() == R.id.action_fav) {
            // Stored before the ad is shown so onAdClosed can start the favorites screen once the
            // ad is dismissed.
            pendingIntent = new Intent(e().getApplicationContext(), FavoritesActivity.class);
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            } else {
                // Request code 1 is the one onActivityResult checks before reloading the list.
                startActivityForResult(new Intent(e().getApplicationContext(), FavoritesActivity.class), 1);
            }
        }
        return false;
    }

    public final void showKeyboard() {
        // The check keeps repeated taps from restarting the fade-in while the keypad is already
        // visible.
        if (!keyboard.isShown()) {
            keyboard.setVisibility(View.VISIBLE);
            Animation animation =

                    AnimationUtils.loadAnimation(e(), R.anim.fade_in);
            keyboard.startAnimation(animation);

        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {

        // Only a press on the amount field opens the keypad, and returning false lets the field
        // handle the touch as well, such as placing the cursor.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            switch (view.getId()) {
                case R.id.base_value:
                    showKeyboard();
                    break;
                default:
                    break;
            }

        }
        return false;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a RESULT_OK return with request code 1, as sent from onOptionsItemSelected, refreshes the list.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            // The adapter is given the same currencyItems list again so its rows are rebuilt after
            // the favorites screen returns.
            adapter.setItems(currencyItems);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Without this flag onCreateOptionsMenu is not called and the favorites item never
        // appears.
        setHasOptionsMenu(true);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // This menu supplies action_fav, which onOptionsItemSelected handles.
        inflater.inflate(R.menu.main, menu);
    }

    /**
     * Row-click callback of the currency list; it shows the screen's interstitial when one is loaded.
     */
    public static class FavoriteClickHandler implements AdapterListener {
        /**
         * Set to the fragment in onViewCreated before the handler is handed to the adapter.
         */
        public CurrencyConverterFragment screen;
    }
}
