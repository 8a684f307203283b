/*
 * Lists seven benefit categories as image buttons and opens a three-language detail screen for the
 * one tapped. On creation it starts a web request through WebserviceData, and sendData parses the
 * reply into public static strings: one video code and one description per category and language.
 * The click handlers read these statics. Education, health and agriculture are gated behind a
 * rewarded video: the click records the category, shows the ad if one is loaded, and navigation
 * happens in onVideoAdClosed, either from the ad's close callback or at once when no ad is ready.
 * The other four categories open their detail screen directly.
 */
package com.dallavan.sahajagyan.fragments.benifits;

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
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.dallavan.sahajagyan.R;
import com.dallavan.sahajagyan.retrofit.SendDataFromApi;
import com.dallavan.sahajagyan.retrofit.WebserviceData;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BenefitsActivity extends AppCompatActivity implements SendDataFromApi, RewardedVideoAdListener {

    private static final String TAG = "BenefitsActivity";
    /**
     * The rewarded-video instance obtained in onCreate and released in onDestroy.
     */
    private RewardedVideoAd mAd;
    /**
     * The category key of the last gated click, read by onVideoAdClosed; it is saved in the
     * instance state so a recreated activity still knows which category to open once the ad
     * closes.
     */
    private String selectedActivityAfterAd;

    /**
     * Static, so values parsed by one instance stay visible to the click handlers and to later
     * instances. Each category has six fields: the plain name, for example strStressEnglish, holds
     * the "youtube_code", and the name ending in 1 holds the "description". Only the English code
     * is tested before navigating, and only the three descriptions are passed on. All fields start
     * empty, so no detail screen opens until a reply has filled them.
     */
    public static String strEducationEnglish = "";
    public static String strEducationMarathi = "";
    public static String strEducationHindi = "";
    public static String strEducationEnglish1 = "";
    public static String strEducationMarathi1 = "";
    public static String strEducationHindi1 = "";
    public static String strStressEnglish = "";
    public static String strStressMarathi = "";
    public static String strStressHindi = "";
    public static String strStressEnglish1 = "";
    public static String strStressMarathi1 = "";
    public static String strStressHindi1 = "";
    public static String strCorporateEnglish = "";
    public static String strCorporateMarathi = "";
    public static String strCorporateHindi = "";
    public static String strCorporateEnglish1 = "";
    public static String strCorporateMarathi1 = "";
    public static String strCorporateHindi1 = "";
    public static String strHealthEnglish = "";
    public static String strHealthMarathi = "";
    public static String strHealthHindi = "";
    public static String strHealthEnglish1 = "";
    public static String strHealthMarathi1 = "";
    public static String strHealthHindi1 = "";
    public static String strAgriEnglish = "";
    public static String strAgriMarathi = "";
    public static String strAgriHindi = "";
    public static String strAgriEnglish1 = "";
    public static String strAgriMarathi1 = "";
    public static String strAgriHindi1 = "";
    public static String strCultureEnglish = "";
    public static String strCultureMarathi = "";
    public static String strCultureHindi = "";
    public static String strCultureEnglish1 = "";
    public static String strCultureMarathi1 = "";
    public static String strCultureHindi1 = "";
    public static String strGeneralEnglish = "";
    public static String strGeneralMarathi = "";
    public static String strGeneralHindi = "";
    public static String strGeneralEnglish1 = "";
    public static String strGeneralMarathi1 = "";
    public static String strGeneralHindi1 = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_benefits);
        // This restores the pending category; without it, a recreated activity would not know
        // which gated button started the ad.
        if (savedInstanceState != null) {
            selectedActivityAfterAd = savedInstanceState.getString("selectedActivityAfterAd");
        }
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        TextView txt_title = findViewById(R.id.txt_title);
        Typeface face = Typeface.createFromAsset(getAssets(), "fonts/MyriadHebrew-BoldIt.otf");
        txt_title.setTypeface(face);

        // Registering this activity as the listener lets onRewardedVideoAdClosed continue the
        // pending navigation.
        mAd = MobileAds.getRewardedVideoAdInstance(this);
        mAd.setRewardedVideoAdListener(this);

        // This is the only ad load request in this activity, made up front so that an ad may be
        // ready by the time a gated button is tapped.
        loadRewardedVideoAd();

        final ImageView education = (ImageView) findViewById(R.id.iv_education);
        final ImageView stress = (ImageView) findViewById(R.id.iv_stress);
        final ImageView corporate = (ImageView) findViewById(R.id.iv_corporate);
        final ImageView health = (ImageView) findViewById(R.id.iv_health);
        final ImageView agriculture = (ImageView) findViewById(R.id.iv_agriculture);
        final ImageView culture = (ImageView) findViewById(R.id.iv_culture);
        final ImageView general = (ImageView) findViewById(R.id.iv_general);

        education.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The category is stored before show(), because the close callback has no other
                // way to learn which button triggered the ad.
                selectedActivityAfterAd = "education";

                // When no ad is loaded, for example because it is still loading or it failed,
                // navigation runs immediately instead of waiting for a close callback.
                if (mAd.isLoaded())
                    mAd.show();
                else
                    onVideoAdClosed();
            }
        });

        stress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This category is not gated. It opens the detail screen as soon as sendData has
                // filled the English code; the three descriptions become the "english", "marathi"
                // and "hindi" extras that BenifitDetailActivity reads.
                if (!strStressEnglish.equals("")) {
                    Intent intent = new Intent(getApplicationContext(), BenifitDetailActivity.class);
                    intent.putExtra("english", strStressEnglish1);
                    intent.putExtra("marathi", strStressMarathi1);
                    intent.putExtra("hindi", strStressHindi1);
                    startActivity(intent);
                }
            }
        });

        corporate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!strCorporateEnglish.equals("")) {
                    Intent intent = new Intent(getApplicationContext(), BenifitDetailActivity.class);
                    intent.putExtra("english", strCorporateEnglish1);
                    intent.putExtra("marathi", strCorporateMarathi1);
                    intent.putExtra("hindi", strCorporateHindi1);
                    startActivity(intent);
                }
            }
        });

        health.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // This is the same ad gate as education; the key must match the string that
                // onVideoAdClosed compares.
                selectedActivityAfterAd = "health";

                if (mAd.isLoaded())
                    mAd.show();
                else
                    onVideoAdClosed();
            }
        });

        agriculture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                selectedActivityAfterAd = "agriculture";

                if (mAd.isLoaded())
                    mAd.show();
                else
                    onVideoAdClosed();
            }
        });

        culture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!strCultureEnglish.equals("")) {
                    Intent intent = new Intent(getApplicationContext(), BenifitDetailActivity.class);
                    intent.putExtra("english", strCultureEnglish1);
                    intent.putExtra("marathi", strCultureMarathi1);
                    intent.putExtra("hindi", strCultureHindi1);
                    startActivity(intent);
                }
            }
        });

        general.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!strGeneralEnglish.equals("")) {
                    Intent intent = new Intent(getApplicationContext(), BenifitDetailActivity.class);
                    intent.putExtra("english", strGeneralEnglish1);
                    intent.putExtra("marathi", strGeneralMarathi1);
                    intent.putExtra("hindi", strGeneralHindi1);
                    startActivity(intent);
                }
            }
        });

        // The request name selects the data set on the server; the reply comes later through
        // sendData or sendError, so a tap before then finds the fields empty.
        getAboutSahajaYoga("sahaja_yoga_benefit");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("selectedActivityAfterAd", selectedActivityAfterAd);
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

    private void onVideoAdClosed() {

        // Only the exact keys "education", "health" and "agriculture" lead anywhere. For example,
        // tapping health with no ad loaded sets the key to "health", isLoaded is false, this
        // method runs at once, and if strHealthEnglish is non-empty the detail screen opens with
        // the three health descriptions.
        if (selectedActivityAfterAd.equals("education")) {
            if (!strEducationEnglish.equals("")) {
                // navigate to the detail screen of the selected benefit
                Intent intent = new Intent(getApplicationContext(), BenifitDetailActivity.class);
                intent.putExtra("english", strEducationEnglish1);
                intent.putExtra("marathi", strEducationMarathi1);
                intent.putExtra("hindi", strEducationHindi1);
                startActivity(intent);
            }
        } else if (selectedActivityAfterAd.equals("health")) {
            if (!strHealthEnglish.equals("")) {
                Intent intent = new Intent(getApplicationContext(), BenifitDetailActivity.class);
                intent.putExtra("english", strHealthEnglish1);
                intent.putExtra("marathi", strHealthMarathi1);
                intent.putExtra("hindi", strHealthHindi1);
                startActivity(intent);
            }
        } else if (selectedActivityAfterAd.equals("agriculture")) {
            if (!strAgriEnglish.equals("")) {
                Intent intent = new Intent(getApplicationContext(), BenifitDetailActivity.class);
                intent.putExtra("english", strAgriEnglish1);
                intent.putExtra("marathi", strAgriMarathi1);
                intent.putExtra("hindi", strAgriHindi1);
                startActivity(intent);
            }
        }
    }

    /**
     * Hands this activity to WebserviceData together with the request name; the activity
     * implements SendDataFromApi, the interface that sendData and sendError below belong to.
     */
    private void getAboutSahajaYoga(String request_name) {
        WebserviceData wd = new WebserviceData();
        wd.getData(BenefitsActivity.this, this, request_name);
    }

    @Override
    public void sendData(String response, String method) throws JSONException {
        Log.i("***resAbout", response);


        JSONObject result = new JSONObject(response);

        if (result.getInt("success") == 1) {
            JSONArray jsonArray = result.getJSONArray("result");

            // Each entry fills one pair of fields. For example,
            // {"benefit":"corporate","language":"hindi",...} sets strCorporateHindi to its
            // youtube_code and strCorporateHindi1 to its description. Benefit or language values
            // that are not listed are skipped, and a later entry for the same pair overwrites an
            // earlier one.
            for (int i = 0; i < jsonArray.length(); i++) {

                JSONObject jsonObject = jsonArray.getJSONObject(i);

                String description = jsonObject.getString("description");
                String benefit = jsonObject.getString("benefit");
                String language = jsonObject.getString("language");
                String youtube_code = jsonObject.getString("youtube_code");

                if (benefit.equals("education")) {
                    if (language.equals("english")) {
                        strEducationEnglish = youtube_code;
                        strEducationEnglish1 = description;
                    } else if (language.equals("marathi")) {
                        strEducationMarathi = youtube_code;
                        strEducationMarathi1 = description;
                    } else if (language.equals("hindi")) {
                        strEducationHindi = youtube_code;
                        strEducationHindi1 = description;
                    }
                } else if (benefit.equals("stress_management")) {
                    if (language.equals("english")) {
                        strStressEnglish = youtube_code;
                        strStressEnglish1 = description;
                    } else if (language.equals("marathi")) {
                        strStressMarathi = youtube_code;
                        strStressMarathi1 = description;
                    } else if (language.equals("hindi")) {
                        strStressHindi = youtube_code;
                        strStressHindi1 = description;
                    }
                } else if (benefit.equals("corporate")) {
                    if (language.equals("english")) {
                        strCorporateEnglish = youtube_code;
                        strCorporateEnglish1 = description;
                    } else if (language.equals("marathi")) {
                        strCorporateMarathi = youtube_code;
                        strCorporateMarathi1 = description;
                    } else if (language.equals("hindi")) {
                        strCorporateHindi = youtube_code;
                        strCorporateHindi1 = description;
                    }
                } else if (benefit.equals("health_and_medical")) {
                    if (language.equals("english")) {
                        strHealthEnglish = youtube_code;
                        strHealthEnglish1 = description;
                    } else if (language.equals("marathi")) {
                        strHealthMarathi = youtube_code;
                        strHealthMarathi1 = description;
                    } else if (language.equals("hindi")) {
                        strHealthHindi = youtube_code;
                        strHealthHindi1 = description;
                    }
                } else if (benefit.equals("agriculture")) {
                    if (language.equals("english")) {
                        strAgriEnglish = youtube_code;
                        strAgriEnglish1 = description;
                    } else if (language.equals("marathi")) {
                        strAgriMarathi = youtube_code;
                        strAgriMarathi1 = description;
                    } else if (language.equals("hindi")) {
                        strAgriHindi = youtube_code;
                        strAgriHindi1 = description;
                    }
                } else if (benefit.equals("culture")) {
                    if (language.equals("english")) {
                        strCultureEnglish = youtube_code;
                        strCultureEnglish1 = description;
                    } else if (language.equals("marathi")) {
                        strCultureMarathi = youtube_code;
                        strCultureMarathi1 = description;
                    } else if (language.equals("hindi")) {
                        strCultureHindi = youtube_code;
                        strCultureHindi1 = description;
                    }
                } else if (benefit.equals("general")) {
                    if (language.equals("english")) {
                        strGeneralEnglish = youtube_code;
                        strGeneralEnglish1 = description;
                    } else if (language.equals("marathi")) {
                        strGeneralMarathi = youtube_code;
                        strGeneralMarathi1 = description;
                    } else if (language.equals("hindi")) {
                        strGeneralHindi = youtube_code;
                        strGeneralHindi1 = description;
                    }
                }
            }
        }
    }

    @Override
    public void sendError(String error) {
        // An error is only logged, and the fields keep their previous values, which on the first
        // load means empty.
        Log.i("***resError", error);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // No menu items are inflated; returning true still lets the menu be shown.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The home id is the up arrow enabled in onCreate.
        if (id == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * A pager adapter that keeps fragments and titles in two lists. addFragment extends both lists
     * together, so the same position indexes both, and a position at or past getCount() throws
     * IndexOutOfBoundsException.
     */
    class SectionsPagerAdapter extends FragmentPagerAdapter {

        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }

    /**
     * The ad unit id comes from string resources; the outcome arrives through
     * onRewardedVideoAdLoaded or onRewardedVideoAdFailedToLoad.
     */
    private void loadRewardedVideoAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        mAd.loadAd(getString(R.string.admob_video_id), adRequest);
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

    /**
     * Closing the ad continues to the chosen category whether or not the video finished, since
     * onRewarded only logs and no reward is checked.
     */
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
        // After a failed load, isLoaded stays false, so gated clicks navigate immediately.
        Log.i(TAG, "onRewardedVideoAdFailedToLoad: ");
    }

    @Override
    public void onRewardedVideoCompleted() {
        Log.i(TAG, "onRewardedVideoCompleted: ");
    }

}
