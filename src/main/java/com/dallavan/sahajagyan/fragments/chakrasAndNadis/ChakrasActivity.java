/*
 * Shows seven chakra images in three language tabs and opens a YouTube video for the chakra that
 * is tapped. onCreate builds a ViewPager with Hindi, English and Marathi pages and starts a
 * "seven_chakras" request through WebserviceData, passing this activity, which implements
 * SendDataFromApi. sendData parses a JSON reply and stores each video id in one of twenty-one
 * static strings keyed by language and chakra. Each page fragment reads those statics only when an
 * image is tapped, so ids stored after a page is built are still used, and a tap on a pair with no
 * id does nothing.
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

/**
 * Implements SendDataFromApi so that getAboutSahajaYoga can hand this instance to WebserviceData
 * as the receiver of the reply.
 */
public class ChakrasActivity extends AppCompatActivity implements SendDataFromApi {

    public SectionsPagerAdapter mSectionsPagerAdapter;
    /**
     * Holds the three language pages; the adapter that ends up attached is the local one populated
     * in onCreate.
     */
    public ViewPager mViewPager;
    // YouTube video ids per language and chakra, filled from the web service response.
    public static String englishSahsrahar = "",englishAgya = "", englishVishuddhi = "", englishAnahat = "", englishNabhi = "", englishSwadhithan = "", englishMuladhar = "";
    /**
     * Like the English row, these start empty, and an empty value makes the matching tap do
     * nothing; being static, they are shared with the static fragment classes and outlive any one
     * activity instance.
     */
    public static String marathiSahsrahar = "",marathiAgya = "", marathiVishuddhi = "", marathiAnahat = "", marathiNabhi = "", marathiSwadhithan = "", marathiMuladhar = "";
    public static String hindiSahsrahar = "",hindiAgya = "", hindiVishuddhi = "", hindiAnahat = "", hindiNabhi = "", hindiSwadhithan = "", hindiMuladhar = "";




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chakras);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // setSupportActionBar just above makes getSupportActionBar non-null here; the up arrow
        // shown this way arrives as android.R.id.home in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        TextView txt_title=(TextView)findViewById(R.id.txt_title);
        // The font is loaded from this path in the app's assets folder and is applied only to the
        // title view.
        Typeface typeface=Typeface.createFromAsset(getAssets(),"fonts/MyriadHebrew-BoldIt.otf");
        txt_title.setTypeface(typeface);
        mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());

        // Set up the ViewPager with the sections adapter.
        mViewPager = findViewById(R.id.container);
        mViewPager.setAdapter(mSectionsPagerAdapter);
        TabLayout tabLayout = findViewById(R.id.tabs);
        // setupWithViewPager keeps listening for adapter changes on the pager, so the tabs follow
        // the adapter that is swapped in a few lines below.
        tabLayout.setupWithViewPager(mViewPager);
        // Pages are added in the order Hindi, English, Marathi, giving positions 0, 1 and 2; the
        // title strings become the tab labels through getPageTitle.
        SectionsPagerAdapter adapter = new SectionsPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new HindiFragment(),"Hindi");
        adapter.addFragment(new EnglishFragment(),"English");
        adapter.addFragment(new MarathiFragment(),"Marathi");
        // All three pages are added before this call, so the pager reads a count of 3 when the
        // adapter is attached.
        mViewPager.setAdapter(adapter);
        // Started after the UI is built; on a first launch every id is still empty until a reply
        // is parsed, so taps on the images are ignored until then.
        getAboutSahajaYoga("seven_chakras");
    }

    /**
     * Creates a new WebserviceData per call and passes this activity as both leading arguments
     * along with the type; the only caller passes "seven_chakras".
     */
    private void getAboutSahajaYoga(String type) {
        WebserviceData webserviceData = new WebserviceData();
        webserviceData.getData(this, ChakrasActivity.this,type);

    }

    /**
     * Parses the reply and routes each result row into one static id. Example:
     * {"success":1,"result":[{"youtube_code":"v1","chakras":"agya","language":"hindi"}]} sets
     * hindiAgya to "v1" and leaves the other twenty ids as they were. The type argument is not
     * read.
     */
    @Override
    public void sendData(String data, String type) throws JSONException {

        JSONObject jsonObject = new JSONObject(data);
        // getInt throws JSONException if "success" is missing or not numeric; the method declares
        // that exception and does not catch it.
        int success = jsonObject.getInt("success");
        // Any value other than 1 skips parsing entirely, so the ids keep whatever they held
        // before.
        if (success == 1) {
            JSONArray jsonArrayResult = jsonObject.getJSONArray("result");
            // Rows are applied in order, so when two rows share a language and chakra the later
            // row's code wins; an empty result array changes nothing.
            for (int i = 0; i<jsonArrayResult.length();i++){
                JSONObject jsonObjectResult = jsonArrayResult.getJSONObject(i);
                // Each getString throws JSONException for a missing key; rows before the failing
                // one have already been stored and stay stored.
                String youtube_code = jsonObjectResult.getString("youtube_code");
                String chakras = jsonObjectResult.getString("chakras");
                String language = jsonObjectResult.getString("language");

               // Matching is exact and case-sensitive: a language such as "English" matches none
               // of the three branches and the row is dropped without notice, and an unknown
               // chakra name is dropped the same way.
               if(language.equals("english")){
                    // The chakra names map to image positions in the fragments: sahsrahar 1, agya
                    // 2, vishuddhi 3, anahat 4, nabhi 5, swadhithan 6, muladhar 7.
                    if(chakras.equals("sahsrahar")){
                         englishSahsrahar = youtube_code;
                    }else if(chakras.equals("agya")){
                        englishAgya = youtube_code;
                    }else if(chakras.equals("vishuddhi")){
                        englishVishuddhi = youtube_code;
                    }else if(chakras.equals("anahat")){
                        englishAnahat = youtube_code;
                    }else if(chakras.equals("nabhi")){
                        englishNabhi = youtube_code;
                    }else if(chakras.equals("swadhithan")){
                        englishSwadhithan = youtube_code;
                    }else if(chakras.equals("muladhar")){
                        englishMuladhar = youtube_code;
                    }
                }else if(language.equals("marathi")){
                    if(chakras.equals("sahsrahar")){
                        marathiSahsrahar = youtube_code;
                    }else if(chakras.equals("agya")){
                        marathiAgya = youtube_code;
                    }else if(chakras.equals("vishuddhi")){
                        marathiVishuddhi = youtube_code;
                    }else if(chakras.equals("anahat")){
                        marathiAnahat = youtube_code;
                    }else if(chakras.equals("nabhi")){
                        marathiNabhi = youtube_code;
                    }else if(chakras.equals("swadhithan")){
                        marathiSwadhithan = youtube_code;
                    }else if(chakras.equals("muladhar")){
                        marathiMuladhar = youtube_code;
                    }
                }else if(language.equals("hindi")){
                    if(chakras.equals("sahsrahar")){
                        hindiSahsrahar = youtube_code;
                    }else if(chakras.equals("agya")){
                        hindiAgya = youtube_code;
                    }else if(chakras.equals("vishuddhi")){
                        hindiVishuddhi = youtube_code;
                    }else if(chakras.equals("anahat")){
                        hindiAnahat = youtube_code;
                    }else if(chakras.equals("nabhi")){
                        hindiNabhi = youtube_code;
                    }else if(chakras.equals("swadhithan")){
                        hindiSwadhithan = youtube_code;
                    }else if(chakras.equals("muladhar")){
                        hindiMuladhar = youtube_code;
                    }
                }

            }



        }

    }

    @Override
    public void sendError(String error) {

    }


    /**
     * The up arrow finishes this activity; control then falls through to the superclass call,
     * whose result is returned for every item.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                this.finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Returning true with nothing inflated keeps the options menu enabled but empty.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }
    /**
     * Static nested class, so it holds no reference to the activity and reads only the static
     * Marathi ids; it is the page at position 2.
     */
    public static class MarathiFragment extends Fragment{



        /**
         * Views from fragment_chakras, the layout shared by all three language fragments;
         * positions 1 to 7 run from sahsrahar down to muladhar.
         */
        ImageView iv_chakras1,iv_chakras2,iv_chakras3,iv_chakras4,iv_chakras5,iv_chakras6,iv_chakras7;


        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

            // attachToRoot is false because the fragment's container adds the returned view
            // itself.
            View view = inflater.inflate(R.layout.fragment_chakras, container, false);
            iv_chakras1 = (ImageView) view.findViewById(R.id.iv_chakras1);
            iv_chakras2 = (ImageView) view.findViewById(R.id.iv_chakras2);
            iv_chakras3 = (ImageView) view.findViewById(R.id.iv_chakras3);
            iv_chakras4 = (ImageView) view.findViewById(R.id.iv_chakras4);
            iv_chakras5 = (ImageView) view.findViewById(R.id.iv_chakras5);
            iv_chakras6 = (ImageView) view.findViewById(R.id.iv_chakras6);
            iv_chakras7 = (ImageView) view.findViewById(R.id.iv_chakras7);
            // Each listener reads its static id at tap time instead of copying it here, so an id
            // stored by sendData after this view was built is still used.
            iv_chakras1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An empty value means no reply row has supplied this language and chakra, so
                    // the tap does nothing.
                    if(!marathiSahsrahar.equals("")){
                        // getActivity() is the hosting ChakrasActivity while the fragment is
                        // attached; YoutubeActivity receives the id under the "video_id" extra.
                        Intent intent = new Intent(getActivity(),YoutubeActivity.class);
                        intent.putExtra("video_id",marathiSahsrahar);
                        startActivity(intent);
                    }
                }
            });
            iv_chakras2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(!marathiAgya.equals("")){
                        Intent intent = new Intent(getActivity(),YoutubeActivity.class);
                        intent.putExtra("video_id",marathiAgya);
                        startActivity(intent);
                    }

                }
            });
            iv_chakras3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(!marathiVishuddhi.equals("")){
                        Intent intent = new Intent(getActivity(),YoutubeActivity.class);
                        intent.putExtra("video_id",marathiVishuddhi);
                        startActivity(intent);
                    }

                }
            });
            iv_chakras4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(!marathiAnahat.equals("")){
                        Intent intent = new Intent(getActivity(),YoutubeActivity.class);
                        intent.putExtra("video_id",marathiAnahat);
                        startActivity(intent);
                    }

                }
            });
            // Image 5 pairs with nabhi, the fifth name in sendData's chain.
            iv_chakras5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(!marathiNabhi.equals("")){
                        Intent intent = new Intent(getActivity(),YoutubeActivity.class);
                        intent.putExtra("video_id",marathiNabhi);
                        startActivity(intent);
                    }

                }
            });
            iv_chakras6.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(!marathiSwadhithan.equals("")){
                        Intent intent = new Intent(getActivity(),YoutubeActivity.class);
                        intent.putExtra("video_id",marathiSwadhithan);
                        startActivity(intent);
                    }

                }
            });
            // The last image pairs with muladhar, the last name sendData handles.
            iv_chakras7.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(!marathiMuladhar.equals("")){
                        Intent intent = new Intent(getActivity(),YoutubeActivity.class);
                        intent.putExtra("video_id",marathiMuladhar);
                        startActivity(intent);
                    }

                }
            });

            return view;
        }


    }

    /**
     * Same layout and wiring as MarathiFragment, but reading the english ids; it is the page at
     * position 1.
     */
    public static class EnglishFragment extends Fragment{

        ImageView iv_chakras1,iv_chakras2,iv_chakras3,iv_chakras4,iv_chakras5,iv_chakras6,iv_chakras7;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

            View view = inflater.inflate(R.layout.fragment_chakras, container, false);
            iv_chakras1 = (ImageView) view.findViewById(R.id.iv_chakras1);
            iv_chakras2 = (ImageView) view.findViewById(R.id.iv_chakras2);
            iv_chakras3 = (ImageView) view.findViewById(R.id.iv_chakras3);
            iv_chakras4 = (ImageView) view.findViewById(R.id.iv_chakras4);
            iv_chakras5 = (ImageView) view.findViewById(R.id.iv_chakras5);
            iv_chakras6 = (ImageView) view.findViewById(R.id.iv_chakras6);
            iv_chakras7 = (ImageView) view.findViewById(R.id.iv_chakras7);
            iv_chakras1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Example: after a row with language "english", chakras "sahsrahar" and code
                    // "v2", this tap opens YoutubeActivity with video_id "v2".
                    if(!englishSahsrahar.equals("")){
                        Intent intent = new Intent(getActivity(),YoutubeActivity.class);
                        intent.putExtra("video_id",englishSahsrahar);
                        startActivity(intent);
                    }
                }
            });
            iv_chakras2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(!englishAgya.equals("")){
                        Intent intent = new Intent(getActivity(),YoutubeActivity.class);
                        intent.putExtra("video_id",englishAgya);
                        startActivity(intent);
                    }

                }
            });
            iv_chakras3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(!englishVishuddhi.equals("")){
                        Intent intent = new Intent(getActivity(),YoutubeActivity.class);
                        intent.putExtra("video_id",englishVishuddhi);
                        startActivity(intent);
                    }

                }
            });
            iv_chakras4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(!englishAnahat.equals("")){
                        Intent intent = new Intent(getActivity(),YoutubeActivity.class);
                        intent.putExtra("video_id",englishAnahat);
                        startActivity(intent);
                    }

                }
            });
            iv_chakras5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(!englishNabhi.equals("")){
                        Intent intent = new Intent(getActivity(),YoutubeActivity.class);
                        intent.putExtra("video_id",englishNabhi);
                        startActivity(intent);
                    }

                }
            });
            iv_chakras6.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(!englishSwadhithan.equals("")){
                        Intent intent = new Intent(getActivity(),YoutubeActivity.class);
                        intent.putExtra("video_id",englishSwadhithan);
                        startActivity(intent);
                    }

                }
            });
            // Muladhar again sits on image 7, matching the order used in the other two fragments.
            iv_chakras7.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(!englishMuladhar.equals("")){
                        Intent intent = new Intent(getActivity(),YoutubeActivity.class);
                        intent.putExtra("video_id",englishMuladhar);
                        startActivity(intent);
                    }

                }
            });


            return view;
        }
    }

    /**
     * Position 0 in the pager, so this is the page shown first; it reads only the hindi ids.
     */
    public static class HindiFragment extends Fragment{
        ImageView iv_chakras1,iv_chakras2,iv_chakras3,iv_chakras4,iv_chakras5,iv_chakras6,iv_chakras7;
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

            View view = inflater.inflate(R.layout.fragment_chakras, container, false);
            iv_chakras1 = (ImageView) view.findViewById(R.id.iv_chakras1);
            iv_chakras2 = (ImageView) view.findViewById(R.id.iv_chakras2);
            iv_chakras3 = (ImageView) view.findViewById(R.id.iv_chakras3);
            iv_chakras4 = (ImageView) view.findViewById(R.id.iv_chakras4);
            iv_chakras5 = (ImageView) view.findViewById(R.id.iv_chakras5);
            iv_chakras6 = (ImageView) view.findViewById(R.id.iv_chakras6);
            iv_chakras7 = (ImageView) view.findViewById(R.id.iv_chakras7);

            iv_chakras1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no hindi sahsrahar row received, hindiSahsrahar stays empty and this
                    // image does not respond.
                    if(!hindiSahsrahar.equals("")){
                        Intent intent = new Intent(getActivity(),YoutubeActivity.class);
                        intent.putExtra("video_id",hindiSahsrahar);
                        startActivity(intent);
                    }
                }
            });
            iv_chakras2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(!hindiAgya.equals("")){
                        Intent intent = new Intent(getActivity(),YoutubeActivity.class);
                        intent.putExtra("video_id",hindiAgya);
                        startActivity(intent);
                    }

                }
            });
            iv_chakras3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(!hindiVishuddhi.equals("")){
                        Intent intent = new Intent(getActivity(),YoutubeActivity.class);
                        intent.putExtra("video_id",hindiVishuddhi);
                        startActivity(intent);
                    }

                }
            });
            iv_chakras4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(!hindiAnahat.equals("")){
                        Intent intent = new Intent(getActivity(),YoutubeActivity.class);
                        intent.putExtra("video_id",hindiAnahat);
                        startActivity(intent);
                    }

                }
            });
            iv_chakras5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(!hindiNabhi.equals("")){
                        Intent intent = new Intent(getActivity(),YoutubeActivity.class);
                        intent.putExtra("video_id",hindiNabhi);
                        startActivity(intent);
                    }

                }
            });
            iv_chakras6.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(!hindiSwadhithan.equals("")){
                        Intent intent = new Intent(getActivity(),YoutubeActivity.class);
                        intent.putExtra("video_id",hindiSwadhithan);
                        startActivity(intent);
                    }

                }
            });
            // As in the other fragments, the seventh image opens the muladhar video, here
            // hindiMuladhar.
            iv_chakras7.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(!hindiMuladhar.equals("")){
                        Intent intent = new Intent(getActivity(),YoutubeActivity.class);
                        intent.putExtra("video_id",hindiMuladhar);
                        startActivity(intent);
                    }

                }
            });

            return view;
        }

    }


    /**
     * Inner class, so each instance holds its activity; it serves fragments and titles from two
     * parallel lists that addFragment keeps the same length.
     */
    public class SectionsPagerAdapter extends FragmentPagerAdapter {

        /**
         * Fragment instances are created once in onCreate and kept here; getItem returns that same
         * object for a position rather than building a new one.
         */
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Positions come from the pager and run from 0 to getCount() - 1; an index outside
            // that range throws IndexOutOfBoundsException.
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            // Counts the fragments; the title list has the same size because addFragment adds to
            // both lists.
            return mFragmentList.size();
        }

        /**
         * Appends to both lists together so index i names fragment i; onCreate calls this before
         * attaching the adapter, since the pager reads the count then.
         */
        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Read by TabLayout for the tab labels: position 0 gives "Hindi", 1 gives "English"
            // and 2 gives "Marathi".
            return mFragmentTitleList.get(position);
        }
    }
}
