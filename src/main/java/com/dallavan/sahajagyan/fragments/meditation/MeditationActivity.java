/*
 * Shows six meditation topics and sends the user to a topic's video list, playing a rewarded video
 * ad first when one is ready. onCreate sets up the toolbar, starts loading the ad and wires each
 * button. A tap stores the topic key in selectedActivity, then either shows the ad or calls
 * onVideoAdClosed at once. When a shown ad closes, the SDK calls onRewardedVideoAdClosed, which
 * reaches the same onVideoAdClosed, so the topic opens on both paths. onVideoAdClosed turns the
 * key into a title and a flag for OnlyVideoActivity. The other ad callbacks only log.
 */
package com.dallavan.sahajagyan.fragments.meditation;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.dallavan.sahajagyan.R;
import com.dallavan.sahajagyan.fragments.onlyVideo.OnlyVideoActivity;

/**
 * Registers itself as the ad listener in onCreate, so the ad SDK calls back into this instance
 * until onDestroy detaches it.
 */
public class MeditationActivity extends AppCompatActivity implements RewardedVideoAdListener {
    ImageView btn_regular,btn_bandhan,btn_balancing,btn_raga,btn_mahamantra,btn_kundalini;
    private static final String TAG = "MeditationActivity";
    private RewardedVideoAd mAd;
    /**
     * Key of the last tapped topic, read by onVideoAdClosed. Every button sets it before showing
     * the ad or calling onVideoAdClosed, and that method calls equals on it, so it must never be
     * null there; it is kept in the saved state for an ad that closes after the screen was
     * recreated.
     */
    private String selectedActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meditation);
        // Restores the key only after recreation; on a fresh start it stays null until a button is
        // tapped.
        if (savedInstanceState != null) {
            selectedActivity = savedInstanceState.getString("selectedActivity");
        }
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        TextView txt_title = findViewById(R.id.txt_title);
        Typeface typeface=Typeface.createFromAsset(getAssets(),"fonts/MyriadHebrew-BoldIt.otf");
        txt_title.setTypeface(typeface);

        // The listener is set before loading so no load callback is missed.
        mAd = MobileAds.getRewardedVideoAdInstance(this);
        mAd.setRewardedVideoAdListener(this);
        // Loading is only requested here, so isLoaded stays false until onRewardedVideoAdLoaded; a
        // tap before then skips the ad and opens the videos directly.
        loadRewardedVideoAd();

        btn_regular = findViewById(R.id.btn_regular);
        btn_bandhan = findViewById(R.id.btn_bandhan);
        btn_balancing = findViewById(R.id.btn_balancing);
        btn_raga = findViewById(R.id.btn_raga);
        btn_mahamantra = findViewById(R.id.btn_mahamantra);
        btn_kundalini = findViewById(R.id.btn_kundalini);

        // Each of the six listeners follows the same pattern and differs only in the key, which
        // must match one branch of onVideoAdClosed or the tap does nothing.
        btn_regular.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The key is stored before show, because the ad closes later and
                // onRewardedVideoAdClosed reads it then.
                selectedActivity = "sahaja_yoga_followup";
                if (mAd.isLoaded()) {
                    mAd.show();
                } else {
                    // No ad is ready, so the video screen opens straight away without waiting for
                    // a load.
                    onVideoAdClosed();
                }
            }
        });

        btn_bandhan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedActivity = "how_to_take_bandhan";
                if (mAd.isLoaded()) {
                    mAd.show();
                } else {
                    onVideoAdClosed();
                }
            }
        });

        btn_balancing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedActivity = "balancing";
                if (mAd.isLoaded()) {
                    mAd.show();
                } else {
                    onVideoAdClosed();
                }
            }
        });

        btn_raga.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedActivity = "raga_for_Chakras";
                if (mAd.isLoaded()) {
                    mAd.show();
                } else {
                    onVideoAdClosed();
                }
            }
        });

        btn_mahamantra.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedActivity = "mantra_and_mahamantra";
                if (mAd.isLoaded()) {
                    mAd.show();
                } else {
                    onVideoAdClosed();
                }
            }
        });

        btn_kundalini.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedActivity = "affirmation_for_rising_the_kundalini";
                if (mAd.isLoaded()) {
                    mAd.show();
                } else {
                    onVideoAdClosed();
                }
            }
        });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Pairs with the restore in onCreate under the same "selectedActivity" key.
        outState.putString("selectedActivity", selectedActivity);
    }

    /**
     * The ad instance is shared, so it must keep this finished screen neither as its listener nor
     * as its context.
     */
    @Override
    protected void onDestroy() {
        mAd.setRewardedVideoAdListener(null);
        mAd.destroy(this);
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes this screen and returns to the one below it.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);

    }

    /**
     * Maps the stored key to two extras for OnlyVideoActivity: toolbar_name for its title and
     * about_flag for its server request. For example, "how_to_take_bandhan" gives the title
     * "Bandhan" and passes the key itself as about_flag. A key matching no branch starts nothing.
     */
    private void onVideoAdClosed() {
        if (selectedActivity.equals("sahaja_yoga_followup")) {
            // The application context is enough to build an explicit intent; the launch itself
            // goes through this activity's startActivity.
            Intent intent = new Intent(getApplicationContext(), OnlyVideoActivity.class);
            intent.putExtra("toolbar_name","Regular Meditation" );
            intent.putExtra("about_flag","sahaja_yoga_followup" );
            startActivity(intent);
        } else if (selectedActivity.equals("how_to_take_bandhan")) {
            Intent intent = new Intent(getApplicationContext(), OnlyVideoActivity.class);
            intent.putExtra("toolbar_name","Bandhan" );
            intent.putExtra("about_flag","how_to_take_bandhan" );
            startActivity(intent);
        } else if (selectedActivity.equals("balancing")) {
            Intent intent = new Intent(getApplicationContext(), OnlyVideoActivity.class);
            intent.putExtra("toolbar_name", "Balancing");
            intent.putExtra("about_flag", "balancing");
            startActivity(intent);
        } else if (selectedActivity.equals("raga_for_Chakras")) {
            Intent intent = new Intent(getApplicationContext(), OnlyVideoActivity.class);
            intent.putExtra("toolbar_name", "Raga for Chakras");
            intent.putExtra("about_flag", "raga_for_Chakras");
            startActivity(intent);
        } else if (selectedActivity.equals("mantra_and_mahamantra")) {
            Intent intent = new Intent(getApplicationContext(), OnlyVideoActivity.class);
            intent.putExtra("toolbar_name", "Mantra & Mahamantra");
            intent.putExtra("about_flag", "mantra_and_mahamantra");
            startActivity(intent);
        } else if (selectedActivity.equals("affirmation_for_rising_the_kundalini")) {
            Intent intent = new Intent(getApplicationContext(), OnlyVideoActivity.class);
            intent.putExtra("toolbar_name", "Self Realization");
            intent.putExtra("about_flag", "affirmation_for_rising_the_kundalini");
            startActivity(intent);
        }
    }
    private void loadRewardedVideoAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        // The ad unit id comes from a string resource, so it can be swapped without code changes.
        mAd.loadAd(getString(R.string.admob_video_id), adRequest);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true without inflating anything leaves the toolbar with only the up arrow.
        return true;
    }
    @Override
    public void onRewardedVideoAdLoaded() {
        Log.i(TAG, "onRewardedVideoAdLoaded: ");
    }

    @Override
    public void onRewardedVideoAdOpened() {
        Log.i(TAG, "onRewardedVideoAdOpened: ");

    }

    @Override
    public void onRewardedVideoStarted() {
        Log.i(TAG, "onRewardedVideoStarted: ");

    }

    @Override
    public void onRewardedVideoAdClosed() {
        Log.i(TAG, "onRewardedVideoAdClosed: ");
        onVideoAdClosed();
    }

    @Override
    public void onRewarded(RewardItem rewardItem) {
        Log.i(TAG, "onRewarded: ");

    }

    @Override
    public void onRewardedVideoAdLeftApplication() {
        Log.i(TAG, "onRewardedVideoAdLeftApplication: ");

    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {
        Log.i(TAG, "onRewardedVideoAdFailedToLoad: ");

    }

    @Override
    public void onRewardedVideoCompleted() {
        Log.i(TAG, "onRewardedVideoCompleted: ");
    }
}
