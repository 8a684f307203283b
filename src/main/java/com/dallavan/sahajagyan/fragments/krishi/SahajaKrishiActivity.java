/*
 * Requests krishi category data from the web service, sorts each returned video into a static list
 * by its type, and opens KrishiVideoListWIthLanguageActivity when a category tile is tapped.
 * onCreate resets the seven lists before the request, so they hold only the replies received by
 * the current instance. A tap points the static MyApplication.krishiVideoArrayList at the matching
 * list, and the fragments of the opened activity read it from there. The banner instead opens an
 * app store listing and falls back to a web page.
 */
package com.dallavan.sahajagyan.fragments.krishi;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.dallavan.sahajagyan.R;
import com.dallavan.sahajagyan.model.YoutubeModel;
import com.dallavan.sahajagyan.retrofit.SendDataFromApi;
import com.dallavan.sahajagyan.retrofit.WebserviceData;
import com.dallavan.sahajagyan.utils.MyApplication;
import com.dallavan.sahajagyan.utils.Util;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SahajaKrishiActivity extends AppCompatActivity implements SendDataFromApi, View.OnClickListener {

    private RewardedVideoAd mAd;
    private ImageView iv_about_krishi, iv_event_news, iv_tech, iv_benefit, iv_achievement, iv_faq, iv_talk, iv_contact_us;

    private RelativeLayout sahaja_krishi_back;

    /**
     * Static so they outlive this activity; each onCreate replaces them with new empty lists, and
     * sendData appends to them.
     */
    public static ArrayList<YoutubeModel> enTech, enImpact, enAchievements,
            enBenefit, enTalks, enExperiments, enEventNews;

    /**
     * Set from results of type "main_text" by language; a later one in the same language
     * overwrites the earlier value.
     */
    String about_english, about_hindi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sahaja_krishi);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        TextView tv = (TextView) findViewById(R.id.txt_title);
        tv.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/MyriadHebrew-BoldIt.otf"));

        sahaja_krishi_back = findViewById(R.id.sahaja_krishi_back);

        // The banner and five tiles all route to onClick, which tells them apart by view id.
        sahaja_krishi_back.setOnClickListener(this);
        iv_tech = findViewById(R.id.iv_tech);
        iv_tech.setOnClickListener(this);
        iv_event_news = findViewById(R.id.iv_event_news);
        iv_event_news.setOnClickListener(this);
        iv_benefit = findViewById(R.id.iv_benefit);
        iv_benefit.setOnClickListener(this);
        iv_achievement = findViewById(R.id.iv_achievement);
        iv_achievement.setOnClickListener(this);
        iv_talk = findViewById(R.id.iv_talk);
        iv_talk.setOnClickListener(this);

        enTech = new ArrayList<>();
        enImpact = new ArrayList<>();
        enAchievements = new ArrayList<>();
        enBenefit = new ArrayList<>();
        enTalks = new ArrayList<>();
        enExperiments = new ArrayList<>();
        enEventNews = new ArrayList<>();
        // The request type comes from the "about_flag" extra; if that extra is missing, null is
        // passed on to WebserviceData.
        getAboutSahajaYoga(getIntent().getStringExtra("about_flag"));

    }

    @Override
    public void onClick(View view) {
        // Built up front but started only in the tile branch.
        Intent intent = new Intent(getApplicationContext(), KrishiVideoListWIthLanguageActivity.class);
        // The banner opens the store listing; a category tile opens its videos by language.
        if (view.getId() == R.id.sahaja_krishi_back) {
            Uri uri = Uri.parse("market://details?id=com.dallavan.sahajakrishi");

            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);

            // Opens the store in its own task and keeps it out of the back stack.
            goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);

            try {
                // The "rating" preference is saved before the store starts, so it is stored even
                // when the store app is missing and the web fallback runs.
                Util.storeSharedPreference(getApplicationContext(), "rating", "true");
                startActivity(goToMarket);
            } catch (ActivityNotFoundException e) {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id=com.dallavan.sahajakrishi")));
            }
        } else {
            switch (view.getId()) {
                // Each tile swaps in its own list; a tap before the reply arrives passes a list
                // that may still be empty, which can leave the tabs without rows.
                case R.id.iv_tech: MyApplication.krishiVideoArrayList = enTech; break;
                case R.id.iv_event_news: MyApplication.krishiVideoArrayList = enEventNews; break;
                case R.id.iv_benefit: MyApplication.krishiVideoArrayList = enBenefit; break;
                case R.id.iv_achievement: MyApplication.krishiVideoArrayList = enAchievements; break;
                case R.id.iv_talk: MyApplication.krishiVideoArrayList = enTalks; break;
            }
            // The title of the tab screen is the tile's content description; a tile without one
            // makes getContentDescription return null, and this line throws.
            intent.putExtra("title", view.getContentDescription().toString());
            startActivity(intent);
        }

    }

    private void getAboutSahajaYoga(String type) {
        WebserviceData webserviceData = new WebserviceData();
        webserviceData.getData(this, this, type);
    }

    @Override
    public void sendData(String response, String source) throws JSONException {
        Log.i("***resKrishi", response);
        // A missing "success", "result" or per-item key throws JSONException, which stops the loop
        // with the earlier items already added.
        JSONObject jsonObject = new JSONObject(response);
        int success = jsonObject.getInt("success");
        if (success == 1) {
            // The lists are cleared only in onCreate, so a repeated reply in the same instance
            // adds duplicate entries.
            JSONArray jsonArray = jsonObject.getJSONArray("result");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject resultObj = jsonArray.getJSONObject(i);
                String description = resultObj.getString("description");
                String photo = resultObj.getString("photo");
                String language = resultObj.getString("language");
                String type = resultObj.getString("type");
                String code = resultObj.getString("youtube_code");

                YoutubeModel k = new YoutubeModel();
                k.setYoutubeId(code);
                k.setTitle(description);
                k.setLanguage(language);

                // Example: an item with type "benefits" and language "hindi" goes into enBenefit
                // and shows on the Hindi tab after the iv_benefit tile is tapped. Items of types
                // not listed here are dropped.
                if (type.equals("technology")) {
                    enTech.add(k);
                } else if (type.equals("impact_of_sahaja_yoga")) {
                    enImpact.add(k);
                } else if (type.equals("achievements")) {
                    enAchievements.add(k);
                } else if (type.equals("benefits")) {
                    enBenefit.add(k);
                } else if (type.equals("talks_on_sahaja_krishi")) {
                    enTalks.add(k);
                } else if (type.equals("experiments")) {
                    enExperiments.add(k);
                } else if (type.equals("event_and_news")) {
                    enEventNews.add(k);
                } else if (type.equals("main_text")) {
                    // "main_text" in any other language is ignored.
                    if (language.equals("english")) {
                        about_english = description;

                    } else if (language.equals("hindi")) {
                        about_hindi = description;
                    }
                }
            }

        }

    }

    @Override
    public void sendError(String error) {
        // Failures are only logged, and the lists stay as they were.
        Log.i("***resError", error);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        switch (itemId) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }


}
