/*
 * Fetches the programmes of the type named by the launching intent and splits them into two lists
 * by each row's "event" value. onCreate connects each list to its own adapter and sends one
 * request. sendData fills both lists from that single response and notifies both adapters. Rows
 * whose event matches neither value are skipped.
 */
package com.dallavan.sahajagyan.fragments.publicProgram;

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
import com.dallavan.sahajagyan.adapter.RecentProgramAdapter;
import com.dallavan.sahajagyan.adapter.UpcomingBalshaktiAdapter;
import com.dallavan.sahajagyan.model.PublicProgramModel;
import com.dallavan.sahajagyan.model.RecentProgramModel;
import com.dallavan.sahajagyan.retrofit.SendDataFromApi;
import com.dallavan.sahajagyan.retrofit.WebserviceData;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Public programmes: the rows the server has for the "about_flag" extra, upcoming ones as cards
 * and recent ones by name.
 */
public class PublicProgramActivity extends AppCompatActivity implements SendDataFromApi {

    /**
     * Each RecyclerView has its own list and adapter, and only sendData adds to the lists.
     */
    RecyclerView recycler_upcoming, recycler_recent;
    ArrayList<PublicProgramModel> upcomingProgram;
    ArrayList<RecentProgramModel> recentProgram;
    UpcomingBalshaktiAdapter upcomingAdapter;
    RecentProgramAdapter recentAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_public_program);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        TextView txt_title = (TextView) findViewById(R.id.txt_title);
        Typeface bold = Typeface.createFromAsset(getAssets(), "fonts/MyriadHebrew-BoldIt.otf");
        txt_title.setTypeface(bold);

        upcomingProgram = new ArrayList<>();
        recentProgram = new ArrayList<>();

        recycler_upcoming = (RecyclerView) findViewById(R.id.recycler_upcoming);
        recycler_upcoming.setLayoutManager(new LinearLayoutManager(this));
        upcomingAdapter = new UpcomingBalshaktiAdapter(this, upcomingProgram);
        recycler_upcoming.setAdapter(upcomingAdapter);

        recycler_recent = (RecyclerView) findViewById(R.id.recycler_recent);
        recycler_recent.setLayoutManager(new LinearLayoutManager(this));
        recentAdapter = new RecentProgramAdapter(this, recentProgram);
        recycler_recent.setAdapter(recentAdapter);

        // If the intent has no "about_flag" extra, getStringExtra returns null and null is passed
        // on as the request type.
        getPublicProgram(getIntent().getStringExtra("about_flag"));
    }

    private void getPublicProgram(String type) {
        WebserviceData webserviceData = new WebserviceData();
        webserviceData.getData(this, this, type);
    }

    @Override
    public void sendData(String result, String type) throws JSONException {
        Log.i("***resPublicProgram", result);
        JSONObject jsonObject = new JSONObject(result);
        if (jsonObject.getInt("success") == 1) {
            JSONArray resultArray = jsonObject.getJSONArray("result");
            // The lists are not cleared first, so each response adds to what is already shown.
            for (int i = 0; i < resultArray.length(); i++) {
                JSONObject object = resultArray.getJSONObject(i);
                // A row without "event" throws JSONException, which ends the loop before either
                // adapter is notified.
                String event = object.getString("event");
                // An exact, case-sensitive match on the string as written here; a row with any
                // other spelling or case goes into neither list.
                if (event.equals("upcomming")) {
                    PublicProgramModel publicProgramModel = new PublicProgramModel();
                    publicProgramModel.setPhoto(object.getString("photo"));
                    publicProgramModel.setDescription(object.getString("description"));
                    publicProgramModel.setName(object.getString("name"));
                    upcomingProgram.add(publicProgramModel);
                } else if (event.equals("recent")) {
                    RecentProgramModel recentProgramModel = new RecentProgramModel();
                    // The code is stored as one unsplit string; it may hold several ids separated
                    // by commas.
                    recentProgramModel.setYoutube_code(object.getString("youtube_code"));
                    recentProgramModel.setName(object.getString("name"));
                    recentProgramModel.setDescription(object.getString("description"));
                    recentProgram.add(recentProgramModel);
                }
            }
            // Both adapters are notified even when only one list gained rows. With no matching
            // rows, both lists stay empty.
            upcomingAdapter.notifyDataSetChanged();
            recentAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void sendError(String error) {
        Log.i("***resError", error);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating anything, so the options menu exists but is empty.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        // Still passes the item to the superclass after finish().
        return super.onOptionsItemSelected(item);
    }
}
