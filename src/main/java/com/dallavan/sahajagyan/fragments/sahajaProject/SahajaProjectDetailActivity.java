/*
 * Shows one project built entirely from the Intent extras "title", "image_url", "detail",
 * "donation_link" and "website_link"; nothing is fetched from the backend here. Glide loads the
 * image into iv_detail. showLink then either hides each button or makes it open its link through
 * an ACTION_VIEW intent.
 */
package com.dallavan.sahajagyan.fragments.sahajaProject;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.dallavan.sahajagyan.R;

/**
 * One project from its extras: title, image and text, with a donate and a website button that
 * open their links in the browser. A button without a link is hidden.
 */
public class SahajaProjectDetailActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sahaja_project_detail);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        TextView txt_title = (TextView) findViewById(R.id.txt_title);
        Typeface bold = Typeface.createFromAsset(getAssets(), "fonts/MyriadHebrew-BoldIt.otf");
        txt_title.setTypeface(bold);
        txt_title.setText(getIntent().getStringExtra("title"));

        ImageView iv_detail = (ImageView) findViewById(R.id.iv_detail);
        Glide.with(this).load(getIntent().getStringExtra("image_url")).into(iv_detail);
        TextView txt_detail = (TextView) findViewById(R.id.txt_detail);
        txt_detail.setText(getIntent().getStringExtra("detail"));

        // Each button is handled on its own, so a project with only a website link shows just the
        // website button.
        showLink((Button) findViewById(R.id.btn_donate), getIntent().getStringExtra("donation_link"));
        showLink((Button) findViewById(R.id.btn_website), getIntent().getStringExtra("website_link"));
    }

    /**
     * link is final so the click listener can capture it. A null or "" link hides the button with
     * GONE, which also removes its layout space. Any other string is parsed as a Uri only when the
     * button is tapped.
     */
    private void showLink(Button button, final String link) {
        if (link == null || link.isEmpty()) {
            button.setVisibility(View.GONE);
            return;
        }
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow comes in as android.R.id.home and finishes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
