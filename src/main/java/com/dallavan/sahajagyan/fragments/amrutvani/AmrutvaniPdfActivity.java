/*
 * Shows PDF lectures fetched from a web service in one tab per language, and opens or downloads
 * the PDF a user taps. onCreate sets up an empty pager and sends the request, and the reply
 * arrives in sendData, which sorts each book into a static per-language list and only then adds
 * the tab fragments. Each fragment binds its static list to a YogaBooksAdapter. A row tap opens
 * the file from the SahajaGyan folder on external storage if it is there, and otherwise hands it
 * to DownloadFileAsync1. The inner DownloadFileAsync task downloads with a progress dialog and
 * then calls viewPdf, which reads the fileName field the task set.
 */
package com.dallavan.sahajagyan.fragments.amrutvani;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.dallavan.sahajagyan.R;
import com.dallavan.sahajagyan.model.SahajaYogaBookModel;
import com.dallavan.sahajagyan.retrofit.SendDataFromApi;
import com.dallavan.sahajagyan.retrofit.WebserviceData;
import com.dallavan.sahajagyan.utils.DownloadFileAsync1;
import com.dallavan.sahajagyan.utils.Util;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Gets the web service reply through the SendDataFromApi callbacks. sendError is empty, so a
 * failed request leaves the pager with no tabs and shows no message.
 */
public class AmrutvaniPdfActivity extends AppCompatActivity implements SendDataFromApi {

    public ViewPager mViewPager;
    private ImageView iv_search;
    /**
     * Dialog id passed to showDialog, onCreateDialog and dismissDialog, which must all use the
     * same value.
     */
    public static final int DIALOG_DOWNLOAD_PROGRESS = 0;
    public ProgressDialog mProgressDialog;
    private ArrayList<SahajaYogaBookModel> arrayList;
    /**
     * The per-language lists are static so the static fragment classes can read them without a
     * reference to the activity. sendData fills them, and each fragment reads its list when it
     * builds its view.
     */
    public static ArrayList<SahajaYogaBookModel> englishBookArrayList;
    public static ArrayList<SahajaYogaBookModel> marathiBookArrayList;
    public static ArrayList<SahajaYogaBookModel> hindidBookArrayList;
    public Context mContext;
    public static ArrayList<SahajaYogaBookModel> frenchBookArrayList;

    public static ArrayList<SahajaYogaBookModel> ukrainianBookArrayList;
    public static ArrayList<SahajaYogaBookModel> dutchBookArrayList;
    public static ArrayList<SahajaYogaBookModel> greekBookArrayList;
    public static ArrayList<SahajaYogaBookModel> turkishBookArrayList;
    public static ArrayList<SahajaYogaBookModel> romanianBookArrayList;
    public static ArrayList<SahajaYogaBookModel> vietnameseBookArrayList;


    public static ArrayList<SahajaYogaBookModel> spanishBookArrayList;
    public static ArrayList<SahajaYogaBookModel> italianBookArrayList;
    public static ArrayList<SahajaYogaBookModel> russianBookArrayList;
    public static ArrayList<SahajaYogaBookModel> germanBookArrayList;


    /**
     * Each parsed item overwrites this, so after a reply it holds the folder_name of the last
     * item. It stays "" if the reply has no items.
     */
    public static String folder_name = "";
    /**
     * Every parsed book, whatever its language, including languages that have no tab.
     */
    public static ArrayList<SahajaYogaBookModel> allPdfArray;
    public SectionsPagerAdapter mSectionsPagerAdapter;
    /**
     * One task is created with the activity and passed to every fragment, which passes it on to
     * its adapter.
     */
    public DownloadFileAsync downloadFileAsync = new DownloadFileAsync();
    /**
     * DownloadFileAsync writes these on its background thread before copying bytes, and viewPdf
     * reads fileName afterwards. Both are "" until a download has run.
     */
    String pdfPath, fileName = "";


    public static RecyclerView recyclerView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_amrutvani_pdf);
        mContext = this;
        arrayList = new ArrayList<>();

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here only because setSupportActionBar was called on the
        // line before.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        TextView txt_title = (TextView) findViewById(R.id.txt_title);
        // Typeface.createFromAsset throws if the font file is missing from assets.
        txt_title.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/MyriadHebrew-BoldIt.otf"));


        // Initially empty adapter; the language tabs are added to it once the PDF list arrives.
        mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());

        // The static lists are replaced on every onCreate, so opening the screen again does not
        // append a second copy of the books to lists left by an earlier instance.
        allPdfArray = new ArrayList<>();

        englishBookArrayList = new ArrayList<>();
        marathiBookArrayList = new ArrayList<>();
        hindidBookArrayList = new ArrayList<>();
        frenchBookArrayList = new ArrayList<>();

        spanishBookArrayList = new ArrayList<>();
        dutchBookArrayList = new ArrayList<>();
        greekBookArrayList = new ArrayList<>();

        ukrainianBookArrayList = new ArrayList<>();
        germanBookArrayList = new ArrayList<>();
        russianBookArrayList = new ArrayList<>();
        italianBookArrayList = new ArrayList<>();
        turkishBookArrayList = new ArrayList<>();
        romanianBookArrayList = new ArrayList<>();
        vietnameseBookArrayList = new ArrayList<>();

        iv_search = (ImageView) findViewById(R.id.iv_search);

        // Set up the ViewPager with the sections adapter.
        mViewPager = (ViewPager) findViewById(R.id.container);
        mViewPager.setAdapter(mSectionsPagerAdapter);

        TabLayout tabLayout = (TabLayout) findViewById(R.id.tabs);
        // The tab strip takes its titles from getPageTitle and rebuilds when the adapter reports a
        // change, so the empty adapter gives no tabs until sendData adds them.
        tabLayout.setupWithViewPager(mViewPager);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);

        // The result is not used here. The row tap calls checkPermission again before it touches
        // storage.
        Util.checkPermission( AmrutvaniPdfActivity.this);
        // The request is asynchronous: onCreate returns first, and the reply comes later through
        // sendData or sendError.
        getPdf();

        iv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                Fragment searchfragment = new SearchFragment();

                // The search fragment is given "amrutvani" under the key "from". It replaces
                // whatever is in search_frame_layout, and because of addToBackStack, Back removes
                // it before leaving the activity.
                bundle.putString("from", "amrutvani");


                searchfragment.setArguments(bundle);

                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.search_frame_layout, searchfragment);
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();

            }
        });
    }

    private void getPdf() {
        // The activity is passed twice, once as the context and once as the SendDataFromApi
        // callback.
        new WebserviceData().getAmrutvaniPdf(this, this, "amritvani", "pdf");
    }

    @Override
    public void sendData(String bookResponce, String arrayName) throws JSONException {
        Log.i("***resBook", bookResponce);

        JSONObject jsonObject1 = new JSONObject(bookResponce);
        int isSuccess = jsonObject1.getInt("success");
        if (isSuccess == 1) {
            JSONArray jsonArray = jsonObject1.getJSONArray("result");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject obj = jsonArray.getJSONObject(i);
                String id = obj.getString("id");
                String name = obj.getString("name");
                String pdf_file = obj.getString("pdf_file");
                String language = obj.getString("language");
                String serverUrl = obj.getString("server_url");
                folder_name = obj.getString("folder_name");

                SahajaYogaBookModel book = new SahajaYogaBookModel();
                book.setId(id);
                book.setLanguage(language);
                book.setName(name);
                book.setPdf_file(pdf_file);
                book.setServer_url(serverUrl);

                // Matching is exact and case-sensitive. For example, an item with language "greek"
                // goes to greekBookArrayList and to allPdfArray, while "Greek" or any unlisted
                // language goes only to allPdfArray.
                if (language.equals("english")) {
                    englishBookArrayList.add(book);
                } else if (language.equals("marathi")) {
                    marathiBookArrayList.add(book);
                } else if (language.equals("hindi")) {
                    hindidBookArrayList.add(book);
                } else if (language.equals("italian")) {
                    italianBookArrayList.add(book);
                } else if (language.equals("french")) {
                    frenchBookArrayList.add(book);
                } else if (language.equals("spanish")) {
                    spanishBookArrayList.add(book);
                } else if (language.equals("dutch")) {
                    dutchBookArrayList.add(book);
                } else if (language.equals("greek")) {
                    greekBookArrayList.add(book);
                } else if (language.equals("ukrainian")) {
                    ukrainianBookArrayList.add(book);
                } else if (language.equals("german")) {
                    germanBookArrayList.add(book);
                } else if (language.equals("russian")) {
                    russianBookArrayList.add(book);
                } else if (language.equals("turkish")) {
                    turkishBookArrayList.add(book);
                } else if (language.equals("romanian")) {
                    romanianBookArrayList.add(book);
                } else if (language.equals("vietnamese")) {
                    vietnameseBookArrayList.add(book);
                }
                allPdfArray.add(book);
            }
        }



        // The tabs are built only after parsing, because each fragment reads its static list in
        // onCreateView. They go into the empty adapter set in onCreate, as a new adapter would
        // drop the pages the framework restores when it recreates this screen, and tabs appear
        // in the order added, starting with Hindi.
        mSectionsPagerAdapter.addFragment(new HindiFragment(downloadFileAsync), "Hindi");
        mSectionsPagerAdapter.addFragment(new EnglishFragment(downloadFileAsync), "English");
        mSectionsPagerAdapter.addFragment(new MarathiFragment(downloadFileAsync), "Marathi");
        mSectionsPagerAdapter.addFragment(CommonPdfFragment.getInstance("italian", downloadFileAsync), "Italian");
        mSectionsPagerAdapter.addFragment(CommonPdfFragment.getInstance("spanish", downloadFileAsync), "Spanish");
        mSectionsPagerAdapter.addFragment(CommonPdfFragment.getInstance("dutch", downloadFileAsync), "Dutch");
        mSectionsPagerAdapter.addFragment(CommonPdfFragment.getInstance("french", downloadFileAsync), "French");
        mSectionsPagerAdapter.addFragment(CommonPdfFragment.getInstance("ukrainian", downloadFileAsync), "Ukrainian");
        mSectionsPagerAdapter.addFragment(CommonPdfFragment.getInstance("greek", downloadFileAsync), "Greek");
        mSectionsPagerAdapter.addFragment(CommonPdfFragment.getInstance("german", downloadFileAsync), "German");
        mSectionsPagerAdapter.addFragment(CommonPdfFragment.getInstance("russian", downloadFileAsync), "Russian");
        mSectionsPagerAdapter.addFragment(CommonPdfFragment.getInstance("turkish", downloadFileAsync), "Turkish");
        mSectionsPagerAdapter.addFragment(CommonPdfFragment.getInstance("romanian", downloadFileAsync), "Romanian");
        mSectionsPagerAdapter.addFragment(CommonPdfFragment.getInstance("vietnamese", downloadFileAsync), "Vietnamese");
        // Fourteen fragments are added on each call: three language-specific classes and eleven
        // CommonPdfFragment instances. notifyDataSetChanged makes the pager and the tabs read the
        // new count and titles.
        mSectionsPagerAdapter.notifyDataSetChanged();
    }

    /**
     * Lists books with numbered names. It is static so the static fragments can create it. It
     * keeps the list it is given as a reference, so it shows whatever the shared static list
     * holds.
     */
    public static class YogaBooksAdapter extends RecyclerView.Adapter<YogaBooksAdapter.QAViewHolder> {
        Context mContext;
        String flagFrom = "";
        ArrayList<SahajaYogaBookModel> arrayList;
        DownloadFileAsync downloadFileAsync;

        public YogaBooksAdapter(Context mContext, ArrayList<SahajaYogaBookModel> arrayList, DownloadFileAsync downloadFileAsync) {
            this.mContext = mContext;
            this.arrayList = arrayList;
            this.downloadFileAsync = downloadFileAsync;
        }

        /**
         * Used for the bhajan_sangit screens. downloadFileAsync stays null with this constructor.
         */
        public YogaBooksAdapter(Context mContext, ArrayList<SahajaYogaBookModel> arrayList, String flag) {
            this.mContext = mContext;
            this.arrayList = arrayList;
            this.flagFrom = flag;
        }

        @Override
        public QAViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.amrutvani_book_item, parent, false);
            return new QAViewHolder(view);
        }

        @Override
        public void onBindViewHolder(QAViewHolder holder, final int position) {
            // Numbering starts at 1, so position 0 shows as "1. " followed by the book name.
            holder.txt_name.setText((position + 1) + ". " + arrayList.get(position).getName());

            holder.cv_pdf.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Both variables come from the same call with the same argument.
                    boolean isStorage = Util.checkPermission(mContext);
                    boolean isWriteExter = Util.checkPermission(mContext);

                    if (isStorage && isWriteExter) {

                        // A file already in SahajaGyan is opened directly; otherwise it is
                        // downloaded from its server URL under its pdf_file name. Existence is the
                        // only check; a download that fails deletes its partial file.
                        File tmpFile = new File(Environment.getExternalStorageDirectory() + "/SahajaGyan/" + arrayList.get(position).getPdf_file());
                        // This instance is used only in the branch where the file exists. The
                        // download branch builds a new one with the context-only constructor.
                        DownloadFileAsync1 async = new DownloadFileAsync1(arrayList.get(position).getPdf_file(), mContext);
                        if (!tmpFile.exists()) {
                            Log.i("***name", arrayList.get(position).getPdf_file());
                            new DownloadFileAsync1(mContext).execute(arrayList.get(position).getServer_url(), arrayList.get(position).getPdf_file());
                        } else {
                            async.viewPdf();

                        }
                    }
                }
            });

            // The flag is the same for every row of an adapter, so recycled rows always end up
            // with the same colors. Rows with any other flag keep the layout's own colors.
            if (flagFrom.equals("bhajan_sangit")) {
                holder.linear_layout.setBackgroundColor(mContext.getResources().getColor(R.color.bhajan_sangit_toolbar));
                holder.txt_name.setTextColor(mContext.getResources().getColor(R.color.bhajan_sangit_gray));
            }

        }

        @Override
        public int getItemCount() {
            return arrayList.size();
        }

        /**
         * Finds its views once when the holder is created, so onBindViewHolder only sets text and
         * listeners.
         */
        public class QAViewHolder extends RecyclerView.ViewHolder {

            ImageView iv_thumbnail;
            LinearLayout cv_pdf;
            LinearLayout linear_layout;
            TextView txt_name;

            public QAViewHolder(View view) {
                super(view);

                iv_thumbnail = (ImageView) view.findViewById(R.id.iv_thumbnail);
                cv_pdf = (LinearLayout) view.findViewById(R.id.cv_pdf);
                linear_layout = (LinearLayout) view.findViewById(R.id.linear_layout);
                txt_name = (TextView) view.findViewById(R.id.txt_name);


            }
        }
    }


    /**
     * Shows englishBookArrayList. It passes getContext to the adapter where the other fragments
     * pass getActivity; both give the hosting activity here.
     */
    public static class EnglishFragment extends Fragment {
        DownloadFileAsync downloadFileAsync;

        /**
         * The framework recreates the fragment through the no-argument constructor, so after
         * recreation downloadFileAsync is null.
         */
        public EnglishFragment(DownloadFileAsync downloadFileAsync) {
            this.downloadFileAsync = downloadFileAsync;
        }

        /** For the framework, which recreates the fragment (e.g. on rotation) with this constructor. */
        public EnglishFragment() {
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View rootView = inflater.inflate(R.layout.fragment_amrutvani_pdf, container, false);
            TextView txt_title_amrutvani = (TextView) rootView.findViewById(R.id.txt_title_amrutvani);
            txt_title_amrutvani.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "fonts/MyriadHebrew-It.otf"));
            txt_title_amrutvani.setText("Shri Mataji Lectures\nfrom 1973 to 2008\nEnglish (PDF)");
            RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView);
            // The RecyclerView's own size does not depend on how many books the list holds.
            recyclerView.setHasFixedSize(true);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            recyclerView.setLayoutManager(layoutManager);

            // The static list is read when the view is created, so this needs sendData to have
            // finished parsing.
            YogaBooksAdapter adapter1 = new YogaBooksAdapter(getContext(), AmrutvaniPdfActivity.englishBookArrayList, downloadFileAsync);
            recyclerView.setAdapter(adapter1);
            return rootView;
        }
    }

    /**
     * Same layout and flow as EnglishFragment, bound to marathiBookArrayList.
     */
    public static class MarathiFragment extends Fragment {
        DownloadFileAsync downloadFileAsync;

        public MarathiFragment(DownloadFileAsync downloadFileAsync) {
            this.downloadFileAsync = downloadFileAsync;
        }

        /** For the framework, which recreates the fragment (e.g. on rotation) with this constructor. */
        public MarathiFragment() {
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View rootView = inflater.inflate(R.layout.fragment_amrutvani_pdf, container, false);
            TextView txt_title_amrutvani = (TextView) rootView.findViewById(R.id.txt_title_amrutvani);
            txt_title_amrutvani.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "fonts/MyriadHebrew-It.otf"));
            txt_title_amrutvani.setText("Shri Mataji Lectures\nfrom 1973 to 2008\nMarathi (PDF)");
            RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView);
            recyclerView.setHasFixedSize(true);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            recyclerView.setLayoutManager(layoutManager);

            YogaBooksAdapter adapter1 = new YogaBooksAdapter(getActivity(), AmrutvaniPdfActivity.marathiBookArrayList, downloadFileAsync);
            recyclerView.setAdapter(adapter1);
            return rootView;
        }
    }

    /**
     * Same layout and flow as EnglishFragment, bound to hindidBookArrayList. It is the first tab
     * added.
     */
    public static class HindiFragment extends Fragment {
        DownloadFileAsync downloadFileAsync;

        public HindiFragment(DownloadFileAsync downloadFileAsync) {
            this.downloadFileAsync = downloadFileAsync;
        }

        /** For the framework, which recreates the fragment (e.g. on rotation) with this constructor. */
        public HindiFragment() {
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View rootView = inflater.inflate(R.layout.fragment_amrutvani_pdf, container, false);
            TextView txt_title_amrutvani = (TextView) rootView.findViewById(R.id.txt_title_amrutvani);
            txt_title_amrutvani.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "fonts/MyriadHebrew-It.otf"));
            txt_title_amrutvani.setText("Shri Mataji Lectures\nfrom 1973 to 2008\nHindi (PDF)");

            RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView);
            recyclerView.setHasFixedSize(true);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            recyclerView.setLayoutManager(layoutManager);

            YogaBooksAdapter adapter1 = new YogaBooksAdapter(getActivity(), AmrutvaniPdfActivity.hindidBookArrayList, downloadFileAsync);
            recyclerView.setAdapter(adapter1);
            return rootView;
        }
    }

    /**
     * One class serves the eleven other languages. The language flag lives in the arguments
     * Bundle, which the framework keeps when it recreates the fragment, unlike the
     * downloadFileAsync field.
     */
    public static class CommonPdfFragment extends Fragment {
        DownloadFileAsync downloadFileAsync;
        ArrayList<SahajaYogaBookModel> arrayList;
        String arrayFlag = "0";

        public CommonPdfFragment(DownloadFileAsync downloadFileAsync) {
            this.downloadFileAsync = downloadFileAsync;
        }

        /** For the framework, which recreates the fragment (e.g. on rotation) with this constructor. */
        public CommonPdfFragment() {
        }

        /**
         * Stores the flag under the key "arrayList". For example, getInstance("greek", task) gives
         * a fragment with arguments {"arrayList": "greek"} that uses the given task.
         */
        public static Fragment getInstance(String flag, DownloadFileAsync downloadFileAsync) {
            Bundle bundle = new Bundle();
            bundle.putString("arrayList", flag);

            Fragment fragment = new CommonPdfFragment(downloadFileAsync);
            fragment.setArguments(bundle);

            return fragment;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View rootView = inflater.inflate(R.layout.fragment_amrutvani_pdf, container, false);
            TextView txt_title_amrutvani = (TextView) rootView.findViewById(R.id.txt_title_amrutvani);
            txt_title_amrutvani.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "fonts/MyriadHebrew-It.otf"));
            // This title is only a default. Each matching branch below replaces it.
            txt_title_amrutvani.setText("Shri Mataji Lectures\nfrom 1973 to 2008\nHindi (PDF)");

            // Arguments are null only when the fragment is built without getInstance. In that case
            // arrayFlag keeps "0", which matches no branch.
            if (getArguments() != null) {
                arrayFlag = getArguments().getString("arrayList");
            }

            // The flag picks the list and the title together. For example, "greek" gives
            // greekBookArrayList and "Greek (PDF)". A flag that matches no branch keeps the
            // default title and leaves arrayList unassigned.
            if (arrayFlag.equals("french")) {
                arrayList = frenchBookArrayList;
                txt_title_amrutvani.setText("Shri Mataji Lectures\nfrom 1973 to 2008\nFrench (PDF)");

            } else if (arrayFlag.equals("spanish")) {
                arrayList = spanishBookArrayList;
                txt_title_amrutvani.setText("Shri Mataji Lectures\nfrom 1973 to 2008\nSpanish (PDF)");

            } else if (arrayFlag.equals("dutch")) {
                arrayList = dutchBookArrayList;
                txt_title_amrutvani.setText("Shri Mataji Lectures\nfrom 1973 to 2008\nDutch (PDF)");

            } else if (arrayFlag.equals("ukrainian")) {
                arrayList = ukrainianBookArrayList;
                txt_title_amrutvani.setText("Shri Mataji Lectures\nfrom 1973 to 2008\nUkrainian (PDF)");

            } else if (arrayFlag.equals("greek")) {
                arrayList = greekBookArrayList;
                txt_title_amrutvani.setText("Shri Mataji Lectures\nfrom 1973 to 2008\nGreek (PDF)");

            } else if (arrayFlag.equals("german")) {
                arrayList = germanBookArrayList;
                txt_title_amrutvani.setText("Shri Mataji Lectures\nfrom 1973 to 2008\nGerman (PDF)");

            } else if (arrayFlag.equals("russian")) {
                arrayList = russianBookArrayList;
                txt_title_amrutvani.setText("Shri Mataji Lectures\nfrom 1973 to 2008\nRussian (PDF)");

            } else if (arrayFlag.equals("italian")) {
                arrayList = italianBookArrayList;
                txt_title_amrutvani.setText("Shri Mataji Lectures\nfrom 1973 to 2008\nItalian (PDF)");

            }else if (arrayFlag.equals("turkish")) {
                arrayList = turkishBookArrayList;
                txt_title_amrutvani.setText("Shri Mataji Lectures\nfrom 1973 to 2008\nTurkish (PDF)");

            }else if (arrayFlag.equals("romanian")) {
                arrayList = romanianBookArrayList;
                txt_title_amrutvani.setText("Shri Mataji Lectures\nfrom 1973 to 2008\nRomanian (PDF)");

            }else if (arrayFlag.equals("vietnamese")) {
                arrayList = vietnameseBookArrayList;
                txt_title_amrutvani.setText("Shri Mataji Lectures\nfrom 1973 to 2008\nVietnamese (PDF)");

            }

            RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView);
            recyclerView.setHasFixedSize(true);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            recyclerView.setLayoutManager(layoutManager);

            YogaBooksAdapter adapter1 = new YogaBooksAdapter(getActivity(), arrayList, downloadFileAsync);
            recyclerView.setAdapter(adapter1);
            return rootView;
        }
    }

    /**
     * An inner class, so it belongs to one activity instance. Fragments and titles are kept in two
     * parallel lists, so the fragment and title at the same index describe one tab. addFragment
     * must stay the only way entries are added.
     */
    public class SectionsPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls this only for a position whose fragment is not already
            // held by the FragmentManager. A fragment that is already held is reused, and this
            // list entry is not read.
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        /**
         * Adds a fragment and its title at the same index. Pages appear only after
         * notifyDataSetChanged.
         */
        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }

    // File download
    @Override
    protected Dialog onCreateDialog(int id) {

        // With managed dialogs, the activity calls this only the first time an id is shown and
        // then reuses the same dialog. So mProgressDialog keeps pointing to that single dialog on
        // later downloads.
        switch (id) {
            case DIALOG_DOWNLOAD_PROGRESS: // we set this to 0
                mProgressDialog = new ProgressDialog(this);
                mProgressDialog.setMessage("Downloading file..");
                mProgressDialog.setMax(100);
                mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                mProgressDialog.setCancelable(false);
                mProgressDialog.show();
                return mProgressDialog;
            default:
                return null;
        }
    }

    /**
     * Downloads aurl[0] + aurl[1] into SahajaGyan under the name aurl[1]. It shows the progress
     * dialog while running and opens the PDF when done; a failed download deletes its partial file
     * and tells the user instead. An AsyncTask instance can be executed only once.
     */
    public class DownloadFileAsync extends AsyncTask<String, String, String> {
        /**
         * Set on the background thread and passed to viewPdf in onPostExecute.
         */
        File filePath;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs on the UI thread before doInBackground starts, so the dialog is showing for the
            // whole download.
            showDialog(DIALOG_DOWNLOAD_PROGRESS);
        }

        @Override
        protected String doInBackground(String... aurl) {
            int count;
            InputStream input = null;
            OutputStream output = null;
            File outFile = null;
            try {
                // The two parts are joined with nothing between them, so aurl[0] must end with its
                // own slash.
                URL url = new URL(aurl[0] + aurl[1]);
                URLConnection conexion = url.openConnection();
                conexion.connect();
                // getContentLength gives -1 when the server sends no length. This first connection
                // is used only to read the length, and openStream below opens a separate one for
                // the data.
                int lenghtOfFile = conexion.getContentLength();

                input = new BufferedInputStream(url.openStream());

                File folder = new File(Environment.getExternalStorageDirectory() + "/SahajaGyan/");
                if (!folder.exists()) {
                    // The result of mkdirs is not checked. If the folder cannot be made,
                    // FileOutputStream throws below, and the catch turns that into a null result.
                    folder.mkdirs();
                }

                outFile = new File(folder, aurl[1]);
                // Resolves the name and refuses any target outside SahajaGyan. For example,
                // "../x.pdf" resolves to a path in the parent folder, so the task returns null
                // without opening an output stream. Because output is still null, nothing is
                // deleted.
                if (!outFile.getCanonicalPath().startsWith(folder.getCanonicalPath() + File.separator)) {
                    input.close();
                    return null;
                }

                String dirPath = Environment.getExternalStorageDirectory().getPath();
                output = new FileOutputStream(outFile);
                Log.i("***magname", aurl[1]);

                // These fields are written before any bytes are copied, so they hold this name
                // even if the copy then fails.
                fileName = aurl[1];
                filePath = new File(dirPath + "/SahajaGyan/" + aurl[1]);
                pdfPath = dirPath + "/SahajaGyan/" + aurl[1];

                // Copies up to 1024 bytes per read, and writes only the count that read returned.
                byte data[] = new byte[1024];

                long total = 0;

                // A cancelled run breaks out of the loop and fails: its partial file is deleted
                // below. AsyncTask then calls onCancelled rather than onPostExecute, so the
                // dialog is not dismissed here.
                while ((count = input.read(data)) != -1) {
                    if (this.isCancelled()) {
                        break;
                    }
                    total += count;
                    // The percent is computed in long arithmetic, so total * 100 cannot overflow
                    // int on large files. For example, 512 of 2048 bytes gives "25", which fits
                    // the dialog's 0–100 range. An unknown length (-1 or 0) shows no percent.
                    if (lenghtOfFile > 0) {
                        publishProgress("" + (int) ((total * 100) / lenghtOfFile));
                    }
                    output.write(data, 0, count);
                }

                output.flush();
                output.close();
                input.close();
                // A cancelled run returns null after the loop, and execution continues to the
                // deletion below.
                if (!this.isCancelled()) {
                    return aurl[1];
                }
            } catch (Exception e) {
            } finally {
                // Closes the streams a failure left open; a null one is skipped.
                try (InputStream in = input; OutputStream out = output) {
                } catch (IOException e) {
                }
            }
            // The download failed: a file it began is deleted, so that no later tap opens it.
            if (output != null) {
                // outFile is always set before output is opened, so it is non-null whenever output
                // is.
                outFile.delete();
            }
            return null;
        }

        @Override
        protected void onProgressUpdate(String... progress) {
            // The value comes back as a decimal string from publishProgress and is turned back
            // into the 0–100 percent.
            mProgressDialog.setProgress(Integer.parseInt(progress[0]));
            Log.d("*100", Integer.parseInt(progress[0]) + "1");
        }

        @Override
        protected void onPostExecute(String result) {
            // Dismisses rather than removes the managed dialog, so the next showDialog shows the
            // same dialog again.
            dismissDialog(DIALOG_DOWNLOAD_PROGRESS);
            // A null result is a failed download: there is no file to open.
            if (result == null) {
                Toast.makeText(AmrutvaniPdfActivity.this, "Please check your internet connection", Toast.LENGTH_SHORT).show();
            } else {
                viewPdf(filePath);
            }
        }
    }

    @Override
    public void sendError(String error) {
    }

    /**
     * Opens the file named by fileName under SahajaGyan, not the file argument. If that file does
     * not exist, nothing is started.
     */
    private void viewPdf(File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        Uri path;
        File pdfFile = new File(Environment.getExternalStorageDirectory().getPath()+"/SahajaGyan/"+fileName);
        if(pdfFile.exists()){
            Log.d("**exist",""+pdfFile);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                path=  FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".fileprovider",pdfFile);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }else {
                path = Uri.fromFile(pdfFile);
            }
            intent.setDataAndType(path, "application/pdf");
            startActivity(intent);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The toolbar's up arrow closes the activity instead of navigating to a parent.
        if (id == android.R.id.home) {
            finish();

        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating anything, so the options menu has no items of its own.
        return true;
    }
}
