/*
 * Fetches the Group Sadhana centres from the server and lists them. onCreate gives CentersAdapter
 * an empty list and requests "group_sadhana". sendData turns each result row into a CentersModel
 * with name, address, day, time and contact number, adds it to that same list and notifies the
 * adapter once at the end.
 */
package com.dallavan.sahajagyan.fragments.groupsadhana;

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
import com.dallavan.sahajagyan.adapter.CentersAdapter;
import com.dallavan.sahajagyan.model.CentersModel;
import com.dallavan.sahajagyan.retrofit.SendDataFromApi;
import com.dallavan.sahajagyan.retrofit.WebserviceData;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Group Sadhana: the centres the server has, each with its day, time and contact.
 */
public class GroupSadhanaActivity extends AppCompatActivity implements SendDataFromApi {

    RecyclerView recyclerView;
    ArrayList<CentersModel> arrayList;
    CentersAdapter centersAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_sadhana);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        TextView txt_title = (TextView) findViewById(R.id.txt_title);
        // The font asset is loaded again on every onCreate; a missing file makes createFromAsset
        // throw.
        Typeface bold = Typeface.createFromAsset(getAssets(), "fonts/MyriadHebrew-BoldIt.otf");
        txt_title.setTypeface(bold);

        arrayList = new ArrayList<>();
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        centersAdapter = new CentersAdapter(this, arrayList);
        recyclerView.setAdapter(centersAdapter);

        // Sends the only request this screen makes; its reply comes back to sendData.
        getCenters("group_sadhana");
    }

    private void getCenters(String type) {
        WebserviceData webserviceData = new WebserviceData();
        webserviceData.getData(this, this, type);
    }

    @Override
    public void sendData(String result, String type) throws JSONException {
        Log.i("***resCenters", result);
        JSONObject jsonObject = new JSONObject(result);
        // Any value other than 1 leaves the list empty; a missing "success" throws JSONException.
        if (jsonObject.getInt("success") == 1) {
            JSONArray resultArray = jsonObject.getJSONArray("result");
            for (int i = 0; i < resultArray.length(); i++) {
                JSONObject object = resultArray.getJSONObject(i);
                CentersModel centersModel = new CentersModel();
                // All five keys must be present. A missing one throws, which ends the loop with
                // the earlier centres added but not yet shown, because the notify below is
                // skipped.
                centersModel.setName(object.getString("name"));
                centersModel.setAddress(object.getString("address"));
                centersModel.setDay(object.getString("day"));
                centersModel.setTime(object.getString("time"));
                centersModel.setContact_no(object.getString("contact_no"));
                arrayList.add(centersModel);
            }
            // The list is added to and never cleared, so one notify after the loop shows every
            // centre from this response at once.
            centersAdapter.notifyDataSetChanged();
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
