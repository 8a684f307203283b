/*
 * Shows one upcoming item passed in by the screen that launched it. The intent's "toolbar_name",
 * "image_url" and "detail" extras fill a title, an image loaded through Glide and a text body. The
 * toolbar's up arrow finishes the activity and returns to that caller. The rewarded-video listener
 * methods have empty bodies, so ad events change nothing on this screen.
 */
package com.dallavan.sahajagyan.fragments.balshakti;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.dallavan.sahajagyan.R;

public class UpcomingBalshaktiActivity extends AppCompatActivity implements RewardedVideoAdListener {

    private ImageView iv_detail;
    private TextView txt_title, txt_detail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upcomming_balshakti);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        iv_detail = findViewById(R.id.iv_detail);
        txt_detail = findViewById(R.id.txt_detail);
        txt_title = findViewById(R.id.txt_title);

        // The title keeps the text from the layout when the extra is absent, because only a
        // non-null value replaces it.
        if (getIntent().getStringExtra("toolbar_name") != null) {
            txt_title.setText(getIntent().getStringExtra("toolbar_name"));
        }

        // The title font is loaded from the app's assets each time the screen is created; if the
        // asset path is not found, createFromAsset throws.
        Typeface face = Typeface.createFromAsset(getAssets(), "fonts/MyriadHebrew-BoldIt.otf");
        txt_title.setTypeface(face);

        // These two extras are used without a null check, unlike the title.
        String imageUrl = getIntent().getStringExtra("image_url");
        String detail = getIntent().getStringExtra("detail");

        // Glide gets the application context, so the image load is tied to the app's lifetime
        // rather than to this activity's.
        Glide.with(getApplicationContext()).load(imageUrl).into(iv_detail);
        txt_detail.setText(detail);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // No menu items are inflated here; returning true still lets the menu be shown.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        // The home id is the up arrow enabled in onCreate; finishing closes this screen before the
        // superclass also sees the item.
        if (id == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRewardedVideoAdLoaded() {

    }

    @Override
    public void onRewardedVideoAdOpened() {

    }

    @Override
    public void onRewardedVideoStarted() {

    }

    @Override
    public void onRewardedVideoAdClosed() {

    }

    @Override
    public void onRewarded(RewardItem rewardItem) {

    }

    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {

    }

    @Override
    public void onRewardedVideoCompleted() {

    }

    private void loadRewardedVideoAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
    }
}
