/*
 * Shows one treatment's name as the toolbar title and its description below it. Both come from
 * TreatmentActivity's static list rather than from extras.
 */
package com.dallavan.sahajagyan.fragments.treatment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.dallavan.sahajagyan.R;
import com.dallavan.sahajagyan.model.TreatmentModel;

/**
 * One treatment: the "position" extra picks it from TreatmentActivity's list.
 */
public class TreatmentDetailActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_treatment_detail);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        TextView txt_title = (TextView) findViewById(R.id.txt_title);
        Typeface bold = Typeface.createFromAsset(getAssets(), "fonts/MyriadHebrew-BoldIt.otf");
        txt_title.setTypeface(bold);

        // Precondition: TreatmentActivity has run onCreate in this process and its list holds this
        // index. A missing extra means 0. ArrayList.get throws for an index outside 0..size-1, for
        // example position 3 on a list of 3.
        TreatmentModel treatmentModel = TreatmentActivity.treatmentArrayList.get(getIntent().getIntExtra("position", 0));
        txt_title.setText(treatmentModel.getName());
        TextView txt_description = (TextView) findViewById(R.id.txt_description);
        txt_description.setText(treatmentModel.getDescription());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
