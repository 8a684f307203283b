/*
 * Lists treatments fetched from the backend with type "treatment". onCreate replaces the static
 * treatmentArrayList with a new empty list, builds a TreatmentAdapter on it and starts the
 * request. sendData later appends one TreatmentModel per result row and refreshes the adapter.
 * TreatmentDetailActivity reads that same static list by index, so it sees whatever this screen
 * loaded last.
 */
package com.dallavan.sahajagyan.fragments.treatment;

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
import com.dallavan.sahajagyan.adapter.TreatmentAdapter;
import com.dallavan.sahajagyan.model.TreatmentModel;
import com.dallavan.sahajagyan.retrofit.SendDataFromApi;
import com.dallavan.sahajagyan.retrofit.WebserviceData;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Treatments by name. The list is static so that TreatmentDetailActivity can resolve the
 * "position" extra in it.
 */
public class TreatmentActivity extends AppCompatActivity implements SendDataFromApi {

    RecyclerView recyclerView;
    /**
     * Reassigned in every onCreate, so a second instance of this screen empties the list for all
     * readers until its own answer arrives. It is null until the first onCreate in the process.
     */
    public static ArrayList<TreatmentModel> treatmentArrayList;
    TreatmentAdapter treatmentAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_treatment);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        TextView txt_title = (TextView) findViewById(R.id.txt_title);
        Typeface bold = Typeface.createFromAsset(getAssets(), "fonts/MyriadHebrew-BoldIt.otf");
        txt_title.setTypeface(bold);

        treatmentArrayList = new ArrayList<>();
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        treatmentAdapter = new TreatmentAdapter(this, treatmentArrayList);
        recyclerView.setAdapter(treatmentAdapter);

        // Sends GET api?type=treatment; this activity is the Context for the base URL and also
        // receives the answer.
        getTreatment("treatment");
    }

    private void getTreatment(String type) {
        WebserviceData webserviceData = new WebserviceData();
        webserviceData.getData(this, this, type);
    }

    /**
     * Called on the main thread. Only name and description are read from each row: extra keys are
     * ignored, and a missing one throws, which WebserviceData reports through sendError. A success
     * value other than 1 leaves the list as it was. Example: two rows get indices 0 and 1, the
     * positions the detail screen looks up.
     */
    @Override
    public void sendData(String result, String type) throws JSONException {
        Log.i("***resTreatment", result);
        JSONObject jsonObject = new JSONObject(result);
        if (jsonObject.getInt("success") == 1) {
            JSONArray resultArray = jsonObject.getJSONArray("result");
            for (int i = 0; i < resultArray.length(); i++) {
                JSONObject object = resultArray.getJSONObject(i);
                TreatmentModel treatmentModel = new TreatmentModel();
                treatmentModel.setName(object.getString("name"));
                treatmentModel.setDescription(object.getString("description"));
                treatmentArrayList.add(treatmentModel);
            }
            treatmentAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void sendError(String error) {
        Log.i("***resError", error);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
