/*
 * Makes no request of its own. It reads three static lists held by BalshaktiActivity and binds
 * each one to a vertical RecyclerView through its own adapter. This class never fills or refreshes
 * those lists, so it shows whatever they hold when the adapters are bound.
 */
package com.dallavan.sahajagyan.fragments.balshakti;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dallavan.sahajagyan.R;
import com.dallavan.sahajagyan.adapter.BalshaktiContactUsAdapter;
import com.dallavan.sahajagyan.adapter.RecentBalshaktiAdapter;
import com.dallavan.sahajagyan.adapter.UpcomingBalshaktiAdapter;

/**
 * Balshakti seminars: the upcoming, recent and contact-us lists BalshaktiActivity has sorted out
 * of its "balshakti" answer, each under its heading.
 */
public class BalshaktiSeminarActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_balshakti_seminar);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        TextView txt_title = (TextView) findViewById(R.id.txt_title);
        Typeface bold = Typeface.createFromAsset(getAssets(), "fonts/MyriadHebrew-BoldIt.otf");
        txt_title.setTypeface(bold);

        RecyclerView rv_upcoming = (RecyclerView) findViewById(R.id.rv_upcoming);
        rv_upcoming.setLayoutManager(new LinearLayoutManager(this));
        // The static list itself is handed to the adapter, not a list built here.
        rv_upcoming.setAdapter(new UpcomingBalshaktiAdapter(this, BalshaktiActivity.upcomingBalshakti));

        RecyclerView rv_recent = (RecyclerView) findViewById(R.id.rv_recent);
        rv_recent.setLayoutManager(new LinearLayoutManager(this));
        // Recent seminars come from the second static list, with their own adapter and row layout.
        rv_recent.setAdapter(new RecentBalshaktiAdapter(this, BalshaktiActivity.recentBalshakti));

        RecyclerView rv_contact_us = (RecyclerView) findViewById(R.id.rv_contact_us);
        rv_contact_us.setLayoutManager(new LinearLayoutManager(this));
        // Contacts come from the third static list. As with the other two, no notify call is made
        // from this screen.
        rv_contact_us.setAdapter(new BalshaktiContactUsAdapter(this, BalshaktiActivity.contactUsBalshakti));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow finishes this screen, returning to the previous one.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
