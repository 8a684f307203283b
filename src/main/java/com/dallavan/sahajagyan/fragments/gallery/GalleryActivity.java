/*
 * Fetches the gallery items from the server and shows them in a two-column grid. onCreate gives
 * AwardAdapter an empty list and requests "gallery". sendData adds one AwardModel for each result
 * row and then notifies the adapter, which sees the new rows because it holds the same list
 * object.
 */
package com.dallavan.sahajagyan.fragments.gallery;

import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dallavan.sahajagyan.R;
import com.dallavan.sahajagyan.adapter.AwardAdapter;
import com.dallavan.sahajagyan.model.AwardModel;
import com.dallavan.sahajagyan.retrofit.SendDataFromApi;
import com.dallavan.sahajagyan.retrofit.WebserviceData;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The photos from the server with their captions, in AwardAdapter's photo and caption rows.
 */
public class GalleryActivity extends AppCompatActivity implements SendDataFromApi {

    RecyclerView recyclerView;
    ArrayList<AwardModel> arrayList;
    AwardAdapter awardAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        TextView txt_title = findViewById(R.id.txt_title);
        txt_title.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/MyriadHebrew-BoldIt.otf"));

        arrayList = new ArrayList<>();
        recyclerView = findViewById(R.id.recyclerView);
        // Two cells per row, so an odd number of items leaves the last cell of the grid alone on
        // its row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        awardAdapter = new AwardAdapter(this, arrayList);
        recyclerView.setAdapter(awardAdapter);

        getAboutSahajaYoga("gallery");
    }

    /**
     * The type string is passed on unchanged as the request type, and it comes back to sendData as
     * the source.
     */
    private void getAboutSahajaYoga(String type) {
        new WebserviceData().getData(this, this, type);
    }

    @Override
    public void sendData(String response, String source) throws JSONException {
        Log.i("***resGallery", response);
        // A body that is not JSON, or has no numeric "success", throws JSONException to the
        // caller.
        JSONObject jsonObject = new JSONObject(response);
        if (jsonObject.getInt("success") == 1) {
            JSONArray jsonArray = jsonObject.getJSONArray("result");
            // The list is not cleared first, so each response is added after whatever is already
            // shown.
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject object = jsonArray.getJSONObject(i);
                AwardModel awardModel = new AwardModel();
                // Both keys are required. A row without one throws, which stops the loop with the
                // earlier rows added but the adapter not notified.
                awardModel.setDescription(object.getString("description"));
                awardModel.setPhoto(object.getString("photo"));
                arrayList.add(awardModel);
            }
            // One notify after the loop redraws the whole grid once, however many rows were added.
            awardAdapter.notifyDataSetChanged();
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
        // Returns true without inflating anything, so the options menu exists but is empty.
        return true;
    }
}
