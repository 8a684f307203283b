/*
 * Shows a vertical list of project cards fetched from the backend. onCreate styles the toolbar
 * title, hands an empty list to SahajaProjectAdapter, then asks WebserviceData for type
 * "sahaja_project". The answer comes back later through sendData, which turns each row into a
 * PublicProgramModel, appends it and refreshes the adapter. Failures arrive at sendError and are
 * only logged, so the list then stays empty.
 */
package com.dallavan.sahajagyan.fragments.sahajaProject;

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
import com.dallavan.sahajagyan.adapter.SahajaProjectAdapter;
import com.dallavan.sahajagyan.model.PublicProgramModel;
import com.dallavan.sahajagyan.retrofit.SendDataFromApi;
import com.dallavan.sahajagyan.retrofit.WebserviceData;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sahaja projects: photo, name and description cards from the server.
 */
public class SahajaProjectActivity extends AppCompatActivity implements SendDataFromApi {

    RecyclerView recyclerView;
    /**
     * Created empty in onCreate and handed to the adapter; sendData only appends to it and then
     * notifies the adapter.
     */
    ArrayList<PublicProgramModel> arrayList;
    SahajaProjectAdapter sahajaProjectAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sahaja_project);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        TextView txt_title = (TextView) findViewById(R.id.txt_title);
        Typeface bold = Typeface.createFromAsset(getAssets(), "fonts/MyriadHebrew-BoldIt.otf");
        txt_title.setTypeface(bold);

        arrayList = new ArrayList<>();
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        sahajaProjectAdapter = new SahajaProjectAdapter(this, arrayList);
        recyclerView.setAdapter(sahajaProjectAdapter);

        // Called last, once the list and adapter exist, because the answer lands in sendData,
        // which uses both.
        getProjects("sahaja_project");
    }

    private void getProjects(String type) {
        WebserviceData webserviceData = new WebserviceData();
        // This activity is both the Context that supplies the base URL and the callback, so the
        // request is GET api?type=sahaja_project.
        webserviceData.getData(this, this, type);
    }

    /**
     * Runs on the main thread because WebserviceData posts its callbacks there, so the adapter can
     * be updated directly. For {"success":1,"result":[one row with the five keys]} one card is
     * added, and any other success value adds nothing. A missing key makes getString throw, and
     * WebserviceData reports that JSONException through sendError; rows added before that row stay
     * in the list, but notifyDataSetChanged is not reached.
     */
    @Override
    public void sendData(String result, String type) throws JSONException {
        Log.i("***resProject", result);
        JSONObject jsonObject = new JSONObject(result);
        if (jsonObject.getInt("success") == 1) {
            JSONArray resultArray = jsonObject.getJSONArray("result");
            for (int i = 0; i < resultArray.length(); i++) {
                JSONObject object = resultArray.getJSONObject(i);
                PublicProgramModel publicProgramModel = new PublicProgramModel();
                publicProgramModel.setName(object.getString("name"));
                publicProgramModel.setDescription(object.getString("description"));
                publicProgramModel.setPhoto(object.getString("photo"));
                publicProgramModel.setDonation_link(object.getString("donation_link"));
                publicProgramModel.setWebsite_link(object.getString("website_link"));
                arrayList.add(publicProgramModel);
            }
            sahajaProjectAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void sendError(String error) {
        Log.i("***resError", error);
    }

    /**
     * Returns true with no items inflated, so the toolbar shows just the up arrow.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in onCreate arrives as android.R.id.home and closes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
