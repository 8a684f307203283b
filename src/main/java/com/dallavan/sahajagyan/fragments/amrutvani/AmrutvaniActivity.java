/*
 * A menu screen with two image tiles, both using this activity as their click listener. onClick
 * switches on the tapped view's id: the audio tile opens BhajanSangitAudioActivity with flag
 * "amrutvani", and the PDF tile opens AmrutvaniPdfActivity.
 */
package com.dallavan.sahajagyan.fragments.amrutvani;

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
import com.dallavan.sahajagyan.fragments.bhajanSangit.BhajanSangitAudioActivity;

/**
 * Amrutvani: one tile opens the lectures' audio list, the other their PDF books.
 */
public class AmrutvaniActivity extends AppCompatActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_amrutvani);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        TextView txt_title = (TextView) findViewById(R.id.txt_title);
        Typeface bold = Typeface.createFromAsset(getAssets(), "fonts/MyriadHebrew-BoldIt.otf");
        txt_title.setTypeface(bold);

        ImageView iv_amrutvani_audio = (ImageView) findViewById(R.id.iv_amrutvani_audio);
        ImageView iv_amrutvani_pdf = (ImageView) findViewById(R.id.iv_amrutvani_pdf);
        iv_amrutvani_audio.setOnClickListener(this);
        iv_amrutvani_pdf.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Only the two tiles registered in onCreate reach this switch. Any other id matches no
        // case and does nothing.
        switch (view.getId()) {
            case R.id.iv_amrutvani_audio:
                // BhajanSangitActivity starts the same audio activity with flag "bhajan_sangit".
                // This extra is the only difference between the two launches.
                Intent intent = new Intent(getApplicationContext(), BhajanSangitAudioActivity.class);
                intent.putExtra("flag", "amrutvani");
                startActivity(intent);
                break;
            case R.id.iv_amrutvani_pdf:
                // Started with no extras, unlike the audio tile.
                startActivity(new Intent(getApplicationContext(), AmrutvaniPdfActivity.class));
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow closes this screen and returns to the one that opened it.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
