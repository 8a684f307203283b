/*
 * Displays one item whose content comes entirely from intent extras; only the image is fetched,
 * which Glide loads into iv_image. The detail text is kept in a field so that the share action,
 * when its menu was inflated, can send it as plain text through the system chooser.
 */
package com.dallavan.sahajagyan.fragments.sahajaProject;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.dallavan.sahajagyan.R;

/**
 * One item in full: the "toolbar_name" title, the "image_url" image and the "detail" text. The
 * share action is there only when "isShowShare" is true.
 */
public class ProjectDetailActivity extends AppCompatActivity {

    boolean isShowShare;
    String detail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_detail);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        TextView txt_title = findViewById(R.id.txt_title);
        txt_title.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/MyriadHebrew-BoldIt.otf"));
        txt_title.setText(getIntent().getStringExtra("toolbar_name"));

        // Defaults to false when the extra is missing, which hides the share action.
        isShowShare = getIntent().getBooleanExtra("isShowShare", false);
        detail = getIntent().getStringExtra("detail");

        ImageView iv_image = findViewById(R.id.iv_image);
        // Glide.with(this) ties the image request to this activity's lifecycle.
        Glide.with(this).load(getIntent().getStringExtra("image_url")).into(iv_image);
        TextView txt_detail = findViewById(R.id.txt_detail);
        txt_detail.setText(detail);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (isShowShare) {
            getMenuInflater().inflate(R.menu.menu_project_detail, menu);
        }
        // Returns true either way, so the menu is shown, empty when sharing is off.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        } else if (item.getItemId() == R.id.action_share) {
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("text/plain");
            // The text comes from the "detail" extra; if it was missing, the shared text is null.
            share.putExtra(Intent.EXTRA_TEXT, detail);
            // createChooser asks the system to show the app picker each time instead of using a
            // default app.
            startActivity(Intent.createChooser(share, "Share via"));
        }
        // Both branches still pass the item to the superclass and return its result.
        return super.onOptionsItemSelected(item);
    }
}
