/*
 * Shows one benefit's description in Hindi, English and Marathi tabs. onCreate copies the intent's
 * "english", "marathi" and "hindi" extras into static fields, and each tab fragment reads its
 * field when it creates its view, so the fields must be set before the pager builds the fragments.
 * The toolbar's up arrow finishes the activity.
 */
package com.dallavan.sahajagyan.fragments.benifits;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.android.youtube.player.YouTubeThumbnailView;
import com.dallavan.sahajagyan.R;
import com.dallavan.sahajagyan.SectionsPagerAdapter;

public class BenifitDetailActivity extends AppCompatActivity {

    public SectionsPagerAdapter mSectionsPagerAdapter;

    public ViewPager mViewPager;

    /**
     * These are static so that the nested static fragments can read them without a reference to
     * the activity; each launch with extras overwrites the values left by the previous one.
     */
    public static String strHindi = "";
    public static String strEnglish = "";
    public static String strMarathi = "";
    public static String benefitType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_benifit_detail);

        TextView txt_title = findViewById(R.id.txt_title);
        Typeface face = Typeface.createFromAsset(getAssets(), "fonts/MyriadHebrew-BoldIt.otf");
        txt_title.setTypeface(face);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // Without extras, the fields keep whatever an earlier launch stored, or stay empty if none
        // did.
        if (getIntent().getExtras() != null) {
            strEnglish = getIntent().getStringExtra("english");
            strMarathi = getIntent().getStringExtra("marathi");
            strHindi = getIntent().getStringExtra("hindi");
        }

        // This is com.dallavan.sahajagyan.SectionsPagerAdapter, a different class from the inner
        // adapter in BenefitsActivity.
        mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());

        // Set up the ViewPager with the sections adapter.
        mViewPager = (ViewPager) findViewById(R.id.container);
        mViewPager.setAdapter(mSectionsPagerAdapter);

        TabLayout tabLayout = (TabLayout) findViewById(R.id.tabs);
        // setupWithViewPager also follows later adapter changes, so the tabs take the titles of
        // the adapter set below.
        tabLayout.setupWithViewPager(mViewPager);

        // This adapter replaces the empty one on the pager; the tab order and titles follow the
        // addFragment calls, giving Hindi, English and Marathi.
        SectionsPagerAdapter adapter = new SectionsPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new HindiFragment(), "Hindi");
        adapter.addFragment(new EnglishFragment(), "English");
        adapter.addFragment(new MarathiFragment(), "Marathi");
        mViewPager.setAdapter(adapter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        // The home id is the up arrow enabled in onCreate; finishing returns to the benefits list.
        if (id == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // No menu items are inflated; returning true still lets the menu be shown.
        return true;
    }

    /**
     * Each of the three fragments inflates the same benefits_fragment layout and differs only in
     * which static string it shows.
     */
    public static class HindiFragment extends Fragment {

        public YouTubeThumbnailView youTubeThumbnailView;
        TextView txt_description;
        FrameLayout frameLayout;
        String videoId = "";

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View rootView = inflater.inflate(R.layout.benefits_fragment, container, false);

            youTubeThumbnailView = (YouTubeThumbnailView) rootView.findViewById(R.id.youtube_thumbnail);
            txt_description = (TextView) rootView.findViewById(R.id.txt_description);
            frameLayout = (FrameLayout) rootView.findViewById(R.id.frameLayout);

            // The static field is read when the view is created, so a recreated view shows the
            // latest value stored by onCreate.
            txt_description.setText(strHindi);

            return rootView;
        }
    }

    public static class EnglishFragment extends Fragment {

        public YouTubeThumbnailView youTubeThumbnailView;
        TextView txt_description;
        FrameLayout frameLayout;
        String videoId = "";

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View rootView = inflater.inflate(R.layout.benefits_fragment, container, false);

            youTubeThumbnailView = (YouTubeThumbnailView) rootView.findViewById(R.id.youtube_thumbnail);
            txt_description = (TextView) rootView.findViewById(R.id.txt_description);
            frameLayout = (FrameLayout) rootView.findViewById(R.id.frameLayout);

            // This shows the English description that onCreate copied from the "english" extra.
            txt_description.setText(strEnglish);

            return rootView;
        }
    }

    public static class MarathiFragment extends Fragment {

        public YouTubeThumbnailView youTubeThumbnailView;
        TextView txt_description;
        FrameLayout frameLayout;
        String videoId = "";

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View rootView = inflater.inflate(R.layout.benefits_fragment, container, false);

            youTubeThumbnailView = (YouTubeThumbnailView) rootView.findViewById(R.id.youtube_thumbnail);
            txt_description = (TextView) rootView.findViewById(R.id.txt_description);
            frameLayout = (FrameLayout) rootView.findViewById(R.id.frameLayout);

            // This shows the Marathi description that onCreate copied from the "marathi" extra.
            txt_description.setText(strMarathi);

            return rootView;
        }
    }

}
