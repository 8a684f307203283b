/*
 * Builds a video list entirely from intent extras, with no server call. The title and description
 * are shown directly. The "youtube_code" extra is split into one YoutubeModel for each id, each
 * titled with the programme name, and the list is handed to YoutubeAdapter.
 */
package com.dallavan.sahajagyan.fragments.publicProgram;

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

/**
 * One recent programme from the "name", "description" and "youtube_code" extras. The code holds
 * one video id or several separated by commas; each gives one row.
 */
public class RecentVideoListActivity extends AppCompatActivity {

    RecyclerView recyclerView;
    ArrayList<YoutubeModel> videoArrayList;
    YoutubeAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recent_video_list);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        TextView txt_title = (TextView) findViewById(R.id.txt_title);
        Typeface bold = Typeface.createFromAsset(getAssets(), "fonts/MyriadHebrew-BoldIt.otf");
        txt_title.setTypeface(bold);

        String name = getIntent().getStringExtra("name");
        // Replaces the toolbar title text with the programme name; without the extra the title
        // shows empty.
        txt_title.setText(name);
        TextView txt_description = (TextView) findViewById(R.id.txt_description);
        txt_description.setText(getIntent().getStringExtra("description"));

        videoArrayList = new ArrayList<>();
        // Example: "abc, def" splits into "abc" and " def", which are trimmed to "abc" and "def",
        // giving two rows. String.split drops trailing empty parts, so "abc," gives one row. A
        // missing extra makes getStringExtra return null, and the split then throws
        // NullPointerException.
        for (String youtubeId : getIntent().getStringExtra("youtube_code").split(",")) {
            YoutubeModel youtubeModel = new YoutubeModel();
            youtubeModel.setYoutubeId(youtubeId.trim());
            // Every row gets the programme name, not a title of its own for that video.
            youtubeModel.setTitle(name);
            videoArrayList.add(youtubeModel);
        }

        recyclerView = (RecyclerView) findViewById(R.id.recycler_view_youtube);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new YoutubeAdapter(this, videoArrayList);
        // The list is complete before the adapter is set, so no notify is needed.
        recyclerView.setAdapter(adapter);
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
