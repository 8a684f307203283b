/*
 * Requests the "news_chat" list with this activity as the callback and shows it through
 * ProblemPrayAdapter. onCreate binds an empty list. When success is 1, sendData appends one row
 * per result, with "name" as the name and "message" in the problem field, then notifies once.
 * Errors are only logged.
 */
package com.dallavan.sahajagyan.fragments.chat;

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
import com.dallavan.sahajagyan.adapter.ProblemPrayAdapter;
import com.dallavan.sahajagyan.model.ProblmesPrayModel;
import com.dallavan.sahajagyan.retrofit.SendDataFromApi;
import com.dallavan.sahajagyan.retrofit.WebserviceData;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The news messages from the server, in the order it sends them. Read only.
 */
public class NewsChatActivity extends AppCompatActivity implements SendDataFromApi {

    /**
     * Holds the same arrayList, and is refreshed only from sendData.
     */
    ProblemPrayAdapter problemPrayAdapter;
    /**
     * Created before the adapter in onCreate, and only ever appended to.
     */
    private ArrayList<ProblmesPrayModel> arrayList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_chat);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        TextView txt_title = findViewById(R.id.txt_title);
        txt_title.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/MyriadHebrew-BoldIt.otf"));

        arrayList = new ArrayList<>();
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        problemPrayAdapter = new ProblemPrayAdapter(this, arrayList);
        recyclerView.setAdapter(problemPrayAdapter);

        // One request per onCreate. Rotating the device recreates the activity and fetches the
        // list again.
        new WebserviceData().getData(this, this, "news_chat");
    }

    @Override
    public void sendData(String res, String type) throws JSONException {
        Log.i("***resNews", res);
        JSONObject jsonObject = new JSONObject(res);
        // Any other success value leaves the list empty. A missing "success" or "result" key
        // throws JSONException out of sendData.
        if (jsonObject.getInt("success") == 1) {
            JSONArray jsonArray = jsonObject.getJSONArray("result");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                ProblmesPrayModel problmesPrayModel = new ProblmesPrayModel();
                problmesPrayModel.setName(jsonObject1.getString("name"));
                // The message text goes into the problem field, which ProblemPrayAdapter puts in
                // txt_problem.
                problmesPrayModel.setProblme(jsonObject1.getString("message"));
                arrayList.add(problmesPrayModel);
            }
            // A single notify after the loop redraws all the appended rows at once.
            problemPrayAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void sendError(String err) {
        // The failure is only logged; the list keeps what it had.
        Log.i("***resError", err);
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
        // No items are inflated; returning true only lets the empty menu be shown.
        return true;
    }
}
