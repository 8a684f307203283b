/*
 * Lists the YouTube videos of one Balshakti category, chosen by the "type" extra that
 * BalshaktiActivity sets on its tiles. The category picks which of BalshaktiActivity's static
 * lists to show and sets the matching title. YoutubeAdapter then renders that list in a vertical
 * RecyclerView. The content is whatever BalshaktiActivity's sendData has filled in, so this screen
 * relies on BalshaktiActivity having been created first.
 */
package com.dallavan.sahajagyan.fragments.balshakti;

import android.graphics.Typeface;
import android.os.Bundle;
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

import java.util.ArrayList;

public class BalshaktiVideoActivity extends AppCompatActivity {

    private RecyclerView recyclerView;
    YoutubeAdapter adapter;
    private ArrayList<YoutubeModel> videoArrayList;
    private String balshaktiType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_balshakti_video);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        TextView txt_title = (TextView) findViewById(R.id.txt_title);
        Typeface bold = Typeface.createFromAsset(getAssets(), "fonts/MyriadHebrew-BoldIt.otf");
        txt_title.setTypeface(bold);
        if(getIntent()!=null){
            balshaktiType=getIntent().getStringExtra("type");
        }
        // The keys match BalshaktiActivity's extras, for example "dram_and_dance" for drama. A
        // type that matches none leaves videoArrayList null and the title unchanged.
        if(balshaktiType.equals("mataji_talk_on_childran")){
            videoArrayList=BalshaktiActivity.matajiTalks;
            txt_title.setText("Mataji talks on Children");
        }
        else if (balshaktiType.equals("activities")){
            videoArrayList=BalshaktiActivity.activitiesBalshakti;
            txt_title.setText("Activities");
        }
        else if (balshaktiType.equals("dram_and_dance")){
            videoArrayList=BalshaktiActivity.dramaAndDance;
            txt_title.setText("Drama Dance");
        }
        else if (balshaktiType.equals("meditation_for_kids")){
            videoArrayList=BalshaktiActivity.meditations;
            txt_title.setText("Meditations for Kids");
        }
        else if (balshaktiType.equals("experiances")){
            videoArrayList=BalshaktiActivity.experiences;
            txt_title.setText("Experiences");
        }
        else if(balshaktiType.equals("kids_songs_bhajan")){
            videoArrayList=BalshaktiActivity.kidsSongs;
            txt_title.setText("Kids Songs/Bhajans");
        }
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view_youtube);
        recyclerView.setHasFixedSize(true);
        // use a linear layout manager
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter receives BalshaktiActivity's list object itself; no copy is made here.
        adapter = new YoutubeAdapter(this, videoArrayList);
        recyclerView.setAdapter(adapter);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // No menu items are added; only the up arrow acts.
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The up arrow closes this screen; the call to super still runs afterwards.
                finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
