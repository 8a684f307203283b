/*
 * Sends one request keyed by the "about_flag" extra and splits the result rows by their type
 * field. "about" rows are joined into the description text. "award" rows become AwardModel items
 * in one horizontal list, and "quote" rows become PublicProgramModel items in a second. Both lists
 * are created empty and bound to their adapters in onCreate, so sendData only appends, then
 * notifies each adapter once.
 */
package com.dallavan.sahajagyan.fragments.aboutMataji;

import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dallavan.sahajagyan.R;
import com.dallavan.sahajagyan.adapter.AwardAdapter;
import com.dallavan.sahajagyan.adapter.QuotesAdapter;
import com.dallavan.sahajagyan.model.AwardModel;
import com.dallavan.sahajagyan.model.PublicProgramModel;
import com.dallavan.sahajagyan.retrofit.SendDataFromApi;
import com.dallavan.sahajagyan.retrofit.WebserviceData;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The text about Shri Mataji, her awards and her quotes, all from one request. Each row's "type"
 * ("about", "award" or "quote") says where it goes.
 */
public class AboutMatajiActivity extends AppCompatActivity implements SendDataFromApi {

    TextView txt_description;
    RecyclerView recyclerView_award, recyclerView_quotes;
    /**
     * Owned by this activity and shared by reference with awardAdapter. Only sendData appends to
     * it.
     */
    ArrayList<AwardModel> awardList;
    /**
     * Quotes reuse PublicProgramModel for their description and photo.
     */
    ArrayList<PublicProgramModel> quotesList;
    AwardAdapter awardAdapter;
    QuotesAdapter quotesAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_mataji);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        TextView txt_title = findViewById(R.id.txt_title);
        txt_title.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/MyriadHebrew-BoldIt.otf"));

        txt_description = findViewById(R.id.txt_description);
        awardList = new ArrayList<>();
        quotesList = new ArrayList<>();

        recyclerView_award = findViewById(R.id.recyclerView_award);
        // Horizontal, so the awards scroll sideways in a single strip; the quotes list below does
        // the same.
        recyclerView_award.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        awardAdapter = new AwardAdapter(this, awardList);
        recyclerView_award.setAdapter(awardAdapter);

        recyclerView_quotes = findViewById(R.id.recyclerView_quotes);
        recyclerView_quotes.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        quotesAdapter = new QuotesAdapter(this, quotesList);
        recyclerView_quotes.setAdapter(quotesAdapter);

        // Same key mechanism as AboutActivity: the caller's extra picks what the server returns.
        getAboutSahajaYoga(getIntent().getStringExtra("about_flag"));
    }

    private void getAboutSahajaYoga(String about_flag) {
        new WebserviceData().getData(this, this, about_flag);
    }

    @Override
    public void sendData(String response, String source) throws JSONException {
        Log.i("***resAboutMataji", response);
        JSONObject jsonObject = new JSONObject(response);
        if (jsonObject.getInt("success") == 1) {
            JSONArray jsonArray = jsonObject.getJSONArray("result");
            StringBuilder text = new StringBuilder();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject object = jsonArray.getJSONObject(i);
                // type and description are read for every row. A row missing either key throws,
                // even if its type would have been skipped.
                String type = object.getString("type");
                String description = object.getString("description");
                // This is an exact, case-sensitive match. A row with any other type, such as
                // "Award", falls through all three branches and is dropped.
                if (type.equals("about")) {
                    // The check uses the text built so far, not the loop index, because award and
                    // quote rows in between add no text. For rows about "A", award, about "B", the
                    // result is "A\n\nB".
                    if (text.length() > 0) {
                        text.append("\n\n");
                    }
                    text.append(description);
                } else if (type.equals("award")) {
                    AwardModel awardModel = new AwardModel();
                    awardModel.setDescription(description);
                    // Only award and quote rows need a photo key; about rows are never asked for
                    // one.
                    awardModel.setPhoto(object.getString("photo"));
                    awardList.add(awardModel);
                } else if (type.equals("quote")) {
                    PublicProgramModel publicProgramModel = new PublicProgramModel();
                    publicProgramModel.setDescription(description);
                    publicProgramModel.setPhoto(object.getString("photo"));
                    quotesList.add(publicProgramModel);
                }
            }
            // The views are updated once, after the loop, and only on success. Otherwise the
            // description stays empty and both strips stay blank.
            txt_description.setText(text);
            awardAdapter.notifyDataSetChanged();
            quotesAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void sendError(String error) {
        Log.i("***resError", error);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true without inflating anything shows an empty options menu.
        return true;
    }
}
