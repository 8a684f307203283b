/*
 * Shows three nadi images for each of three languages in a tabbed pager and opens a YouTube video
 * for whichever image is tapped. onCreate builds the pager and then asks WebserviceData for the
 * "three_nadis" data, passing this activity as the SendDataFromApi listener. sendData parses the
 * reply into nine static strings, one per language and nadi. The three nested fragments read those
 * strings when an image is clicked. Because the codes are read at click time and not when the view
 * is built, a tap before the reply arrives does nothing, and a later tap uses whatever code has
 * been loaded by then.
 */
package com.dallavan.sahajagyan.fragments.chakrasAndNadis;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.dallavan.sahajagyan.R;
import com.dallavan.sahajagyan.retrofit.SendDataFromApi;
import com.dallavan.sahajagyan.retrofit.WebserviceData;
import com.dallavan.sahajagyan.utils.YoutubeActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NadisActivity extends AppCompatActivity implements SendDataFromApi {

    /**
     * The {@link androidx.viewpager.widget.PagerAdapter} that will provide
     * fragments for each of the sections. We use a
     * {@link FragmentPagerAdapter} derivative, which will keep every
     * loaded fragment in memory. If this becomes too memory intensive, it
     * may be best to switch to a
     * {@link androidx.fragment.app.FragmentStatePagerAdapter}.
     */
    public SectionsPagerAdapter mSectionsPagerAdapter;

    /**
     * The {@link ViewPager} that will host the section contents.
     */
    public ViewPager mViewPager;
    /**
     * Video codes filled in by sendData and read by the nested fragments; each stays empty until a
     * matching record arrives. Being static, they can be read from the static fragment classes
     * without a reference to the activity, and they keep their values across activity instances in
     * the same process.
     */
    public static String marathiPingla="";
    public static String marathiSushumna="";
    public static String marathiIda="";

    public static String hindiPingla="";
    public static String hindiSushumna="";
    public static String hindiIda="";

    public static String englishPingla="";
    public static String englishSushumna="";
    public static String englishIda="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nadis);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        TextView txt_title = (TextView) findViewById(R.id.txt_title);
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/MyriadHebrew-BoldIt.otf");
        txt_title.setTypeface(typeface);

        mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());

        // Set up the ViewPager with the sections adapter.
        mViewPager = (ViewPager) findViewById(R.id.container);
        mViewPager.setAdapter(mSectionsPagerAdapter);

        TabLayout tabLayout = (TabLayout) findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(mViewPager);

        SectionsPagerAdapter adapter = new SectionsPagerAdapter(getSupportFragmentManager());
        // now add fragments
        adapter.addFragment(new HindiFragment(), "Hindi");
        adapter.addFragment(new EnglishFragment(), "English");
        adapter.addFragment(new MarathiFragment(), "Marathi");

        // Setting this adapter also refreshes the attached TabLayout's titles from its
        // getPageTitle. Tabs follow insertion order: Hindi at position 0, English at 1, Marathi at
        // 2.
        mViewPager.setAdapter(adapter);

        // Runs after the pager is set up. The reply is handled by the sendData and sendError
        // methods that this activity implements.
        getAboutSahajaYoga("three_nadis");
    }

    /**
     * Passes this activity twice to WebserviceData.getData, along with the key, so that it serves
     * as the SendDataFromApi listener.
     */
    private void getAboutSahajaYoga(String aboutSy) {
        WebserviceData webserviceData = new WebserviceData();
        webserviceData.getData(NadisActivity.this, NadisActivity.this, aboutSy);
    }


    /**
     * A {@link FragmentPagerAdapter} that returns a fragment corresponding to
     * one of the sections/tabs/pages.
     */
    public class SectionsPagerAdapter extends FragmentPagerAdapter {

        /**
         * Parallel lists in which index i of both lists describes page i, so addFragment must
         * always append to both together. getItem and getPageTitle throw IndexOutOfBoundsException
         * for a position at or beyond the list size.
         */
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public SectionsPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        /**
         * FragmentPagerAdapter calls this only when its FragmentManager holds no fragment yet for
         * the position. Handing back a prebuilt instance therefore works; after the activity is
         * recreated, the manager restores its own fragments instead.
         */
        @Override
        public Fragment getItem(int position) {
            // getItem is called to instantiate the fragment for the given page.
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            // Equals the number of addFragment calls. With no calls, the pager shows no pages.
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
     * Expects a JSON object with an integer "success" and, when it equals 1, a "result" array of
     * objects carrying "youtube_code", "nadis" and "language" strings. A missing key or a wrong
     * type throws JSONException out of this method, and entries already processed keep their
     * values. Any other success value leaves every code unchanged. Example: the entry
     * {"language":"hindi","nadis":"ida","youtube_code":"X1"} sets hindiIda to "X1". Matching is
     * exact and case-sensitive, so "Hindi" is skipped. If two entries share a language and nadi,
     * the later one in the array wins.
     */
    @Override
    public void sendData(String response, String tag) throws JSONException {

        JSONObject jsonObject = new JSONObject(response);
        int isSuccess = jsonObject.getInt("success");
        if (isSuccess == 1) {

            JSONArray resultList = jsonObject.getJSONArray("result");

            for (int i = 0; i < resultList.length(); i++) {
                JSONObject object = resultList.getJSONObject(i);
                String code = object.getString("youtube_code");
                String nadi = object.getString("nadis");
                String language = object.getString("language");

                if (language.equals("english")) {
                    if (nadi.equals("pingla")) {
                        englishPingla = code;
                    } else if (nadi.equals("sushumna")) {
                        englishSushumna = code;
                    } else if (nadi.equals("ida")) {
                        englishIda = code;
                    }

                } else if (language.equals("marathi")) {
                    if (nadi.equals("pingla")) {
                        marathiPingla = code;
                    } else if (nadi.equals("sushumna")) {
                        marathiSushumna = code;
                    } else if (nadi.equals("ida")) {
                        marathiIda = code;
                    }
                } else if (language.equals("hindi")) {
                    if (nadi.equals("pingla")) {
                        hindiPingla = code;
                    } else if (nadi.equals("sushumna")) {
                        hindiSushumna = code;
                    } else if (nadi.equals("ida")) {
                        hindiIda = code;
                    }
                }

            }
        }
    }

    /**
     * Leaves the codes as they were, so taps stay inert for any nadi without a code.
     */
    @Override
    public void sendError(String error) {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();


        // Up navigation closes the screen, and the item is still passed to the superclass
        // afterwards.
        if (id == android.R.id.home) {
            NadisActivity.this.finish();
        }

        return super.onOptionsItemSelected(item);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Returns true without inflating anything, so the options menu holds no items.
        return true;
    }


    /**
     * All three fragments inflate the same layout and differ only in which static codes they read:
     * iv_nadi1 plays the pingla code, iv_nadi2 the sushumna code and iv_nadi3 the ida code. They
     * are static nested classes with no-argument constructors, so the system can recreate them.
     */
    public static class HindiFragment extends Fragment {


        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View rootView = inflater.inflate(R.layout.fragment_three_nadis, container, false);

            ImageView iv_nadi1 = (ImageView) rootView.findViewById(R.id.iv_nadi1);
            ImageView iv_nadi2 = (ImageView) rootView.findViewById(R.id.iv_nadi2);
            ImageView iv_nadi3 = (ImageView) rootView.findViewById(R.id.iv_nadi3);

            iv_nadi1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The empty check runs at click time. A tap does nothing while no code has
                    // arrived, after an error, or when no record matched. A non-empty code goes to
                    // YoutubeActivity as the "video_id" extra.
                    if (!hindiPingla.equals("")){
                        Intent intent = new Intent(getActivity(), YoutubeActivity.class);
                        intent.putExtra("video_id", hindiPingla);
                        startActivity(intent);
                    }
                }
            });

            iv_nadi2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!hindiSushumna.equals("")) {
                        Intent intent = new Intent(getActivity(), YoutubeActivity.class);
                        intent.putExtra("video_id", hindiSushumna);
                        startActivity(intent);
                    }
                }
            });

            iv_nadi3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!hindiIda.equals("")) {
                        Intent intent = new Intent(getActivity(), YoutubeActivity.class);
                        intent.putExtra("video_id", hindiIda);
                        startActivity(intent);
                    }
                }
            });

            return rootView;
        }
    }

    /**
     * Same behaviour as HindiFragment, using the marathi codes.
     */
    public static class MarathiFragment extends Fragment {

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View rootView = inflater.inflate(R.layout.fragment_three_nadis, container, false);

            ImageView iv_nadi1 = (ImageView) rootView.findViewById(R.id.iv_nadi1);
            ImageView iv_nadi2 = (ImageView) rootView.findViewById(R.id.iv_nadi2);
            ImageView iv_nadi3 = (ImageView) rootView.findViewById(R.id.iv_nadi3);

            iv_nadi1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping before the Marathi pingla code is loaded does nothing.
                    if (!marathiPingla.equals("")) {
                        Intent intent = new Intent(getActivity(), YoutubeActivity.class);
                        intent.putExtra("video_id", marathiPingla);
                        startActivity(intent);
                    }
                }
            });

            iv_nadi2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!marathiSushumna.equals("")) {
                        Intent intent = new Intent(getActivity(), YoutubeActivity.class);
                        intent.putExtra("video_id", marathiSushumna);
                        startActivity(intent);
                    }
                }
            });

            iv_nadi3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!marathiIda.equals("")) {
                        Intent intent = new Intent(getActivity(), YoutubeActivity.class);
                        intent.putExtra("video_id", marathiIda);
                        startActivity(intent);
                    }
                }
            });

            return rootView;
        }
    }

    /**
     * Same behaviour as HindiFragment, using the english codes.
     */
    public static class EnglishFragment extends Fragment {

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View rootView = inflater.inflate(R.layout.fragment_three_nadis, container, false);

            ImageView iv_nadi1 = (ImageView) rootView.findViewById(R.id.iv_nadi1);
            ImageView iv_nadi2 = (ImageView) rootView.findViewById(R.id.iv_nadi2);
            ImageView iv_nadi3 = (ImageView) rootView.findViewById(R.id.iv_nadi3);

            iv_nadi1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping before the English pingla code is loaded does nothing.
                    if (!englishPingla.equals("")) {
                        Intent intent = new Intent(getActivity(), YoutubeActivity.class);
                        intent.putExtra("video_id", englishPingla);
                        startActivity(intent);
                    }
                }
            });

            iv_nadi2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!englishSushumna.equals("")) {
                        Intent intent = new Intent(getActivity(), YoutubeActivity.class);
                        intent.putExtra("video_id", englishSushumna);
                        startActivity(intent);
                    }
                }
            });

            iv_nadi3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!englishIda.equals("")) {
                        Intent intent = new Intent(getActivity(), YoutubeActivity.class);
                        intent.putExtra("video_id", englishIda);
                        startActivity(intent);
                    }
                }
            });

            return rootView;
        }
    }

}
