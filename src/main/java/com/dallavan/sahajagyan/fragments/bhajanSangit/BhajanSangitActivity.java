/*
 * A one-tile menu. The audio image is the only view given the click listener, so onClick never
 * checks which view was tapped and always opens BhajanSangitAudioActivity with flag
 * "bhajan_sangit".
 */
package com.dallavan.sahajagyan.fragments.bhajanSangit;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.dallavan.sahajagyan.R;

/**
 * Bhajan Sangit: its tile opens the bhajans' audio list (with hearts for the favourites).
 */
public class BhajanSangitActivity extends AppCompatActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bhajan_sangit);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        TextView txt_title = (TextView) findViewById(R.id.txt_title);
        Typeface bold = Typeface.createFromAsset(getAssets(), "fonts/MyriadHebrew-BoldIt.otf");
        txt_title.setTypeface(bold);

        ImageView iv_bhajan_sangit_audio = (ImageView) findViewById(R.id.iv_bhajan_sangit_audio);
        iv_bhajan_sangit_audio.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The view argument is ignored. AmrutvaniActivity, which has two tiles, switches on
        // view.getId() instead.
        Intent intent = new Intent(getApplicationContext(), BhajanSangitAudioActivity.class);
        // AmrutvaniActivity opens the same audio activity with "amrutvani"; this extra is what
        // differs.
        intent.putExtra("flag", "bhajan_sangit");
        startActivity(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
