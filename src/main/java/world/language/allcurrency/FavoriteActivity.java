/*
 * Shows the translations marked as favorites in a ListView under a banner ad, and lets the user
 * open or delete one. loadFavorites queries TranslatorDatabase for rows with fav = 1, copies them
 * into TranslationEntry objects, publishes the list in the static TranslatorApp.favorites and sets
 * a new HistoryAdapter; it runs on create, restart, resume and content change. Tapping a row
 * starts TranslateActivity with that row's fields as extras. Each row's delete icon vibrates, asks
 * for confirmation, deletes the entry by id and reloads the list.
 */
package world.language.allcurrency;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import common.util.db.helpers.CursorHelper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import translator.app.TranslationEntry;
import translator.app.TranslatorApp;
import translator.app.TranslatorDatabase;

import java.util.ArrayList;

public class FavoriteActivity extends AppCompatActivity {
    public ListView listView;
    public TextView emptyView;
    public TranslatorDatabase dbHelper;

    /**
     * Reloading here and in onResume picks up database changes made while the screen was away;
     * failures are only printed.
     */
    @Override
    public void onRestart() {
        super.onRestart();
        try {
            loadFavorites();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {// After a pause OR at startup
        super.onResume();
        try {
            loadFavorites();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);
        AdView mAdView = (AdView) findViewById(R.id.banner_container);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setTitle(Html.fromHtml(
                    "<font color='#ffffff'>Favorite List</font>"));
        }
        // dbHelper and emptyView must be set before loadFavorites, which uses both; at start the
        // list is loaded here and again in onResume.
        this.dbHelper = new TranslatorDatabase(this);
        emptyView = (TextView) findViewById(R.id.tvHistory);
        try {
            loadFavorites();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // listView is only assigned inside loadFavorites, so this line must come after that call.
        this.listView.setOnItemClickListener(new ItemClickListener());
    }


    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        return super.onCreateView(parent, name, context, attrs);
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        return super.onCreateView(name, context, attrs);
    }

    @Override
    public void onSupportContentChanged() {
        // Any exception from the reload is swallowed without a trace.
        super.onSupportContentChanged();
        try {
            loadFavorites();
        } catch (Exception e) {
        }
    }

    /**
     * Rebuilds the whole list on each call and sets a new adapter each time instead of updating
     * the old one.
     */
    public final void loadFavorites() {
        this.listView = (ListView) findViewById(R.id.list);

        TranslatorApp.favorites = new ArrayList<>();
        TranslatorApp.favorites.clear();
        ArrayList<TranslationEntry> translationHistory = new ArrayList<>();
        this.dbHelper.openReadable();
        // Only rows whose fav column equals "1" are returned; the value is bound as a query
        // argument.
        Cursor cursor = this.dbHelper.database.rawQuery("select * from translator where fav = ? ", new String[]{"1"});
        cursor.moveToFirst();
        // With no rows, the empty-view message shows and the list gets an adapter over an empty
        // list.
        if (cursor.getCount() > 0) {
            emptyView.setVisibility(View.GONE);
            for (int i2 = 0; i2 < cursor.getCount(); i2++) {
                TranslationEntry tEntry = new TranslationEntry();


                String  ID = CursorHelper.getColumnString(cursor, "_id");
                String  strLang1 = CursorHelper.getColumnString(cursor, "strlang1");
                String  strLang2 = CursorHelper.getColumnString(cursor, "strlang2");
                String  tagLang1 = CursorHelper.getColumnString(cursor, "taglang1");
                String  tagLang2 = CursorHelper.getColumnString(cursor, "taglang2");
                String  Fav = CursorHelper.getColumnString(cursor, "fav");


                // Fields do not follow their names here: _id goes into translatedText and fav into
                // sourceText. ConfirmRemoveListener parses translatedText back as the row id, and
                // ItemClickListener passes both on under column-style keys.
                tEntry.translatedText = ID;
                tEntry.sourceLanguage = strLang1;
                tEntry.targetLanguage = strLang2;
                tEntry.sourceTag = tagLang1;
                tEntry.targetTag = tagLang2;
                tEntry.sourceText = Fav;
                translationHistory.add(tEntry);
                cursor.moveToNext();
            }
        } else {
            emptyView.setText("No Favorite Data Found");
            emptyView.setVisibility(View.VISIBLE);
        }
        // Cursor and helper are closed after reading, whether or not any rows matched.
        cursor.close();
        this.dbHelper.openHelper.close();
        // The static list and the adapter hold this same list, so ItemClickListener's positions
        // index the same entries the rows show.
        TranslatorApp.favorites = translationHistory;
        this.listView.setAdapter(new HistoryAdapter(this, this, TranslatorApp.favorites));
    }

    public class ItemClickListener implements AdapterView.OnItemClickListener{

        private ItemClickListener() {
        }

        @Override
        @SuppressLint("WrongConstant")
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Each extra key matches the column its value came from, so TranslateActivity receives
            // the row as stored.
            Intent go = new Intent(FavoriteActivity.this, TranslateActivity.class);
            go.putExtra("ID", TranslatorApp.favorites.get(position).translatedText);
            go.putExtra("strLang1", TranslatorApp.favorites.get(position).sourceLanguage);
            go.putExtra("strLang2", TranslatorApp.favorites.get(position).targetLanguage);
            go.putExtra("tagLang1", TranslatorApp.favorites.get(position).sourceTag);
            go.putExtra("tagLang2", TranslatorApp.favorites.get(position).targetTag);
            go.putExtra("Fav", TranslatorApp.favorites.get(position).sourceText);
            go.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            FavoriteActivity.this.startActivity(go);
        }
    }

    public class CancelClickListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.cancel();
        }
    }

    public class ConfirmRemoveListener implements DialogInterface.OnClickListener {
        public final DeleteClickListener source;

        public ConfirmRemoveListener(DeleteClickListener deleteClickListener) {
            this.source = deleteClickListener;
        }

        /**
         * Deletes the row whose id is parsed from translatedText at the position captured when the
         * row was drawn, then closes the helper and reloads the list.
         */
        @Override
        public void onClick(DialogInterface dialog, int which) {
            FavoriteActivity.this.dbHelper.openWritable();
            try {
                FavoriteActivity.this.dbHelper.deleteEntry(Integer.parseInt(source.adapter.items.get(source.position).translatedText));
                FavoriteActivity.this.dbHelper.openHelper.close();
                FavoriteActivity.this.loadFavorites();
                Toast.makeText(FavoriteActivity.this, "Remove successfully", Toast.LENGTH_SHORT).show();
            } catch (NumberFormatException e) {
                System.out.println("Could not parse " + e);
            }
        }
    }

    public class DeleteClickListener implements View.OnClickListener{
        public final HistoryAdapter adapter;
        public final int position;

        /**
         * position is fixed when getView runs; after a deletion, loadFavorites rebuilds the list
         * and getView makes new listeners.
         */
        public DeleteClickListener(HistoryAdapter historyAdapter, int position) {
            this.adapter = historyAdapter;
            this.position = position;
        }

        @Override
        @SuppressLint("WrongConstant")
        public void onClick(View v) {
            ((Vibrator) FavoriteActivity.this.getSystemService("vibrator")).vibrate(50);
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this.adapter.context);
            alertDialogBuilder.setTitle("Exit");
            alertDialogBuilder.setMessage("Are you sure you wants to exit?");
            // Only YES deletes; NO just cancels the dialog.
            alertDialogBuilder.setPositiveButton("YES", new ConfirmRemoveListener(this));
            alertDialogBuilder.setNegativeButton("NO", new CancelClickListener());
            alertDialogBuilder.show();

        }
    }

    /**
     * Adapter for the favorite rows; when created by loadFavorites, items is the same list as
     * TranslatorApp.favorites.
     */
    public class HistoryAdapter extends BaseAdapter{
        public final FavoriteActivity activity;
        public Context context;
        public ArrayList<TranslationEntry> items;

        @Override
        public int getCount() {
            return this.items.size();
        }

        @Override
        public Object getItem(int arg0) {
            // getItem yields null and getItemId yields 0, so the list and its listeners work by
            // position alone.
            return null;
        }

        @Override
        public long getItemId(int arg0) {
            return 0;
        }

        public HistoryAdapter(FavoriteActivity activity, Context context, ArrayList<TranslationEntry> items) {
            this.context = context;
            this.items = items;
            this.activity = activity;
        }

        @Override
        public View getView(int pos, View convertView, ViewGroup parent) {
            // Each call inflates a new row without reusing convertView.
            LayoutInflater inflater = (LayoutInflater) this.context.getSystemService("layout_inflater");
            new View(this.context);
            View view = inflater.inflate(R.layout.history_item, null);
            TextView tvLines = (TextView) view.findViewById(R.id.tvHistoryName);
            ImageView delete = (ImageView) view.findViewById(R.id.delete);
            SpannableStringBuilder str = new SpannableStringBuilder();
            // The row text is the sourceLanguage field, a blank line, then the targetLanguage
            // field, with a color span over its full length.
            str.append(new SpannableString(((TranslationEntry) this.items.get(pos)).sourceLanguage.toString() + "\n\n"));

            SpannableString target;

            target = new SpannableString(((TranslationEntry) this.items.get(pos)).targetLanguage.toString());

            target.setSpan(new ForegroundColorSpan(Color.parseColor("#ffffffff")), 0, target.length(), 0);

            str.append(target);
            // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so selectedIndex is used directly as the text
            // size in scaled pixels.
            tvLines.setTextSize(2, TranslatorApp.selectedIndex);
            tvLines.setText(str, TextView.BufferType.SPANNABLE);
            // Each row's delete icon gets a listener bound to this adapter and this position.
            delete.setOnClickListener(new DeleteClickListener(this, pos));
            return view;
        }
    }
}
