/*
 * Shows one category of krishi videos split into Hindi and English tabs. onCreate titles the
 * toolbar from the "title" extra and fills a ViewPager with a HindiFragment and an
 * EnglishFragment, linked to the TabLayout. Each fragment copies only the entries whose language
 * matches its own from the static MyApplication.krishiVideoArrayList, then lists them in a
 * vertical RecyclerView through YoutubeAdapter. The caller must set that static list before the
 * fragments build their views, as SahajaKrishiActivity does for the tapped category.
 */
package com.dallavan.sahajagyan.fragments.krishi;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.material.tabs.TabLayout;
import com.dallavan.sahajagyan.R;
import com.dallavan.sahajagyan.SectionsPagerAdapter;
import com.dallavan.sahajagyan.adapter.YoutubeAdapter;
import com.dallavan.sahajagyan.model.YoutubeModel;
import com.dallavan.sahajagyan.utils.MyApplication;

import java.util.ArrayList;

public class KrishiVideoListWIthLanguageActivity extends AppCompatActivity {
    public SectionsPagerAdapter mSectionsPagerAdapter;
    public ViewPager mViewPager;
    private RewardedVideoAd mAd;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_krishi_video_list);

        Toolbar toolbar = findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        TextView tv = (TextView) findViewById(R.id.txt_title);
        tv.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/MyriadHebrew-BoldIt.otf"));

        // Finds the same view as tv, so the custom font set above stays and only the text changes.
        TextView txt_title = (TextView) findViewById(R.id.txt_title);
        if (getIntent().getExtras() != null) {
            // Read only when some extra is present; without a "title" extra the text is set to
            // null, which a TextView shows as empty.
            String s = getIntent().getStringExtra("title");
            txt_title.setText(s);
        }

        // No fragments are added to this first adapter here; the adapter that holds the two tabs
        // replaces it below.
        mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());
        mViewPager = (ViewPager) findViewById(R.id.container);
        mViewPager.setAdapter(mSectionsPagerAdapter);

        TabLayout tabLayout = (TabLayout) findViewById(R.id.tabs);
        // setupWithViewPager runs before the ViewPager's adapter is replaced. By default the
        // TabLayout follows adapter changes, so the tabs are rebuilt from the second adapter with
        // the "Hindi" and "English" titles.
        tabLayout.setupWithViewPager(mViewPager);

        SectionsPagerAdapter adapter = new SectionsPagerAdapter(getSupportFragmentManager());
        //Fragments
        adapter.addFragment(new HindiFragment(), "Hindi");
        // The order of the addFragment calls fixes the tab order: Hindi first, English second.
        adapter.addFragment(new EnglishFragment(), "English");

        // Adding Adapter to ViewPager
        mViewPager.setAdapter(adapter);

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        switch (itemId){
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

    /**
     * Lists the Hindi krishi videos.
     */
    public static class HindiFragment extends Fragment {

        private ArrayList<YoutubeModel> videoArrayList = new ArrayList<>();
        private RecyclerView recyclerView;
        YoutubeAdapter adapter;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
            View rootView = inflater.inflate(R.layout.sahaja_krishi_video_fragment, container, false);
            // Rebuilt on each onCreateView, so a recreated view reflects whatever list
            // MyApplication holds at that moment. Example: entries with languages hindi, english
            // and hindi give this tab two rows.
            videoArrayList = new ArrayList<>();
            for (YoutubeModel k : MyApplication.krishiVideoArrayList) {
                // The match is exact and case sensitive, so "Hindi" would not be listed; a null
                // shared list or an entry with a null language throws a NullPointerException here.
                if (k.getLanguage().equals("hindi")) {
                    videoArrayList.add(k);
                }
            }
            recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view_youtube);
            recyclerView.setHasFixedSize(true);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);
            // The adapter gets the filtered list, not the shared one, so entries added to
            // MyApplication.krishiVideoArrayList later do not reach a view that is already built.
            adapter = new YoutubeAdapter(getActivity(), videoArrayList);
            recyclerView.setAdapter(adapter);
            return rootView;
        }
    }

    public static class MarathiFragment extends Fragment {
        private ArrayList<YoutubeModel> videoArrayList = new ArrayList<>();
        private RecyclerView recyclerView;
        YoutubeAdapter adapter;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
            View rootView = inflater.inflate(R.layout.sahaja_krishi_video_fragment, container, false);
            videoArrayList = new ArrayList<>();
            for (YoutubeModel k : MyApplication.krishiVideoArrayList) {
                // Same filter as the Hindi tab, but it keeps entries whose language is exactly
                // "marathi".
                if (k.getLanguage().equals("marathi")) {
                    videoArrayList.add(k);
                }
            }
            recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view_youtube);
            recyclerView.setHasFixedSize(true);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);
            adapter = new YoutubeAdapter(getActivity(), videoArrayList);
            recyclerView.setAdapter(adapter);
            return rootView;
        }
    }

    public static class EnglishFragment extends Fragment  {
        private ArrayList<YoutubeModel> videoArrayList = new ArrayList<>();
        private RecyclerView recyclerView;
        YoutubeAdapter adapter;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
            View rootView = inflater.inflate(R.layout.sahaja_krishi_video_fragment, container, false);
            videoArrayList = new ArrayList<>();
            for (YoutubeModel k : MyApplication.krishiVideoArrayList) {
                // Keeps entries whose language is exactly "english"; the other steps match the
                // Hindi tab.
                if (k.getLanguage().equals("english")) {
                    videoArrayList.add(k);
                }
            }
            recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view_youtube);
            recyclerView.setHasFixedSize(true);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);
            adapter = new YoutubeAdapter(getActivity(), videoArrayList);
            recyclerView.setAdapter(adapter);
            return rootView;
        }
    }
}
