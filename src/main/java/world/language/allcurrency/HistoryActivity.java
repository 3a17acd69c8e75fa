/*
 * Shows saved translation records from the "translator" table as a list. The user can open a
 * record in TranslateActivity or delete it after a confirm dialog. loadHistory reads every row
 * into TranslationEntry objects, publishes that list as the shared TranslatorApp.history and binds
 * a new HistoryAdapter to it, so list positions, adapter items and the static list refer to the
 * same entries. Each row's delete icon gets a DeleteClickListener holding its position; confirming
 * passes that to RemoveClickListener, which deletes the row by id and calls loadHistory again. The
 * list is reloaded in onCreate, onRestart and onResume.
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

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import common.util.db.helpers.CursorHelper;

import translator.app.TranslationEntry;
import translator.app.TranslatorApp;
import translator.app.TranslatorDatabase;

import java.util.ArrayList;

public class HistoryActivity extends AppCompatActivity
{
    /**
     * Opened before each read or delete and closed afterwards through openHelper, not held open
     * between calls.
     */
    public TranslatorDatabase db;

    public TextView emptyView;
    public ListView historyList;

    /**
     * Negative-button handler: it only dismisses the dialog and leaves the record in place.
     */
    public class CancelClickListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.cancel();
        }
    }

    /**
     * Created per row in getView, capturing the adapter and the row's position at bind time; that
     * position matches the list only until loadHistory replaces it.
     */
    public class DeleteClickListener
            implements View.OnClickListener {
        public final HistoryAdapter adapter;
        public final int position;

        public DeleteClickListener(HistoryAdapter historyAdapter, int itemPosition) {
            this.adapter = historyAdapter;
            this.position = itemPosition;
        }

        /**
         * Gives 50 ms of haptic feedback, then asks for confirmation; only the positive button
         * deletes, through a RemoveClickListener that reads this listener's adapter and position.
         */
        @Override
        @SuppressLint({"WrongConstant"})
        public void onClick(View view) {
            ((Vibrator) HistoryActivity.this.getSystemService("vibrator")).vibrate(50);
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(adapter.context);
            alertDialogBuilder.setTitle("Exit");
            alertDialogBuilder
                    .setMessage("Are you sure you wants to exit?")
                    .setPositiveButton("YES", new RemoveClickListener(this))
                    .setNegativeButton("NO", new HistoryActivity.CancelClickListener());
            alertDialogBuilder.show();
        }
    }

    public class RemoveClickListener implements DialogInterface.OnClickListener
    {
        public final DeleteClickListener deleteListener;

        public RemoveClickListener(DeleteClickListener deleteClickListener) {
            deleteListener = deleteClickListener;
        }

        /**
         * Deletes the row whose _id is the tapped entry's translatedText, closes the helper, then
         * calls loadHistory so the list and TranslatorApp.history are rebuilt without it. If that
         * text is not an integer, the NumberFormatException is caught and printed, and neither the
         * reload nor the toast happens.
         */
        @Override
        public void onClick(DialogInterface dialog, int which) {
            HistoryActivity.this.db.openWritable();
            try {
                // The entry id is stored as text
                HistoryActivity.this.db.deleteEntry(Integer.parseInt(deleteListener.adapter.items.get(deleteListener.position).translatedText));
                HistoryActivity.this.db.openHelper.close();
                HistoryActivity.this.loadHistory();
                Toast.makeText(HistoryActivity.this, "Remove successfully", Toast.LENGTH_SHORT).show();
            } catch (NumberFormatException e) {
                System.out.println("Could not parse " + e);
            }
        }
    }

    public class ItemClickListener implements AdapterView.OnItemClickListener
    {
        /**
         * Position i indexes TranslatorApp.history, which is the same list the adapter shows. The
         * tapped row's fields are passed as extras: its _id under "ID", language names under
         * strLang1/strLang2, tags under tagLang1/tagLang2 and the fav column under "Fav".
         */
        @Override
        @SuppressLint({"WrongConstant"})
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long id) {
            Intent intent = new Intent(HistoryActivity.this, TranslateActivity.class);
            intent.putExtra("ID", TranslatorApp.history.get(i).translatedText);
            intent.putExtra("strLang1", TranslatorApp.history.get(i).sourceLanguage);
            intent.putExtra("strLang2", TranslatorApp.history.get(i).targetLanguage);
            intent.putExtra("tagLang1", TranslatorApp.history.get(i).sourceTag);
            intent.putExtra("tagLang2", TranslatorApp.history.get(i).targetTag);
            intent.putExtra("Fav", TranslatorApp.history.get(i).sourceText);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
    }

    /**
     * Inflates a fresh R.layout.history_item for every row and ignores the recycled view passed
     * in; getItem and getItemId return null and 0, so row data is read from items directly.
     */
    public class HistoryAdapter extends BaseAdapter
    {
        public Context context;
        public final HistoryActivity activity;
        /**
         * Same list object as TranslatorApp.history after loadHistory; rows are removed by
         * reloading, not by editing this list.
         */
        public ArrayList<TranslationEntry> items;

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int arg0) {
            return null;
        }

        @Override
        public long getItemId(int arg0) {
            return 0;
        }

        public HistoryAdapter(HistoryActivity historyActivity, Context context, ArrayList<TranslationEntry> arrayList) {
            activity = historyActivity;
            this.context = context;
            items = arrayList;
        }

        @Override
        public View getView(int position, View arg1, ViewGroup arg2) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            new View(context);
            View gridView = inflater.inflate(R.layout.history_item, null);
            TextView textView = (TextView) gridView.findViewById(R.id.tvHistoryName);
            ImageView imageView = (ImageView) gridView.findViewById(R.id.delete);
            // First line plain, second line in white
            SpannableStringBuilder cs = new SpannableStringBuilder();
            // Row text is the source-language value, a blank line, then the target-language value
            // coloured opaque white by a span over its full length.
            cs.append(new SpannableString(items.get(position).sourceLanguage.toString() + "\n\n"));
            SpannableString ss2 = new SpannableString(items.get(position).targetLanguage.toString());
            ss2.setSpan(new ForegroundColorSpan(Color.parseColor("#ffffffff")), 0, ss2.length(), 0);
            cs.append(ss2);
            // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so TranslatorApp.selectedIndex is used
            // directly as the font size in sp.
            textView.setTextSize(2, TranslatorApp.selectedIndex);
            textView.setText(cs, TextView.BufferType.SPANNABLE);
            // Each row gets its own listener, bound to that row's position for deletion.
            imageView.setOnClickListener(new HistoryActivity.DeleteClickListener(HistoryActivity.HistoryAdapter.this, position));
            return gridView;
        }
    }

    /**
     * Rebuilds the list from scratch. It reads every row of "translator" on a readable connection
     * and copies each row's columns into a TranslationEntry. It then closes the cursor and helper,
     * replaces TranslatorApp.history and sets a new adapter. With zero rows, the empty-state text
     * is shown and the list gets an empty adapter.
     */
    public final void loadHistory() {
        historyList = (ListView) findViewById(R.id.list);

        TranslatorApp.history = new ArrayList<TranslationEntry>();
        TranslatorApp.history.clear();
        ArrayList<TranslationEntry> arrayList = new ArrayList<>();
        db.openReadable();
        Cursor cursor = db.database.rawQuery("select * from translator", null);
        // moveToFirst followed by one moveToNext per iteration visits exactly getCount rows; with
        // 3 rows, iterations 0, 1 and 2 read rows one to three.
        cursor.moveToFirst();
        if (cursor.getCount() > 0) {
            emptyView.setVisibility(View.GONE);
            for (int i = 0; i < cursor.getCount(); i++) {
                TranslationEntry translationEntry = new TranslationEntry();
                String take = CursorHelper.getColumnString(cursor, "_id");
                String take2 = CursorHelper.getColumnString(cursor, "strlang1");
                String take3 = CursorHelper.getColumnString(cursor, "strlang2");
                String take4 = CursorHelper.getColumnString(cursor, "taglang1");
                String take5 = CursorHelper.getColumnString(cursor, "taglang2");
                String take6 = CursorHelper.getColumnString(cursor, "fav");
                // _id goes into translatedText, strlang1/strlang2 into the language fields,
                // taglang1/taglang2 into the tags, and fav into sourceText.
                translationEntry.translatedText = take;
                translationEntry.sourceLanguage = take2;
                translationEntry.targetLanguage = take3;
                translationEntry.sourceTag = take4;
                translationEntry.targetTag = take5;
                translationEntry.sourceText = take6;
                arrayList.add(translationEntry);
                cursor.moveToNext();
            }
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
        cursor.close();
        db.openHelper.close();
        // The static list and the adapter share this one instance, which ItemClickListener relies
        // on when it maps a clicked position to an entry.
        TranslatorApp.history = arrayList;
        historyList.setAdapter(new HistoryAdapter(this,
                this, TranslatorApp.history));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_history);

        AdView mAdView = (AdView) findViewById(R.id.banner_container);
        mAdView.loadAd(new AdRequest.Builder().build());


        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setTitle(Html.fromHtml("<font color='#ffffff'>History List</font>"));
        }
        // db and emptyView must be set before the first loadHistory call, which uses both.
        db = new TranslatorDatabase(this);
        emptyView = (TextView) findViewById(R.id.tvHistory);

        historyList = (ListView) findViewById(R.id.lvFavorite);
        // Load errors such as a failing query are printed, and the screen stays without rows
        // instead of the activity stopping.
        try {
            loadHistory();
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        historyList.setOnItemClickListener(new ItemClickListener());
    }

    @Override
    public View onCreateView(View view, String str, Context context, AttributeSet attrs) {
        return super.onCreateView(view, str, context, attrs);
    }

    @Override
    public View onCreateView(String str, Context context, AttributeSet attrs) {
        return super.onCreateView(str, context, attrs);
    }

    @Override
    public void onRestart() {
        super.onRestart();
        try {
            loadHistory();
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so on first launch the list is loaded twice;
        // later returns reload it to pick up rows changed elsewhere.
        try {
            loadHistory();
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

}
