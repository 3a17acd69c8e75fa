/*
 * Lists currencies in a vertical RecyclerView with dividers, fed by three lists from Currencies,
 * and reports back to its caller when closed. The done button, the up arrow and the back button
 * each set RESULT_OK with an empty intent and finish.
 */
package world.language.allcurrency.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import app.model.Currencies;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.List;

import app.adapter.FavoritesAdapter;
import world.language.allcurrency.R;

public class FavoritesActivity extends AppCompatActivity {

    /**
     * Filled in onCreate from Currencies.flags(), names() and codes(), and passed to
     * FavoritesAdapter in the order ids, texts, tags.
     */
    public List<Integer> favoriteIds;
    public List<String> favoriteTexts;


    public List<String> favoriteTags;


    public RecyclerView recyclerView;
    public FavoritesAdapter adapter;
    public Button doneButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favorites);

        // Hides the status bar while this screen is shown.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        getSupportActionBar().setTitle("Favorites Currency");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

         AdView mAdView11 = findViewById(R.id.banner);
        mAdView11.loadAd(new AdRequest.Builder().build());

        recyclerView =  findViewById(R.id.favorites_recycler_view);
        doneButton =  findViewById(R.id.done);


        favoriteTags = Currencies.codes();

        favoriteTexts = Currencies.names();

        favoriteIds = Currencies.flags();

        // The adapter also receives this activity as its context.
        adapter = new FavoritesAdapter(favoriteIds, favoriteTexts, favoriteTags, FavoritesActivity.this);

        recyclerView.setLayoutManager(new LinearLayoutManager(FavoritesActivity.this, RecyclerView.VERTICAL, false));
        recyclerView.addItemDecoration(new DividerItemDecoration(FavoritesActivity.this,  RecyclerView.VERTICAL));
        recyclerView.setAdapter(adapter);

        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setResult(RESULT_OK, new Intent());
                finish();
            }
        });

    }

    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // onBackPressed is overridden below, so the up arrow also returns RESULT_OK, and
                // returning true marks the item as handled.
                onBackPressed();
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_OK, new Intent());
        finish();
    }
}
