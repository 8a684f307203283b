/*
 * Lists the videos for one meditation topic chosen on the screen that launched it. onCreate reads
 * the title and the about_flag from the intent. It builds a vertical RecyclerView whose
 * YoutubeAdapter shares videoArrayList, then asks WebserviceData for the topic's videos, passing
 * itself as the SendDataFromApi callback. sendData parses the JSON reply, appends one YoutubeModel
 * per result and notifies the adapter, which redraws from the same list.
 */
package com.dallavan.sahajagyan.fragments.onlyVideo;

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
import com.dallavan.sahajagyan.adapter.YoutubeAdapter;
import com.dallavan.sahajagyan.model.YoutubeModel;
import com.dallavan.sahajagyan.retrofit.SendDataFromApi;
import com.dallavan.sahajagyan.retrofit.WebserviceData;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OnlyVideoActivity extends AppCompatActivity implements SendDataFromApi {

    TextView txt_title;
    /**
     * Each instance's own, so an answer that reaches an instance after it was recreated fills only
     * that instance's list.
     */
    public RecyclerView recyclerView;
    public ArrayList<YoutubeModel> videoArrayList =new ArrayList<>();
    YoutubeAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_only_video);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        TextView txt_title = findViewById(R.id.txt_title);
        Typeface typeface=Typeface.createFromAsset(getAssets(),"fonts/MyriadHebrew-BoldIt.otf");
        txt_title.setTypeface(typeface);

        txt_title = findViewById(R.id.txt_title);
        // The list is replaced before the adapter is built, so the adapter holds this instance;
        // replacing it after that line would detach the adapter from later additions.
        videoArrayList =new ArrayList<>();

        // Without extras the title keeps its layout text; the about_flag read below is then null.
        if (getIntent().getExtras() != null){
            String title = getIntent().getStringExtra("toolbar_name");
            txt_title.setText(title);
        }

        recyclerView = findViewById(R.id.recycler_view_youtube);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        // The adapter keeps this list, so rows appear only after sendData adds to it and calls
        // notifyDataSetChanged.
        adapter= new YoutubeAdapter(this, videoArrayList);
        recyclerView.setAdapter(adapter);

        getAboutSahajaYoga(getIntent().getStringExtra("about_flag"));

    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }
    private void getAboutSahajaYoga(String about_flag) {
        // This activity is passed both as the context and as the callback that receives the reply
        // in sendData.
        new WebserviceData().getMeditationVideo(this,this,"meditation",about_flag);
    }

    @Override
    public void sendData(String res, String type) throws JSONException {
        Log.i("***resVideo",res);
        JSONObject jsonObject = new JSONObject(res);
        // Only a success value of 1 fills the list; any other value leaves it empty, and a missing
        // "success" key throws JSONException.
        if (jsonObject.getInt("success")==1) {
            JSONArray jsonArray = jsonObject.getJSONArray("result");
            // Each result needs name, description and youtube_code; a missing key throws, so
            // earlier entries are added but the adapter is not notified. For example, a result of
            // two complete objects adds two rows.
            for(int i =0; i<jsonArray.length(); i++){
                JSONObject jsonObject1 =  jsonArray.getJSONObject(i);
                String title = jsonObject1.getString("name");
                String description = jsonObject1.getString("description");
                String youTubeCode = jsonObject1.getString("youtube_code");

                YoutubeModel youtubeModel = new YoutubeModel();
                youtubeModel.setYoutubeId(youTubeCode);
                youtubeModel.setTitle(title);
                // The description is stored through setTags.
                youtubeModel.setTags(description);

                videoArrayList.add(youtubeModel);
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void sendError(String err) {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);

    }
}
