/*
 * Fetches text through WebserviceData, using the "about_flag" extra as the request key and this
 * activity as the callback. When the reply arrives, sendData parses the JSON and, if success is 1,
 * joins every result row's description into the one text view. Subclasses change only the title,
 * through getToolbarTitle.
 */
package com.dallavan.sahajagyan.fragments.about;

import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.dallavan.sahajagyan.R;
import com.dallavan.sahajagyan.retrofit.SendDataFromApi;
import com.dallavan.sahajagyan.retrofit.WebserviceData;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows the text the server has for the "about_flag" extra. SahajaExperienceActivity and
 * QueAnsActivity are this screen with their own title.
 */
public class AboutActivity extends AppCompatActivity implements SendDataFromApi {

    TextView txt_description;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here because the toolbar was just installed as the
        // action bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        TextView txt_title = findViewById(R.id.txt_title);
        txt_title.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/MyriadHebrew-BoldIt.otf"));
        txt_title.setText(getToolbarTitle());

        txt_description = findViewById(R.id.txt_description);
        // The key comes straight from the launching intent, so each caller decides which text is
        // loaded.
        getAboutSahajaYoga(getIntent().getStringExtra("about_flag"));
    }

    /**
     * Override point for subclasses, read once in onCreate.
     */
    protected String getToolbarTitle() {
        return "About Sahaja Yoga";
    }

    private void getAboutSahajaYoga(String about_flag) {
        new WebserviceData().getData(this, this, about_flag);
    }

    @Override
    public void sendData(String response, String type) throws JSONException {
        Log.i("***resAbout", response);
        JSONObject jsonObject = new JSONObject(response);
        // Any other success value leaves the text view as inflated. getInt and getJSONArray throw
        // JSONException when their key is missing, and that exception leaves this method.
        if (jsonObject.getInt("success") == 1) {
            JSONArray jsonArray = jsonObject.getJSONArray("result");
            StringBuilder text = new StringBuilder();
            for (int i = 0; i < jsonArray.length(); i++) {
                // The separator goes before every row except the first. Rows "A" and "B" become
                // "A\n\nB", with no trailing blank lines.
                if (i > 0) {
                    text.append("\n\n");
                }
                text.append(jsonArray.getJSONObject(i).getString("description"));
            }
            txt_description.setText(text);
        }
    }

    @Override
    public void sendError(String error) {
        Log.i("***resError", error);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // No items are inflated; returning true just lets the empty menu be shown.
        return true;
    }
}
