/*
 * Loads an audio catalogue from a web service, sorts its entries into static per-language lists,
 * and shows each list in a tab of a ViewPager. onCreate stores the shared player widgets in static
 * fields, recreates every list empty, and then requests either the amrutvani or the bhajan
 * catalogue, depending on the intent's "flag" extra. The reply arrives in sendData. sendData
 * parses the JSON, swaps each remote path for a local file that already exists, files each entry
 * under its language, and then installs a new pager adapter whose fragments read those lists. Each
 * fragment sorts its list by title, binds an AudioAdapter with the shared progress bar and play
 * button, and narrows the rows as the search text changes. Leaving the screen is held back with a
 * toast while AudioAdapter.downloadFileFromURL is running.
 */
package com.dallavan.sahajagyan.fragments.bhajanSangit;

import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.material.tabs.TabLayout;
import com.dallavan.sahajagyan.R;
import com.dallavan.sahajagyan.SectionsPagerAdapter;
import com.dallavan.sahajagyan.adapter.AudioAdapter;
import com.dallavan.sahajagyan.model.Audio;
import com.dallavan.sahajagyan.retrofit.SendDataFromApi;
import com.dallavan.sahajagyan.retrofit.WebserviceData;
import com.dallavan.sahajagyan.utils.SharedPreference;

import in.myinnos.alphabetsindexfastscrollrecycler.IndexFastScrollRecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen acting as both host and web-service callback: getAboutSahajaYoga passes this object as
 * the SendDataFromApi receiver, so results come back through sendData and failures through
 * sendError.
 */
public class BhajanSangitAudioActivity extends AppCompatActivity implements SendDataFromApi {

    /**
     * Holds the empty adapter created in onCreate. sendData installs its own local adapter in the
     * pager, so after a successful reply this field no longer points at what the pager shows.
     */
    public SectionsPagerAdapter mSectionsPagerAdapter;

    public ViewPager mViewPager;
    /**
     * Static so the nested static fragments can reach them without a reference to the activity.
     * The bhajan branch of sendData fills all of these lists, while the amrutvani branch fills
     * only listEnglish, listHindi and listMarathi.
     */
    public static ArrayList<Audio> listEnglish, listHindi, listMarathi, listInstrumental, listOthers, listMantra, listRaga, listQuawwali,listMalyalam,listTamil,listTelgu,listPunjabi,listRajsthani,listBangali,listNepali;
    /**
     * Player widgets found in onCreate and handed to every AudioAdapter, so all tabs drive the
     * same seek bar, play button, progress bar and labels.
     */
    public static SeekBar audio_play_seekbar;
    public static ImageButton audio_play_b1;
    public static ProgressBar pbar;
    public static IndexFastScrollRecyclerView recyclerView;
    public static TextView txt_current_time, audio_play_track;
    /**
     * Amrutvani-only buckets; sendData fills listInterviewAmrutvani from language "interview" and
     * listMixAmrutvani from language "mix".
     */
    public static ArrayList<Audio> listInterviewAmrutvani,listSpanishAmrutvani,listMixAmrutvani;
    /**
     * Value of the intent's "flag" extra, passed to every AudioAdapter. It is static, so when the
     * intent has no extras it keeps whatever an earlier run left in it.
     */
    public static String fromActivity;
    /**
     * Loaded in onCreate and shown only from onBackPressed, when no download task object exists
     * and the ad has finished loading.
     */
    private InterstitialAd mInterstitialAd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bhajan_sangit_audio);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
        TextView title = (TextView) findViewById(R.id.txt_title);
        // The title font is loaded from the app's assets on every create.
        Typeface myCustomFont = Typeface.createFromAsset(getAssets(), "fonts/MyriadHebrew-BoldIt.otf");
        title.setTypeface(myCustomFont);
        // The ad is requested here, well before back is pressed, so isLoaded() has time to turn
        // true; if it never does, back simply closes the screen.
        mInterstitialAd = new InterstitialAd(getApplicationContext());
        mInterstitialAd.setAdUnitId(getString(R.string.admob_interstitial_id));
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
        // The static widget fields must be set before any fragment builds its AudioAdapter,
        // because each fragment reads them in onCreateView.
        BhajanSangitAudioActivity.audio_play_seekbar = findViewById(R.id.audio_play_seekbar);
        BhajanSangitAudioActivity.audio_play_b1 = findViewById(R.id.audio_play_b1);
        BhajanSangitAudioActivity.txt_current_time = findViewById(R.id.txt_current_time);
        BhajanSangitAudioActivity.audio_play_track  = findViewById(R.id.audio_play_track);
        BhajanSangitAudioActivity.pbar = (ProgressBar) findViewById(R.id.progressBar1);
        // The spinner starts hidden; the same view object is passed to every AudioAdapter.
        BhajanSangitAudioActivity.pbar.setVisibility(View.GONE);
        BhajanSangitAudioActivity.pbar.setIndeterminateDrawable(getApplicationContext().getResources().getDrawable(R.drawable.rotate));


        // An empty adapter gives the pager and the tabs something to show while the request is in
        // flight.
        mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());
        mViewPager = (ViewPager) findViewById(R.id.container);
        mViewPager.setAdapter(mSectionsPagerAdapter);

        TabLayout tabLayout = (TabLayout) findViewById(R.id.tabs);
        // The tabs take their labels from the pager's adapter titles. setupWithViewPager keeps
        // following adapter changes, so the tabs are rebuilt when sendData calls setAdapter with
        // the filled adapter.
        tabLayout.setupWithViewPager(mViewPager);
        // Scrollable mode lets the sixteen bhajan tabs run past the screen width instead of being
        // squeezed.
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);

        // The lists are static, so they are replaced on every create; otherwise a second visit
        // would append the new reply onto the old entries and show duplicates.
        BhajanSangitAudioActivity.listEnglish = new ArrayList<>();
        BhajanSangitAudioActivity.listHindi = new ArrayList<>();
        BhajanSangitAudioActivity.listMarathi = new ArrayList<>();
        BhajanSangitAudioActivity.listInstrumental = new ArrayList<>();
        BhajanSangitAudioActivity.listOthers = new ArrayList<>();
        BhajanSangitAudioActivity.listMantra = new ArrayList<>();
        BhajanSangitAudioActivity.listRaga = new ArrayList<>();
        BhajanSangitAudioActivity.listQuawwali = new ArrayList<>();
        BhajanSangitAudioActivity.listMalyalam = new ArrayList<>();
        BhajanSangitAudioActivity.listTamil = new ArrayList<>();
        BhajanSangitAudioActivity.listTelgu = new ArrayList<>();
        BhajanSangitAudioActivity.listPunjabi = new ArrayList<>();
        BhajanSangitAudioActivity.listRajsthani = new ArrayList<>();
        BhajanSangitAudioActivity.listBangali = new ArrayList<>();
        BhajanSangitAudioActivity.listNepali = new ArrayList<>();

        BhajanSangitAudioActivity.listInterviewAmrutvani = new ArrayList<>();
        BhajanSangitAudioActivity.listSpanishAmrutvani = new ArrayList<>();
        BhajanSangitAudioActivity.listMixAmrutvani = new ArrayList<>();

        // A request goes out only when the intent carries extras. An intent flag of "amrutvani"
        // asks the server for "amritvani" (note the different spelling), and any other flag asks
        // for "bhajan_sangeet".
        Bundle bundle =getIntent().getExtras();
        if (bundle!=null) {
            BhajanSangitAudioActivity.fromActivity = getIntent().getStringExtra("flag");
            if (fromActivity.equals("amrutvani")){
               getAboutSahajaYoga("amritvani");
            }else{
                getAboutSahajaYoga("bhajan_sangeet");
            }
        }
    }
    /**
     * Passes this activity as both the context and the SendDataFromApi receiver, with the category
     * flag and the media type "audio". The answer is delivered asynchronously to sendData or
     * sendError.
     */
    private void getAboutSahajaYoga(String flag) {
        new WebserviceData().getAmrutvaniAudio(this, this,flag,"audio");
    }

    @Override
    public void sendData(String response, String request_tag) throws JSONException {
Log.i("***resAudio",response);
JSONObject jsonObject;

        if(request_tag.equals("bhajan_sangeet")) {
            jsonObject = new JSONObject(response);
            // Only a success value of 1 is parsed. Any other value leaves the lists empty, but the
            // adapter below is still installed, so the tabs appear with no rows.
            if (jsonObject.getInt("success") == 1) {
                JSONArray jsonArray = jsonObject.getJSONArray("result");
                for (int i = 0; i < jsonArray.length(); i++) {
                    jsonObject = jsonArray.getJSONObject(i);
                    String id = jsonObject.getString("id");
                    String name = jsonObject.getString("name");
                    // The value is read but not kept; getString still throws if the key is absent,
                    // so every result must carry "youtube_code".
                    jsonObject.getString("youtube_code");
                    String language = jsonObject.getString("language");
                    String server_url = jsonObject.getString("server_url");
                    // The local file name is the last '/'-separated part of the URL. For example,
                    // "files/audio/song.mp3" splits into three parts and gives "song.mp3".
                    // Trailing empty parts are dropped by split, so "a/b/" gives "b".
                    String arr[] = server_url.split("\\/");
                    String fileName = arr[arr.length - 1];


                    // Downloaded copies are looked up under SahajaGyan/Audio in external storage,
                    // by file name only, so two URLs ending in the same name share one local file.
                    File file= new File(Environment.getExternalStorageDirectory()+"/SahajaGyan/Audio/" + fileName);


                    // prefer the already downloaded local copy
                    if(file.exists()) {
                        server_url = file.getAbsolutePath();
                        Log.i("***path",String.valueOf(server_url));
                    }

                      // Audio_path therefore holds either the remote URL or an absolute local
                      // path, and AudioAdapter receives whichever was chosen.
                      Audio audio = new Audio();
                    // The id must be a decimal integer string; anything else throws
                    // NumberFormatException, which is not a JSONException and passes straight out
                    // of sendData.
                    audio.id = Integer.parseInt(id);
                    audio.Audio_path = server_url;
                    audio.Audio_title = name;
                    audio.isDownloading = false;
                    audio.Language = language;

                    // The match is exact and case-sensitive, so "English" or an unlisted language
                    // such as "gujarati" is silently dropped. The value "other" goes to
                    // listOthers.
                    if (language.equals("english")) {
                        listEnglish.add(audio);

                    } else if (language.equals("marathi")) {
                        listMarathi.add(audio);
                    } else if (language.equals("hindi")) {
                        listHindi.add(audio);
                    } else if (language.equals("instrumental")) {
                        listInstrumental.add(audio);
                    } else if (language.equals("other")) {
                        listOthers.add(audio);
                    } else if (language.equals("mantra")) {
                        listMantra.add(audio);
                    } else if (language.equals("raga")) {
                        listRaga.add(audio);
                    } else if (language.equals("qawwali")) {
                        listQuawwali.add(audio);
                    }else if (language.equals("malayalam")) {
                        listMalyalam.add(audio);
                    }else if (language.equals("tamil")) {
                        listTamil.add(audio);
                    }else if (language.equals("telugu")) {
                        listTelgu.add(audio);
                    }else if (language.equals("punjabi")) {
                        listPunjabi.add(audio);
                    }else if (language.equals("rajasthani")) {
                        listRajsthani.add(audio);
                    }else if (language.equals("bengali")) {
                        listBangali.add(audio);
                    }else if (language.equals("nepali")) {
                        listNepali.add(audio);
                    }

                }
            }

            // Tab order is fixed here, with Favorite first. The keys passed to
            // CommonAudioFragment.getInstance must match the spellings in its own chain
            // ("quawwali", "telgu", "rajsthani", "bangali", "malyalam"), not the server's language
            // strings.
            SectionsPagerAdapter adapter = new SectionsPagerAdapter(getSupportFragmentManager());
            adapter.addFragment(CommonAudioFragment.getInstance("favorite"), "Favorite");
            adapter.addFragment(new HindiFragment(), "Hindi");
            adapter.addFragment(new EnglishFragment(), "English");
            adapter.addFragment(new MarathiFragment(), "Marathi");
            adapter.addFragment(CommonAudioFragment.getInstance("mantra"), "Mantra");
            adapter.addFragment(CommonAudioFragment.getInstance("raga"), "Ragas");
            adapter.addFragment(CommonAudioFragment.getInstance("quawwali"), "Qawwali");
            adapter.addFragment(CommonAudioFragment.getInstance("tamil"), "Tamil");
            adapter.addFragment(CommonAudioFragment.getInstance("telgu"), "Telgu");
            adapter.addFragment(CommonAudioFragment.getInstance("punjabi"), "Punjabi");
            adapter.addFragment(CommonAudioFragment.getInstance("rajsthani"), "Rajsthani");
            adapter.addFragment(CommonAudioFragment.getInstance("bangali"), "Bengali");
            adapter.addFragment(CommonAudioFragment.getInstance("nepali"), "Nepali");
            adapter.addFragment(CommonAudioFragment.getInstance("malyalam"),"Malyalam");
            adapter.addFragment(CommonAudioFragment.getInstance("instrumental"), "Instrumental");
            adapter.addFragment(new OtherFragment(), "Others");
            // Setting the adapter only after the loop means every fragment's onCreateView runs
            // against lists that are already filled.
            mViewPager.setAdapter(adapter);
        }else{
            //amrutvani
            jsonObject = new JSONObject(response);
            // Same success check as above; on failure the five amrutvani tabs are shown with empty
            // lists.
            if (jsonObject.getInt("success") == 1) {
                JSONArray jsonArray = jsonObject.getJSONArray("result");
                for (int i = 0; i < jsonArray.length(); i++) {
                    jsonObject = jsonArray.getJSONObject(i);
                    String id = jsonObject.getString("id");
                    String name = jsonObject.getString("name");
                    // Amrutvani entries carry their audio URL in the "photo" field, which becomes
                    // Audio_path below.
                    String photo = jsonObject.getString("photo");
                    String language = jsonObject.getString("language");


                    // Same last-segment rule as the bhajan branch, applied to the "photo" URL.
                    String arr[]=photo.split("\\/");

                    String fileName = arr[arr.length - 1];


                    // Amrutvani downloads share the same SahajaGyan/Audio folder as bhajans.
                    File file= new File(Environment.getExternalStorageDirectory()+"/SahajaGyan/Audio/" + fileName);


                    if(file.exists()) {
                        photo = String.valueOf(file.getAbsolutePath());
                        Log.i("***path",photo);
                    }




                    Audio audio = new Audio();
                    audio.id = Integer.parseInt(id);
                    audio.Audio_path = photo;
                    audio.Audio_title = name;
                    // Language is left unset for amrutvani entries, unlike the bhajan branch.
                    audio.isDownloading = false;

                    // Only english, marathi, hindi, interview and mix are kept; entries with any
                    // other language value are dropped.
                    if (language.equals("english")) {
                        listEnglish.add(audio);
                    } else if (language.equals("marathi")) {
                        listMarathi.add(audio);
                    } else if (language.equals("hindi")) {
                        listHindi.add(audio);
                    } else if (language.equals("interview")) {
                        listInterviewAmrutvani.add(audio);
                    } else if (language.equals("mix")) {
                        listMixAmrutvani.add(audio);
                    }
                }
            }

            // Reuses the Hindi, English and Marathi fragments, which here show amrutvani entries
            // because this branch filled those same static lists.
            SectionsPagerAdapter adapter = new SectionsPagerAdapter(getSupportFragmentManager());
            adapter.addFragment(new HindiFragment(), "Hindi");
            adapter.addFragment(new EnglishFragment(), "English");
            adapter.addFragment(new MarathiFragment(), "Marathi");
            adapter.addFragment(CommonAudioFragment.getInstance("mix"), "Mix");
            adapter.addFragment(CommonAudioFragment.getInstance("interview"), "Interview");
            mViewPager.setAdapter(adapter);
        }
    }




    @Override
    public void sendError(String request_tag) {

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override

    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                if(AudioAdapter.downloadFileFromURL!=null){
                    if (AudioAdapter.downloadFileFromURL.getStatus() == AsyncTask.Status.RUNNING) {
                        Toast.makeText(this, "Please wait file is downloading", Toast.LENGTH_LONG).show();
                    } else {
                        finish();
                    }
                }else{finish();}

                break;
        }
        // The super call runs for every item, including home after finish() has already been
        // requested.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        if(AudioAdapter.downloadFileFromURL!=null){
            if (AudioAdapter.downloadFileFromURL.getStatus() == AsyncTask.Status.RUNNING) {
                Toast.makeText(this, "Please wait file is downloading", Toast.LENGTH_LONG).show();
            } else {
                super.onBackPressed();
            }
        }else{
            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
                // The ad itself does not close the screen; finish() runs only from onAdClosed,
                // once the user dismisses it.
                mInterstitialAd.setAdListener(new AdListener() {
                    @Override

                    public void onAdClosed() {

                        super.onAdClosed();

                        finish();

                    }

                });
            } else {
                super.onBackPressed();
            }
        }

    }


    /**
     * Tab listing listHindi, which holds bhajans or amrutvani entries depending on which branch of
     * sendData filled it.
     */
    public static class HindiFragment extends Fragment {

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View rootView = inflater.inflate(R.layout.fragment_amrutvani_audio, container, false);

            // Sorts the shared static list in place, so the alphabetical order is seen by
            // everything holding that list. The comparison ignores case, so "apple", "Banana",
            // "cherry" stay in that order.
            Collections.sort(BhajanSangitAudioActivity.listHindi, new Comparator<Audio>() {
                @Override

                public int compare(Audio audio1, Audio audio2) {
                    return (audio1.Audio_title.compareToIgnoreCase(audio2.Audio_title));
                }
            });
            IndexFastScrollRecyclerView recyclerView;
            recyclerView = (IndexFastScrollRecyclerView) rootView.findViewById(R.id.recylerview);
            // The adapter receives the shared static list itself, plus the activity's shared
            // spinner, play button and fromActivity flag.
            AudioAdapter adapter = new AudioAdapter(getActivity(), BhajanSangitAudioActivity.listHindi, BhajanSangitAudioActivity.pbar, BhajanSangitAudioActivity.audio_play_b1,recyclerView, BhajanSangitAudioActivity.fromActivity);

            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.setAdapter(adapter);


            // The index bar settings below are repeated unchanged in every fragment; colours are
            // passed as hex strings and the transparency as a float from 0 to 1.
            recyclerView.setIndexTextSize(12);

            recyclerView.setIndexBarColor("#FFFFFF");

            recyclerView.setIndexBarCornerRadius(0);

            recyclerView.setIndexBarTransparentValue((float) 0.4);

            recyclerView.setIndexbarMargin(0);

            recyclerView.setIndexbarWidth(40);

            recyclerView.setPreviewPadding(0);

            recyclerView.setIndexBarTextColor("#33334c");

            recyclerView.setIndexBarVisibility(true);

            recyclerView.setIndexbarHighLateTextColor("#000000");

            recyclerView.setIndexBarHighLateTextVisibility(true);

            EditText edt_search;
            edt_search = (EditText) rootView.findViewById(R.id.edt_search);

            // The filter runs on every text change and always starts again from the full list, so
            // deleting characters widens the results again.
            edt_search.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                    filter(s.toString(), adapter, BhajanSangitAudioActivity.listHindi);
                }

                @Override
                public void afterTextChanged(Editable s) {
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }
            });

            return rootView;

        }


        /**
         * Keeps titles that contain the text as a substring, ignoring case, so "twa" matches "Om
         * Twameva". Empty text matches every title, so clearing the search box restores the whole
         * list.
         */
        private void filter(String text, AudioAdapter adapter, ArrayList<Audio> arrayList) {
            //new array list that will hold the filtered data
            ArrayList<Audio> filteredNames = new ArrayList<>();

            //looping through existing elements for filteredNames
            for (Audio s : arrayList) {
                //if the existing elements contains the search input
                if (s.getAudio_title().toLowerCase().contains(text.toLowerCase())) {
                    //adding the element to filtered list
                    filteredNames.add(s);
                }
            }

            //calling a method of the adapter class and passing the filtered list
            adapter.filterList(filteredNames);
        }
    }

    /**
     * Same layout, sorting and search as HindiFragment, applied to listEnglish.
     */
    public static class EnglishFragment extends Fragment {

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View rootView = inflater.inflate(R.layout.fragment_amrutvani_audio, container, false);
            IndexFastScrollRecyclerView recyclerView;

            recyclerView = (IndexFastScrollRecyclerView) rootView.findViewById(R.id.recylerview);

            // Sorting happens each time the view is created, so entries added by a later reply are
            // put in order when the tab is next built.
            Collections.sort(BhajanSangitAudioActivity.listEnglish, new Comparator<Audio>() {
                @Override

                public int compare(Audio audio1, Audio audio2) {
                    return (audio1.Audio_title.compareToIgnoreCase(audio2.Audio_title));
                }
            });

            AudioAdapter adapter = new AudioAdapter(getActivity(), BhajanSangitAudioActivity.listEnglish, BhajanSangitAudioActivity.pbar, BhajanSangitAudioActivity.audio_play_b1,recyclerView, BhajanSangitAudioActivity.fromActivity);

            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.setAdapter(adapter);

            recyclerView.setIndexTextSize(12);

            recyclerView.setIndexBarColor("#FFFFFF");

            recyclerView.setIndexBarCornerRadius(0);

            recyclerView.setIndexBarTransparentValue((float) 0.4);

            recyclerView.setIndexbarMargin(0);

            recyclerView.setIndexbarWidth(40);

            recyclerView.setPreviewPadding(0);

            recyclerView.setIndexBarTextColor("#33334c");

            recyclerView.setIndexBarVisibility(true);

            recyclerView.setIndexbarHighLateTextColor("#000000");

            recyclerView.setIndexBarHighLateTextVisibility(true);
            EditText edt_search;
            edt_search = (EditText) rootView.findViewById(R.id.edt_search);

            edt_search.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                    filter(s.toString(), adapter, BhajanSangitAudioActivity.listEnglish);
                }

                @Override
                public void afterTextChanged(Editable s) {
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }
            });

            return rootView;
        }

        /**
         * Same substring match as HindiFragment.filter; an empty query returns every English
         * title.
         */
        private void filter(String text, AudioAdapter adapter, ArrayList<Audio> arrayList) {
            //new array list that will hold the filtered data
            ArrayList<Audio> filteredNames = new ArrayList<>();

            //looping through existing elements for filteredNames
            for (Audio s : arrayList) {
                //if the existing elements contains the search input
                if (s.getAudio_title().toLowerCase().contains(text.toLowerCase())) {
                    //adding the element to filtered list
                    filteredNames.add(s);
                }
            }

            //calling a method of the adapter class and passing the filtered list
            adapter.filterList(filteredNames);
        }
    }

    /**
     * Same layout, sorting and search as HindiFragment, applied to listMarathi.
     */
    public static class MarathiFragment extends Fragment {

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View rootView = inflater.inflate(R.layout.fragment_amrutvani_audio, container, false);
            IndexFastScrollRecyclerView recyclerView;

            recyclerView = (IndexFastScrollRecyclerView) rootView.findViewById(R.id.recylerview);

            Collections.sort(BhajanSangitAudioActivity.listMarathi, new Comparator<Audio>() {
                @Override

                public int compare(Audio audio1, Audio audio2) {
                    return (audio1.Audio_title.compareToIgnoreCase(audio2.Audio_title));
                }
            });
            AudioAdapter adapter = new AudioAdapter(getActivity(), BhajanSangitAudioActivity.listMarathi, BhajanSangitAudioActivity.pbar, BhajanSangitAudioActivity.audio_play_b1,recyclerView, BhajanSangitAudioActivity.fromActivity);

            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.setAdapter(adapter);

            recyclerView.setIndexTextSize(12);

            recyclerView.setIndexBarColor("#FFFFFF");

            recyclerView.setIndexBarCornerRadius(0);

            recyclerView.setIndexBarTransparentValue((float) 0.4);

            recyclerView.setIndexbarMargin(0);

            recyclerView.setIndexbarWidth(40);

            recyclerView.setPreviewPadding(0);

            recyclerView.setIndexBarTextColor("#33334c");

            recyclerView.setIndexBarVisibility(true);

            recyclerView.setIndexbarHighLateTextColor("#000000");

            recyclerView.setIndexBarHighLateTextVisibility(true);
            EditText edt_search;
            edt_search = (EditText) rootView.findViewById(R.id.edt_search);

            edt_search.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                    filter(s.toString(), adapter, BhajanSangitAudioActivity.listMarathi);
                }

                @Override
                public void afterTextChanged(Editable s) {
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }
            });

            return rootView;
        }

        /**
         * Same substring match as the other fragments' filter methods.
         */
        private void filter(String text, AudioAdapter adapter, ArrayList<Audio> arrayList) {
            //new array list that will hold the filtered data
            ArrayList<Audio> filteredNames = new ArrayList<>();

            //looping through existing elements for filteredNames
            for (Audio s : arrayList) {
                //if the existing elements contains the search input
                if (s.getAudio_title().toLowerCase().contains(text.toLowerCase())) {
                    //adding the element to filtered list
                    filteredNames.add(s);
                }
            }

            //calling a method of the adapter class and passing the filtered list
            adapter.filterList(filteredNames);
        }
    }

    /**
     * Tab for listOthers, which is filled from the server language "other"; it is added only in
     * the bhajan layout.
     */
    public static class OtherFragment extends Fragment {

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View rootView = inflater.inflate(R.layout.fragment_amrutvani_audio, container, false);

            Collections.sort(BhajanSangitAudioActivity.listOthers, new Comparator<Audio>() {
                @Override

                public int compare(Audio audio1, Audio audio2) {
                    return (audio1.Audio_title.compareToIgnoreCase(audio2.Audio_title));
                }
            });

            IndexFastScrollRecyclerView recyclerView = (IndexFastScrollRecyclerView) rootView.findViewById(R.id.recylerview);
            AudioAdapter adapter = new AudioAdapter(getActivity(), BhajanSangitAudioActivity.listOthers, BhajanSangitAudioActivity.pbar, BhajanSangitAudioActivity.audio_play_b1,recyclerView, BhajanSangitAudioActivity.fromActivity);
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            recyclerView.setItemAnimator(new DefaultItemAnimator());


            recyclerView.setAdapter(adapter);

            recyclerView.setIndexTextSize(12);

            recyclerView.setIndexBarColor("#FFFFFF");

            recyclerView.setIndexBarCornerRadius(0);

            recyclerView.setIndexBarTransparentValue((float) 0.4);

            recyclerView.setIndexbarMargin(0);

            recyclerView.setIndexbarWidth(40);

            recyclerView.setPreviewPadding(0);

            recyclerView.setIndexBarTextColor("#33334c");

            recyclerView.setIndexBarVisibility(true);

            recyclerView.setIndexbarHighLateTextColor("#000000");

            recyclerView.setIndexBarHighLateTextVisibility(true);
            EditText edt_search;
            edt_search = (EditText) rootView.findViewById(R.id.edt_search);

            edt_search.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                    filter(s.toString(), adapter, BhajanSangitAudioActivity.listOthers);
                }

                @Override
                public void afterTextChanged(Editable s) {
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }
            });

            return rootView;
        }

        /**
         * Same substring match as the other fragments' filter methods.
         */
        private void filter(String text, AudioAdapter adapter, ArrayList<Audio> arrayList) {
            //new array list that will hold the filtered data
            ArrayList<Audio> filteredNames = new ArrayList<>();

            //looping through existing elements for filteredNames
            for (Audio s : arrayList) {
                //if the existing elements contains the search input
                if (s.getAudio_title().toLowerCase().contains(text.toLowerCase())) {
                    //adding the element to filtered list
                    filteredNames.add(s);
                }
            }

            //calling a method of the adapter class and passing the filtered list
            adapter.filterList(filteredNames);
        }
    }


    /**
     * A single fragment class that serves many tabs: the key it receives picks which static list,
     * or the saved favourites, it shows.
     */
    public static class CommonAudioFragment extends Fragment {
        /**
         * The default "0" matches no key, so a fragment created without arguments leaves
         * audioArrayList null.
         */
        String arrayFlag = "0";
        ArrayList<Audio> audioArrayList;

        /**
         * Stores the key in the fragment's arguments rather than a field, so the Fragment
         * framework restores it when it recreates the fragment.
         */
        public static Fragment getInstance(String arrayList) {
            CommonAudioFragment fragment = new CommonAudioFragment();

            Bundle bundle = new Bundle();
            bundle.putString("arrayList", arrayList);
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View rootView = inflater.inflate(R.layout.fragment_amrutvani_audio, container, false);

            if (getArguments() != null) {
                arrayFlag = getArguments().getString("arrayList");
            }

            // The keys must match the ones passed to getInstance in sendData. "instrumental" is
            // resolved further down the chain to listInstrumental.
            if (arrayFlag.equals("mantra")) {
                this.audioArrayList = BhajanSangitAudioActivity.listMantra;
            } else if (arrayFlag.equals("raga")) {
                this.audioArrayList = BhajanSangitAudioActivity.listRaga;
            } else if (arrayFlag.equals("raga")) {
                this.audioArrayList = BhajanSangitAudioActivity.listInstrumental;
            } else if (arrayFlag.equals("quawwali")) {
                this.audioArrayList = BhajanSangitAudioActivity.listQuawwali;
            }  else if (arrayFlag.equals("malyalam")) {
                this.audioArrayList = BhajanSangitAudioActivity.listMalyalam;
            }else if (arrayFlag.equals("tamil")) {
                this.audioArrayList = BhajanSangitAudioActivity.listTamil;
            }else if (arrayFlag.equals("telgu")) {
                this.audioArrayList = BhajanSangitAudioActivity.listTelgu;
            }else if (arrayFlag.equals("punjabi")) {
                this.audioArrayList = BhajanSangitAudioActivity.listPunjabi;
            }else if (arrayFlag.equals("rajsthani")) {
                this.audioArrayList = BhajanSangitAudioActivity.listRajsthani;
            }else if (arrayFlag.equals("bangali")) {
                this.audioArrayList = BhajanSangitAudioActivity.listBangali;
            }else if (arrayFlag.equals("nepali")) {
                this.audioArrayList = BhajanSangitAudioActivity.listNepali;
            } else if (arrayFlag.equals("instrumental")) {
                this.audioArrayList = BhajanSangitAudioActivity.listInstrumental;
            } else if (arrayFlag.equals("interview")) {
                this.audioArrayList = BhajanSangitAudioActivity.listInterviewAmrutvani;
            } else if (arrayFlag.equals("mix")) {
                this.audioArrayList = BhajanSangitAudioActivity.listMixAmrutvani;
            }   else if (arrayFlag.equals("favorite")) {
                SharedPreference sharedPreference = new SharedPreference();
                ArrayList<Audio> favorites = new ArrayList<Audio>();
                if (sharedPreference.getFavorites(getActivity()) != null) {
                    this.audioArrayList = sharedPreference.getFavorites(getActivity());
                } else {

                    this.audioArrayList = favorites;
                }
            }

            // The null check guards only the sort; a key matching no branch still reaches the
            // adapter with a null list.
            if (this.audioArrayList != null) {
                Collections.sort(this.audioArrayList, new Comparator<Audio>() {
                    @Override

                    public int compare(Audio audio1, Audio audio2) {
                        return (audio1.Audio_title.compareToIgnoreCase(audio2.Audio_title));
                    }
                });
            }

            IndexFastScrollRecyclerView recyclerView = (IndexFastScrollRecyclerView) rootView.findViewById(R.id.recylerview);
            // Built from this fragment's list field, so the Favorite tab lists whatever
            // getFavorites returned when the view was created.
            AudioAdapter adapter = new AudioAdapter(getActivity(), this.audioArrayList, BhajanSangitAudioActivity.pbar, BhajanSangitAudioActivity.audio_play_b1,recyclerView, BhajanSangitAudioActivity.fromActivity);
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            recyclerView.setItemAnimator(new DefaultItemAnimator());


            recyclerView.setAdapter(adapter);

            recyclerView.setIndexTextSize(12);

            recyclerView.setIndexBarColor("#FFFFFF");

            recyclerView.setIndexBarCornerRadius(0);

            recyclerView.setIndexBarTransparentValue((float) 0.4);

            recyclerView.setIndexbarMargin(0);

            recyclerView.setIndexbarWidth(40);

            recyclerView.setPreviewPadding(0);

            recyclerView.setIndexBarTextColor("#33334c");

            recyclerView.setIndexBarVisibility(true);

            recyclerView.setIndexbarHighLateTextColor("#000000");

            recyclerView.setIndexBarHighLateTextVisibility(true);

            EditText edt_search;
            edt_search = (EditText) rootView.findViewById(R.id.edt_search);

            edt_search.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                    // Filters the list chosen in onCreateView, read from the field when the text
                    // changes.
                    filter(s.toString(), adapter, audioArrayList);
                }

                @Override
                public void afterTextChanged(Editable s) {
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }
            });

            return rootView;
        }

        /**
         * Same case-insensitive substring match as the other fragments; an empty query passes the
         * whole list back to the adapter.
         */
        private void filter(String text, AudioAdapter adapter, ArrayList<Audio> arrayList) {
            //new array list that will hold the filtered data
            ArrayList<Audio> filteredNames = new ArrayList<>();

            //looping through existing elements for filteredNames
            for (Audio s : arrayList) {
                //if the existing elements contains the search input
                if (s.getAudio_title().toLowerCase().contains(text.toLowerCase())) {
                    //adding the element to filtered list
                    filteredNames.add(s);
                }
            }

            //calling a method of the adapter class and passing the filtered list
            adapter.filterList(filteredNames);
        }
    }

}
