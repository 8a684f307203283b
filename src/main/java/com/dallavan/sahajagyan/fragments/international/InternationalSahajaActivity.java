/*
 * Shows a fixed introductory paragraph above a vertical list of rows, each holding a description
 * and a phone number loaded from the web service. onCreate sets up the toolbar, the title font and
 * a RecyclerView whose adapter is bound to arrayList, then requests the
 * "international_sahaja_yoga" data with this activity as the SendDataFromApi listener. sendData
 * parses the reply, appends the rows to that same list and notifies the adapter. The paragraph
 * text is set only when a reply succeeds.
 */
package com.dallavan.sahajagyan.fragments.international;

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
import com.dallavan.sahajagyan.adapter.InternaitonalAdapter;
import com.dallavan.sahajagyan.model.InternationalModel;
import com.dallavan.sahajagyan.retrofit.SendDataFromApi;
import com.dallavan.sahajagyan.retrofit.WebserviceData;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InternationalSahajaActivity extends AppCompatActivity implements SendDataFromApi {

    TextView txt_description;
    /**
     * Placed into txt_description only after a reply whose success equals 1, so until then the
     * view keeps the text from its layout.
     */
    String strIntenationalDescription="All Sahaja Yoga public programs around the world are entirely free of charge and always open to the public. As Shri Mataji Nirmala Devi says, \"Truth cannot be sold, it cannot be purchased\", it is just to be experienced and enjoyed.\n" +
            "Those who experience the peace and joy of this new state of Self Realization and feel its benefits in their lives, naturally have the desire to share this discovery with as many as possible.\n" +
            "One realizes that if more people experienced this connection with their inner Self, the world could become a more beautiful place to live in.\n" +
            "There are many seminars, workshops and programs conducted on a weekly basis around the world and there is no better way to learn Sahaja Yoga than from someone who has experienced it first hand. Calling the center located in your country you will be able to get information about the programs which are closest to you.";
    RecyclerView recyclerView;

    /**
     * Backing list shared with the adapter; rows are appended in place and never cleared, so the
     * adapter must keep this same instance.
     */
    ArrayList<InternationalModel> arrayList;


    InternaitonalAdapter internaitonalAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_international_sahaja);

        Toolbar toolbar = findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        TextView tv = (TextView) findViewById(R.id.txt_title);
        tv.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/MyriadHebrew-BoldIt.otf"));

        txt_description = findViewById(R.id.txt_description);
        arrayList = new ArrayList<>();

        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter gets the list while it is still empty; sendData fills it later and calls
        // notifyDataSetChanged to redraw.
        internaitonalAdapter=new InternaitonalAdapter(this,arrayList);
        recyclerView.setAdapter(internaitonalAdapter);

        getAboutSahajaYoga("international_sahaja_yoga");

    }
    private void getAboutSahajaYoga(String type) {
        WebserviceData webserviceData = new WebserviceData();
        // The activity is passed as both the context and the SendDataFromApi listener; replies
        // delivered to that listener reach sendData or sendError below.
        webserviceData.getData(this, this, type);
    }
    @Override
    public void sendData(String response, String source) throws JSONException {
        Log.i("***resAbout", response);
        // A reply that is not a JSON object, or that lacks "success", "result", "description" or
        // "phone_no", throws JSONException out of this method.
        JSONObject jsonObject = new JSONObject(response);
        int success = jsonObject.getInt("success");
        // Any other success value leaves the list unchanged. Example: a result array of three
        // objects with success 1 appends three rows.
        if (success == 1) {
            JSONArray jsonArray = jsonObject.getJSONArray("result");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject resultObj = jsonArray.getJSONObject(i);
                String description = resultObj.getString("description");
                String phone_no = resultObj.getString("phone_no");

                InternationalModel internationalModel=new InternationalModel();
                internationalModel.setDescription(description);
                internationalModel.setPhone_no(phone_no);
                // Nothing clears the list first, so a second reply would append its rows after the
                // first ones.
                arrayList.add(internationalModel);
            }
            internaitonalAdapter.notifyDataSetChanged();
            txt_description.setText(strIntenationalDescription);

        }
    }


    @Override
    public void sendError(String error) {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        switch (itemId){
            // The up arrow closes the activity, and super still receives the event afterwards.
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without adding items, so the menu has no entries.
        return true;
    }
}
