/*
 * Shows one screen with three swipeable tabs, titled Hindi, English and Marathi, each holding a
 * long HTML-formatted text. It also has two image buttons that each lead to another screen, with a
 * rewarded video ad shown first when one is ready. onCreate starts a single ad load and registers
 * the activity as the ad listener. A tap records its destination in selectedActivityAfterAd, then
 * either shows the ad or goes straight to onVideoAdClosed. When the ad is dismissed, the close
 * callback reads the same field and starts the chosen activity. The field is written to the saved
 * state and read back in onCreate, so both the tap handlers and the close callback can rely on it
 * across recreation.
 */
package com.dallavan.sahajagyan.fragments.chakrasAndNadis;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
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

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.google.android.material.tabs.TabLayout;
import com.dallavan.sahajagyan.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity is its own RewardedVideoAdListener, so every ad event for the shared ad instance
 * arrives on this object while it is registered. Of those events, only the close event changes
 * anything; the others just log.
 */
public class SevenChakrasActivity extends AppCompatActivity implements RewardedVideoAdListener {

    /**
     * The adapter that provides fragments for each of the sections. A
     * {@link FragmentPagerAdapter} derivative keeps every loaded fragment in memory.
     */
    public SectionsPagerAdapter mSectionsPagerAdapter;

    /**
     * The {@link ViewPager} that will host the section contents.
     */
    public ViewPager mViewPager;
    /**
     * These are the two tap targets. Each writes a different destination literal before the
     * ad-or-navigate decision, so they differ only in that string.
     */
    ImageView iv_seven_chakras, iv_three_nadis;
    /**
     * The rewarded ad instance is fetched and given its listener in onCreate, and its listener is
     * cleared in onDestroy. The code makes exactly one load request, from onCreate, and never
     * requests another.
     */
    private RewardedVideoAd mAd;
    /**
     * Which screen to open after the ad. It holds only "ChakrasActivity" or "NadisActivity", and
     * onVideoAdClosed compares against the same literals. It is null until the first tap, and it
     * is kept in the saved state, so an ad that closes after the screen was recreated still finds
     * the tap's choice.
     */
    private String selectedActivityAfterAd;
    /**
     * This tag is used by every ad callback's log line, so filtering logcat on it shows the ad
     * lifecycle for this screen.
     */
    private static final String TAG = "SevenChakrasActivity";

    /**
     * The order of steps matters here: the layout must be set first, the saved destination
     * restored, the ad listener registered before loading starts, and the tap handlers attached
     * before the pager is built.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // All the findViewById calls below look in this layout. If they ran before this line, they
        // would return null and the calls on the views would throw.
        setContentView(R.layout.activity_seven_chakras);
        if (savedInstanceState != null) {
            // When no tap happened before saving, putString stored null, and getString returns
            // null here too. Either way, the field comes back exactly as it was at save time.
            selectedActivityAfterAd = savedInstanceState.getString("selectedActivityAfterAd");
        }
        Toolbar toolbar = findViewById(R.id.toolbar);
        // Making the layout's toolbar the action bar is what lets getSupportActionBar below return
        // a non-null bar.
        setSupportActionBar(toolbar);

        // The up arrow enabled here reports the item id android.R.id.home, which
        // onOptionsItemSelected answers by finishing this activity.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        TextView txt_title = findViewById(R.id.txt_title);
        // The font is loaded from the app's assets folder on every create. If no file exists at
        // that exact path, the call throws instead of falling back to a default font.
        txt_title.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/MyriadHebrew-BoldIt.otf"));

        // These two lookups must succeed, because click listeners are set on both views a few
        // lines below.
        iv_seven_chakras = findViewById(R.id.iv_seven_chakras);
        iv_three_nadis = findViewById(R.id.iv_three_nadis);

        // The application context is passed, so the shared ad instance is not bound to this
        // activity through the context it was given.
        mAd = MobileAds.getRewardedVideoAdInstance(getApplicationContext());
        // Registering here is what later routes the ad's close event into onVideoAdClosed;
        // onDestroy undoes this registration.
        mAd.setRewardedVideoAdListener(this);
        // Loading is asynchronous. isLoaded stays false until the load finishes (signalled by
        // onRewardedVideoAdLoaded), so a tap that comes earlier skips the ad and navigates at
        // once.
        loadRewardedVideoAd();

        // Tapping the seven-chakras image leads to ChakrasActivity, either after the ad closes or
        // immediately.
        iv_seven_chakras.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The destination must be stored before show(), because the close callback that
                // navigates runs later and reads only this field.
                selectedActivityAfterAd = "ChakrasActivity";
                // isLoaded is false while the load is still pending, after it failed, or once the
                // single loaded ad has been shown. Since no later load is requested, each of those
                // cases takes the direct branch.
                if (mAd.isLoaded()) {
                    // show() returns at once. Navigation happens only when onRewardedVideoAdClosed
                    // fires after the user dismisses the ad.
                    mAd.show();
                } else {
                    // Calling the close handler directly reuses the same destination logic without
                    // an ad. For example, tapping before the load completes opens ChakrasActivity
                    // straight away.
                    onVideoAdClosed();
                }
            }
        });
        // Tapping the three-nadis image works the same way but leads to NadisActivity.
        iv_three_nadis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This overwrites any earlier choice, so the most recent tap decides where the
                // next ad close navigates.
                selectedActivityAfterAd = "NadisActivity";
                if (mAd.isLoaded()) {
                    mAd.show();
                } else {
                    // With no loaded ad, the tap goes straight to NadisActivity through the shared
                    // handler.
                    onVideoAdClosed();
                }
            }
        });

        // This adapter is given no fragments, so its getCount is 0 while it is attached to the
        // pager.
        mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());

        // Set up the ViewPager with the sections adapter.
        mViewPager =  findViewById(R.id.container);
        // The pager shows no pages until the filled adapter below replaces this empty one.
        mViewPager.setAdapter(mSectionsPagerAdapter);

        TabLayout tabLayout =  findViewById(R.id.tabs);
        // setupWithViewPager makes the tabs follow the pager's adapter. When setAdapter is called
        // again below, the tabs are rebuilt from the new adapter's getPageTitle values.
        tabLayout.setupWithViewPager(mViewPager);

        // A second adapter is built on the same support fragment manager and filled before it is
        // attached. Its three fragments are what the pager and tabs actually show.
        SectionsPagerAdapter adapter = new SectionsPagerAdapter(getSupportFragmentManager());

        // add fragments
        adapter.addFragment(new HindiFragment(), "Hindi");
        // The order of the addFragment calls fixes the positions: Hindi is 0, English is 1 and
        // Marathi is 2. Each title sits at the same index, and position 0 is the tab shown first.
        adapter.addFragment(new EnglishFragment(), "English");
        // This is the last of three pages, so getCount for this adapter returns 3.
        adapter.addFragment(new MarathiFragment(), "Marathi");

        // set adapter
        mViewPager.setAdapter(adapter);

    }

    /**
     * The saved state carries the pending destination. An ad close that is handled after the
     * activity is recreated then still knows which screen the last tap chose.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // This key must match the one read in onCreate exactly. If either literal is renamed
        // alone, the restore silently yields null.
        outState.putString("selectedActivityAfterAd", selectedActivityAfterAd);
    }

    /**
     * The ad instance is shared, so it must not keep this finished screen as its listener.
     */
    @Override
    protected void onDestroy() {
        // From here on, ad events from the shared instance, including its close event, no longer
        // reach onVideoAdClosed on this object.
        mAd.setRewardedVideoAdListener(null);
        super.onDestroy();
    }

    /**
     * Turns the stored literal into a screen launch. It is reached from both tap handlers when no
     * ad is loaded, and from onRewardedVideoAdClosed. A value that matches neither literal starts
     * nothing.
     */
    private void onVideoAdClosed() {
        // Called on the field, which is safe because both click listeners assign a non-null
        // literal before any path reaches this method, and a recreated screen restores it.
        if (selectedActivityAfterAd.equals("ChakrasActivity")) {
            // startActivity is called on this activity, so the new screen opens in the current
            // task. The application context in the Intent only supplies the package used to name
            // the component.
            startActivity(new Intent(getApplicationContext(), ChakrasActivity.class));
        } else if (selectedActivityAfterAd.equals("NadisActivity")) {
            // The chain checks both literals explicitly, so any third value falls through without
            // navigating.
            startActivity(new Intent(getApplicationContext(), NadisActivity.class));
        }
    }

    /**
     * The fragment is public and static with only the default constructor, which lets the fragment
     * manager re-create it by reflection after the activity is recreated.
     */
    public static class HindiFragment extends Fragment {

        /**
         * txt_seven_chakras is looked up again each time onCreateView runs, so it always refers to
         * the current view rather than one from an earlier view creation.
         */
        TextView txt_seven_chakras, txt_three_nadis;

        /**
         * Builds this page on each view creation: it inflates the shared layout, fills its text
         * view with styled HTML and returns the root view.
         */
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
            // Inflate the layout for this fragment
            View v = inflater.inflate(R.layout.fragment_chakras_and_nadis, container, false);

            // The lookup runs on the inflated root and not on the activity, because this view is
            // not attached to the window yet.
            txt_seven_chakras = v.findViewById(R.id.txt_seven_chakras);

            String str_three_nadis = "<br>" +
                    "\u0939\u0930 \u092e\u0928\u0941\u0937\u094d\u092f \u0915\u0947 \u0905\u0928\u094d\u0926\u0930 \u0924\u0940\u0928 \u0928\u093e\u095c\u093f\u092f\u094b\u0902 \u0914\u0930 \u0938\u093e\u0924 \u091a\u0915\u094d\u0930\u094b\u0902 \u0915\u093e \u0938\u0941\u0915\u094d\u0937\u094d\u092e \u0924\u0902\u0924\u094d\u0930 \u0939\u0948 | \u092f\u0947 \u091a\u0915\u094d\u0930 \u0939\u092e\u093e\u0930\u0947 \u091c\u0940\u0935\u0928 \u0915\u0947 \u0938\u092d\u0940 \u092a\u0915\u094d\u0937\u094b\u0902 \u0915\u094b \u0928\u093f\u092f\u0902\u0924\u094d\u0930\u093f\u0924 \u0915\u0930\u0924\u0947 \u0939\u0948 |" +
                    "<br><br><b>\u0924\u0940\u0928 \u0928\u093e\u095c\u093f\u092f\u093e\u0901</b>" +
                    "<br><br><b>\u0967) \u0907\u0921\u093e \u0928\u093e\u0921\u0940 (\u092c\u092f\u093e\u0901 \u0928\u093e\u095c\u0940\u0924\u0902\u0924\u094d\u0930)</b>" +
                    "<br><br>\u092c\u092f\u093e\u0901 \u092a\u0915\u094d\u0937 \u092f\u0926\u093f \u0938\u094d\u0935\u0938\u094d\u0925 \u0939\u094b \u0924\u094b \u0939\u092e \u092d\u093e\u0935\u0928\u093e\u0924\u094d\u092e\u0915 \u0930\u0942\u092a \u0938\u0947 \u0938\u0902\u0924\u0941\u0932\u093f\u0924 \u0939\u094b\u0924\u0947 \u0939\u0948 | \u092c\u093e\u0908 \u0913\u0930 \u0915\u094b \u092c\u0939\u0941\u0924 \u0905\u0927\u093f\u0915 \u0939\u094b\u0928\u0947 \u092a\u0930 \u0939\u092e \u0906\u0932\u0938\u0940, \u0938\u094d\u0935\u092f\u0902 \u092a\u0930 \u0924\u0930\u0938 \u0916\u093e\u0928\u0947 \u0935\u093e\u0932\u0947 \u0924\u0925\u093e \u0926\u0942\u0938\u0930\u094b\u0902 \u0915\u0947 \u092a\u094d\u0930\u092d\u0941\u0924\u094d\u0935 \u0915\u0947 \u0938\u092e\u094d\u092e\u0941\u0916 \u091d\u0941\u0915\u0928\u0947 \u0935\u093e\u0932\u0947 \u092c\u0928 \u091c\u093e\u0924\u0947\u0902 \u0939\u0948 | \u0907\u0938 \u092c\u093e\u0927\u093e \u0915\u094b \u0920\u0940\u0915 \u0915\u0930\u0928\u0947 \u0915\u0947 \u0932\u093f\u090f \u092a\u0943\u0925\u094d\u0935\u0940 \u0914\u0930 \u0905\u0917\u094d\u0928\u093f \u0924\u0924\u094d\u0935\u094b\u0902 \u0915\u093e \u0909\u092a\u092f\u094b\u0917 \u0915\u093f\u092f\u093e \u091c\u093e \u0938\u0915\u0924\u093e \u0939\u0948 | " +
                    "<br><br><b>\u0968) \u092a\u093f\u0902\u0917\u0932\u093e \u0928\u093e\u0921\u0940 (\u0926\u093e\u092f\u093e\u0901 \u0928\u093e\u095c\u0940\u0924\u0902\u0924\u094d\u0930)</b>" +
                    "<br><br>\u0905\u091a\u094d\u091b\u093e \u0926\u093e\u092f\u093e\u0901 \u0928\u093e\u095c\u0940\u0924\u0902\u0924\u094d\u0930 \u0939\u092e\u0947\u0902 \u0938\u0902\u091a\u0932\u0928, \u0938\u0943\u091c\u0928\u093e\u0924\u094d\u092e\u0915\u0924\u093e \u0924\u0925\u093e \u0915\u093e\u0930\u094d\u092f\u094b \u0915\u094b \u092a\u0942\u0930\u094d\u0923 \u0915\u0930\u0928\u0947 \u0915\u093f \u092f\u094b\u0917\u094d\u092f\u0924\u093e \u092a\u094d\u0930\u0926\u093e\u0928 \u0915\u0930\u0924\u093e \u0939\u0948 | \u0939\u092e \u092f\u0926\u093f \u0926\u093e\u0908 \u0913\u0930 \u0915\u094b \u092c\u0939\u0941\u0924 \u091c\u094d\u092f\u093e\u0926\u093e \u091a\u0932\u0947 \u091c\u093e\u090f (\u0906\u0915\u094d\u0930\u093e\u092e\u0915 \u0939\u094b \u091c\u093e\u090f) \u0924\u094b \u0939\u092e \u0928\u0940\u0930\u0938 \u0939\u094b \u091c\u093e\u0924\u0947 \u0939\u0948, \u0906\u0932\u094b\u091a\u0928\u093e \u0915\u0930\u0924\u0947 \u0939\u0948 \u0914\u0930 \u0930\u094c\u092c \u091c\u092e\u093e\u0924\u0947 \u0939\u0948 | \u091c\u0932 \u0924\u0924\u094d\u0924\u094d\u0935 \u0926\u093e\u090f \u092a\u0915\u094d\u0937 \u0915\u093f \u0905\u0924\u093f\u0936\u092f \u0917\u0930\u094d\u092e\u0940 \u0915\u094b \u0936\u093e\u0902\u0924 \u0915\u0930\u0924\u093e \u0939\u0948 |" +
                    "<br><br><b>\u0969) \u0938\u0941\u0937\u0941\u092e\u094d\u0928\u093e \u0928\u093e\u0921\u0940 (\u092e\u0927\u094d\u092f \u0928\u093e\u095c\u0940\u0924\u0902\u0924\u094d\u0930)</b>" +
                    " <br><br>\u092e\u0927\u094d\u092f \u0928\u093e\u0921\u0940 \u0924\u0902\u0924\u094d\u0930 \u092a\u0930 \u091c\u092c \u0939\u092e \u0939\u094b\u0924\u0947 \u0939\u0948 \u0924\u094b \u0938\u0902\u0924\u0941\u0932\u093f\u0924 \u0939\u094b\u0924\u0947 \u0939\u0948 \u0914\u0930 \u0909\u0924\u094d\u0915\u094d\u0930\u093e\u0902\u0924\u093f \u0915\u0947 \u092f\u094b\u0917\u094d\u092f \u0928\u093f\u092f\u092e\u093f\u0924 \u0927\u094d\u092f\u093e\u0928 \u0927\u093e\u0930\u0923\u093e \u0939\u092e\u093e\u0930\u0947 \u092e\u0927\u094d\u092f \u0928\u093e\u095c\u0940\u0924\u0902\u0924\u094d\u0930 \u0915\u094b \u0938\u0941\u0926\u0943\u095d \u0915\u0930\u0924\u0940 \u0939\u0948 \u0924\u0925\u093e \u0939\u092e \u0936\u093e\u0902\u0924 \u090f\u0935\u0902 \u092e\u0927\u0941\u0930 \u092c\u0928 \u091c\u093e\u0924\u0947 \u0939\u0948 |" +
                    "<br><br><b>\u0938\u093e\u0924 \u091a\u0915\u094d\u0930</b>" +
                    "<br><br><b>\u0967) \u092e\u0942\u0932\u093e\u0927\u093e\u0930 \u091a\u0915\u094d\u0930 </b>" +
                    "<br><br>\u092e\u0942\u0932\u093e\u0927\u093e\u0930 \u091a\u0915\u094d\u0930 \u0915\u093e \u0938\u094d\u0925\u093e\u0928 \u0928\u093f\u0924\u092e\u094d\u092c\u094b \u0915\u0947 \u092e\u0927\u094d\u092f \u092e\u0947\u0902 \u092a\u093e\u0935\u0928 \u0905\u0938\u094d\u0925\u093f\u092f\u094b\u0902 (Sacrum Bone) \u0915\u0947 \u0928\u093f\u091a\u0947 \u0939\u094b\u0924\u0947 \u0939\u0948 | \u0907\u0938 \u091a\u0915\u094d\u0930 \u0915\u093f \u091a\u093e\u0930 \u092a\u0902\u0916\u0941\u095c\u093f\u092f\u093e (Sub-Plexus) \u0939\u094b\u0924\u0940 \u0939\u0948 | \u0907\u0938 \u091a\u0915\u094d\u0930 \u0915\u0947 \u091c\u093e\u0917\u0943\u0924 \u0939\u094b\u0928\u0947 \u0938\u0947 \u0905\u092c\u094b\u0927\u093f\u0924\u0924\u093e, \u0935\u093f\u0935\u0947\u0915, \u092a\u093e\u0935\u0928\u0924\u093e \u090f\u0935\u0902 \u092e\u0902\u0917\u0932\u0924\u093e \u092a\u094d\u0930\u093e\u092a\u094d\u0924 \u0939\u094b\u0924\u0940 \u0939\u0948 |" +
                    "<br><br><b>\u0968) \u0938\u094d\u0935\u093e\u0927\u093f\u0937\u094d\u0920\u093e\u0928 \u091a\u0915\u094d\u0930 </b>" +
                    "<br><br>\u0907\u0938 \u091a\u0915\u094d\u0930 \u0915\u093e \u0938\u094d\u0925\u093e\u0928 \u091c\u0902\u0918\u093e\u0913\u0902 \u0914\u0930 \u0936\u093e\u0930\u0940\u0930 \u0915\u0947 \u091c\u094b\u095c \u0938\u094d\u0925\u093e\u0928 \u092e\u0947\u0902 \u0939\u094b\u0924\u093e \u0939\u0948 | \u0907\u0938 \u091a\u0915\u094d\u0930 \u0915\u093f \u091b\u0903 \u092a\u0902\u0916\u0941\u095c\u093f\u092f\u093e \u0939\u094b\u0924\u0940 \u0939\u0948 | \u0907\u0938 \u091a\u0915\u094d\u0930 \u0915\u0947 \u091c\u093e\u0917\u0943\u0924 \u0939\u094b\u0928\u0947 \u0938\u0947 \u0938\u0943\u091c\u0928\u093e\u0924\u094d\u092e\u0915\u0924\u093e \u090f\u0935\u0902 \u0936\u0941\u0926\u094d\u0927 \u0935\u093f\u0926\u094d\u092f\u093e \u0915\u093e \u0932\u093e\u092d \u0939\u094b\u0924\u093e \u0939\u0948 | " +
                    "<br><br><b>\u0969) \u0928\u093e\u092d\u0940 \u091a\u0915\u094d\u0930 / \u092e\u0923\u093f\u092a\u0941\u0930 \u091a\u0915\u094d\u0930 </b>" +
                    "<br><br>\u0907\u0938 \u091a\u0915\u094d\u0930 \u0915\u093e \u0938\u094d\u0925\u093e\u0928 \u0928\u093e\u092d\u0940 \u0915\u093f \u092a\u0940\u091b\u0947 \u0939\u094b\u0924\u093e \u0939\u0948 | \u0907\u0938 \u091a\u0915\u094d\u0930 \u0915\u093f \u0926\u0938 \u092a\u0902\u0916\u0941\u095c\u093f\u092f\u093e \u0939\u094b\u0924\u0940 \u0939\u0948 | \u0907\u0938 \u091a\u0915\u094d\u0930 \u0915\u0947 \u091c\u093e\u0917\u0930\u0923 \u0938\u0947 \u0938\u093e\u0927\u0928\u093e, \u0938\u092e\u0930\u094d\u092a\u0923 \u090f\u0935\u0902 \u0909\u0924\u094d\u0915\u094d\u0930\u093e\u0902\u0924\u093f \u0938\u0902\u0924\u094b\u0937 \u092a\u094d\u0930\u093e\u092a\u094d\u0924 \u0939\u094b\u0924\u093e \u0939\u0948 | " +
                    "<br><br><b>\u0969-\u0905) \u092d\u0935\u0938\u093e\u0917\u0930 </b>" +
                    "<br><br>\u0928\u093e\u092d\u0940 \u091a\u0915\u094d\u0930 \u0915\u0947 \u0909\u0926\u0930\u0915\u094d\u0937\u0947\u0924\u094d\u0930 \u092e\u0947\u0902 \u092d\u0935\u0938\u093e\u0917\u0930 \u0939\u094b\u0924\u093e \u0939\u0948 | \u092f\u0939 \u0917\u0941\u0930\u0941 \u0924\u0924\u094d\u0935 \u090f\u0935\u0902 \u0906\u0924\u094d\u092e\u093e\u0928\u0941\u0936\u093e\u0938\u0928 \u092a\u094d\u0930\u0926\u093e\u0928 \u0915\u0930\u0924\u093e \u0939\u0948 | " +
                    "<br><br><b>\u096a) \u0905\u0928\u093e\u0939\u0924 \u091a\u0915\u094d\u0930 / \u0939\u094d\u0930\u0926\u092f \u091a\u0915\u094d\u0930 </b>" +
                    "<br><br>\u0907\u0938 \u091a\u0915\u094d\u0930 \u0915\u093e \u0938\u094d\u0925\u093e\u0928 \u0909\u0930\u094b\u0938\u094d\u0925\u093f \u0915\u0947 \u092a\u0940\u091b\u0947 \u0939\u094b\u0924\u093e \u0939\u0948 | \u0907\u0938 \u091a\u0915\u094d\u0930 \u0915\u0940 \u092c\u093e\u0930\u093e \u092a\u0902\u0916\u0941\u095c\u093f\u092f\u093e \u0939\u094b\u0924\u0940 \u0939\u0948 | \u092f\u0939 \u091a\u0915\u094d\u0930 \u091c\u093e\u0917\u0943\u0924 \u0939\u094b\u0928\u0947 \u092a\u0930 \u092a\u094d\u0930\u0947\u092e, \u0938\u0941\u0930\u0915\u094d\u0937\u093e, \u092e\u0930\u094d\u092f\u093e\u0926\u093e, \u0906\u0924\u094d\u092e\u093e \u0938\u0947 \u090f\u0915\u093e\u0915\u093e\u0930\u093f\u0924\u093e, \u0928\u093f\u0921\u0930\u0924\u093e \u0906\u0926\u093f \u0917\u0941\u0923 \u092a\u094d\u0930\u093e\u092a\u094d\u0924 \u0939\u094b\u0924\u0947 \u0939\u0948 | " +
                    "<br><br><b>\u096b) \u0935\u093f\u0936\u0941\u0926\u094d\u0927\u093f \u091a\u0915\u094d\u0930 </b>" +
                    "<br><br>\u0907\u0938 \u091a\u0915\u094d\u0930 \u0915\u093e \u0938\u094d\u0925\u093e\u0928 \u0917\u094d\u0930\u0940\u0935\u093e \u0915\u094d\u0937\u0947\u0924\u094d\u0930 \u092e\u0947\u0902 \u0939\u094b\u0924\u093e \u0939\u0948 | \u0907\u0938 \u091a\u0915\u094d\u0930 \u0915\u093f \u0938\u094b\u0932\u093e \u092a\u0902\u0916\u0941\u095c\u093f\u092f\u093e \u0939\u094b\u0924\u0940 \u0939\u0948 | \u0907\u0938 \u091a\u0915\u094d\u0930 \u0915\u0947 \u091c\u093e\u0917\u0943\u0924 \u0939\u094b\u0928\u0947 \u0938\u0947 \u0938\u0902\u092a\u0930\u094d\u0915 \u0915\u0941\u0936\u0932\u0924\u093e, \u0938\u093e\u092e\u0942\u0939\u093f\u0915 \u091a\u0947\u0924\u0928\u093e, \u0915\u0942\u091f\u0928\u0940\u0924\u093f\u091c\u094d\u091e\u0924\u093e \u090f\u0935\u0902 \u0938\u093e\u0915\u094d\u0937\u0940\u092d\u093e\u0935 \u092a\u094d\u0930\u093e\u092a\u094d\u0924 \u0939\u094b\u0924\u093e \u0939\u0948 |" +
                    "<br><br><b>\u096c) \u0906\u091c\u094d\u091e\u093e \u091a\u0915\u094d\u0930 </b>" +
                    "<br><br>\u0907\u0938 \u091a\u0915\u094d\u0930 \u0915\u093e \u0938\u094d\u0925\u093e\u0928 \u0915\u092a\u093e\u0932 \u092e\u0947\u0902 \u0939\u094b\u0924\u093e \u0939\u0948 | \u0907\u0938 \u091a\u0915\u094d\u0930 \u0915\u093f \u0926\u094b \u092a\u0902\u0916\u0941\u095c\u093f\u092f\u093e \u0939\u094b\u0924\u0940 \u0939\u0948 | \u0907\u0938 \u091a\u0915\u094d\u0930 \u0915\u0947 \u091c\u093e\u0917\u0930\u0923 \u0938\u0947 \u0915\u094d\u0937\u092e\u093e\u0936\u0940\u0932\u0924\u093e, \u092a\u0930\u092e\u093e\u0924\u094d\u092e\u093e \u0915\u0947 \u092a\u094d\u0930\u0924\u093f \u0938\u092e\u0930\u094d\u092a\u0923 \u0914\u0930 \u0924\u094d\u092f\u093e\u0917 \u0907\u0928 \u0917\u0941\u0923\u094b\u0902 \u0915\u093e \u0932\u093e\u092d \u0939\u094b\u0924\u093e \u0939\u0948 |" +
                    "<br><br><b>\u096d) \u0938\u0939\u0938\u094d\u0924\u094d\u0930\u093e\u0930 \u091a\u0915\u094d\u0930 </b>" +
                    "<br><br>\u092f\u0939 \u091a\u0915\u094d\u0930 \u0924\u093e\u0932\u0942 \u0915\u094d\u0937\u0947\u0924\u094d\u0930 \u092e\u0947\u0902 \u0938\u094d\u0925\u093f\u0924 \u0939\u0948 | \u0907\u0938\u0947 \u092c\u094d\u0930\u0939\u094d\u092e\u0930\u0902\u0927\u094d\u0930 \u092d\u0940 \u0915\u0939\u093e \u091c\u093e\u0924\u093e \u0939\u0948 | \u0907\u0938 \u091a\u0915\u094d\u0930 \u0915\u093f \u090f\u0915 \u0939\u091c\u093e\u0930 \u092a\u0902\u0916\u0941\u095c\u093f\u092f\u093e \u0939\u094b\u0924\u0940 \u0939\u0948 | \u0907\u0938 \u091a\u0915\u094d\u0930 \u0915\u0947 \u091c\u093e\u0917\u0930\u0923 \u0938\u0947 \u090f\u0915\u093e\u0915\u093e\u0930\u093f\u0924\u093e, \u0906\u0928\u0902\u0926 \u090f\u0935\u0902 \u0928\u093f\u0930\u094d\u0935\u093f\u091a\u093e\u0930\u093f\u0924\u093e \u092a\u094d\u0930\u093e\u092a\u094d\u0924 \u0939\u094b\u0924\u0940 \u0939\u0948 | \u0906\u0924\u094d\u092e\u093e \u0914\u0930 \u092a\u0930\u092e\u093e\u0924\u094d\u092e\u093e \u0915\u093e \u092e\u093f\u0932\u0928 \u0939\u094b\u0924\u093e \u0939\u0948 |" +
                    "<br>";

            // Html.fromHtml turns the tags into a styled Spanned. The leading and trailing <br>
            // add an empty line above and below the text.
            txt_seven_chakras.setText(Html.fromHtml(str_three_nadis));
            // The layout was inflated with attachToRoot false, so v has no parent yet and the
            // fragment host adds it to the container itself. Returning a view that already has a
            // parent would throw.
            return v;
        }
    }

    /**
     * This fragment uses the same layout and text view as HindiFragment; only the HTML content
     * differs. It is public and static for the same reason, so it can be re-created.
     */
    public static class EnglishFragment extends Fragment {

        /**
         * Only txt_seven_chakras is assigned here. It receives the whole page text.
         */
        TextView txt_seven_chakras, txt_three_nadis;

        /**
         * Builds the English page by growing one String step by step, then styling it once with
         * Html.fromHtml.
         */
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
            // Inflate the layout for this fragment
            View v = inflater.inflate(R.layout.fragment_chakras_and_nadis, container, false);

            // As in the other fragments, the view is found on the freshly inflated root and not on
            // the activity.
            txt_seven_chakras = v.findViewById(R.id.txt_seven_chakras);

            // The opening block joins a bold heading and two paragraphs. The later += lines append
            // sections after it in reading order.
            String str_three_nadis = "<b>Chakras and Nadis</b>" +
                    "<br><br>Inside every human being there is a network of nerves and sensory organs that interprets the outside physical world." +
                    "<br><br>At the same time, within us resides a subtle system of channels (nadis) and centers of energy (chakras) which look after our physical, intellectual, emotional and spiritual being.";
            // Each section is added as a bold heading followed by a paragraph. Two <br> tags in
            // front of each give one blank line before the heading.
            str_three_nadis += "<br><br><b>Ida Nadi</b>";
            str_three_nadis += "<br><br><b>Left Sympathetic Nervous System</b> is called the Ida Nadi and is connected to the right side and back of the brain. The two left and right channels cross at the Agnya Chakra level. This channel looks after our emotional life and our past. It is the channel, which creates our past. Whatever is present today becomes past tomorrow. The sub-conscious mind receives information from this channel. The subconscious mind has an age-old collective subconscious mind beyond it. Everything that was in the past since creation resides dormant in the collective subconscious. This collective subconscious has all that is dead in the evolutionary process collected and stored. Whatever that is dead or gone out of the subconscious mind goes out into the collective subconscious mind.";
            str_three_nadis += "<br><br><b>Pingala Nadi</b>";
            // This paragraph ends without a trailing break. The next append starts with <br><br>,
            // which supplies the gap before the following heading.
            str_three_nadis += "<br><br><b>Right Sympathetic Nervous System</b> is called the Pingala Nadi, which crosses Ida Nadi at Agnya Chakra level. It is connected with the left side and the front of the brain. On the right hand side there is the supra-conscious mind, which creates our future. Whenever we think about our future it is recorded on the right hand side, and it also has a collective supra-conscious, which has got all that is dead, which happened due to over-ambitious, futuristic personalities, aggressive animals or plants. The above two left and right channels cross at the Agnya Chakra level.";
            str_three_nadis += "<br><br><b>Sushumna Nadi</b>";
            str_three_nadis += "<br><br><b>Parasympathetic Nervous System</b> is called the Sushumna Nadi, through which the Kundalini passes to pierce through the 'Fontanelle bone area' (Little fountain or Brahmarandhra) to enter into the subtle energy of the all-pervading power. This is how the actualization of Self-Realization (Baptism) takes place. First the hands feel at the fontanelle bone area and on the fingertips the cool breeze of the Holy Ghost. The hands are steady, they do not shake, they look normal but the seeker feels the ripples of the cool breeze. For the first time he feels the existence of the all-pervading power.";
            // This paragraph has no heading of its own. It bridges the channel sections and the
            // chakra sections that follow.
            str_three_nadis += "<br><br>Each of the seven chakras has several spiritual qualities. These qualities are intact within us, and even though they might not always be manifest, they can never be destroyed.";
            str_three_nadis += "<br><br><b>Mooladhara Chakra (Pelvic Plexus)</b>";
            // The single <br> inside this literal breaks the line with no blank line, so its two
            // parts read as one section.
            str_three_nadis += "<br><br>The first chakra is situated below the sacrum bone in which resides the Kundalini, and its main aspect is the innocence. Innocence is the quality by which we experience pure, childlike joy, without the limitations of prejudice or conditionings. Innocence gives us dignity, balance, and a tremendous sense of direction and purpose in life. It is nothing but simplicity, purity and joy.<br>" +
                    "It is the inner wisdom that is ever present in the little children, and gets sometimes clouded by our modern lifestyles. But it is a quality which exists eternally within us and cannot be destroyed, waiting to be manifest as pure joy when the Kundalini rises.";
            // The <b> opens before two of the three <br> tags. The breaks still render inside
            // bold, so this heading gets two blank lines above it.
            str_three_nadis += "<br><b><br><br>Swadishthan Chakra (Aortic Plexus)</b>";
            str_three_nadis += "<br><br>The second chakra is the chakra of creativity, pure attention and pure knowledge. It is the one which connects us to the inner source of inspiration, and enables us to experience the beauty around us.";
            // Three <br> tags give three line breaks, which means two blank lines. From here on,
            // paragraphs inside a section are spaced more widely than the earlier ones.
            str_three_nadis += "<br><br><br>The pure knowledge given by this chakra is not mental, but it is direct perception of the Reality, that can be felt in our palms and indicates our subtle blockages. Also this is the center of pure, steady attention and power of concentration.";
            str_three_nadis += "<br><br><br>On the physical level it looks after our liver, kidneys, and the lower abdomen. When we think too much, this center gets drained of energy and diseases like diabetes or blood cancer can occur when this chakra goes completely out of balance.";
            // Like the other chakra headings, the name and the bracketed plexus name are bold
            // together.
            str_three_nadis += "<br><br><br><b>Nabhi Chakra (Solar Plexus)</b>";
            str_three_nadis += "<br><br>The third chakra is the one that gives us the sense of generosity, complete satisfaction and contentment.";
            str_three_nadis += "<br><br><br>On the left side, the main quality of this center is peace - clearing this chakra can relieve stress and tensions.";
            str_three_nadis += "<br><br><br>On the right side, it looks after our liver which is the organ of our attention and power of concentration.";
            str_three_nadis += "<br><br><br>When enlightened by the Kundalini, the Nabhi chakra gives us our spiritual ascent, righteousness and inner sense of morality, and complete balance at all levels in our life.";
            // This section has a heading of its own, although the text places it around the second
            // and third chakras.
            str_three_nadis += "<br><br><br><b>Bhavasagar (The Void)</b>";
            str_three_nadis += "<br><br>Surrounding the second and the third chakra is the Void which stands for the principle of mastery (guru principle) within us.";
            // The \" escapes put literal double quotes into the text. Html.fromHtml shows them
            // unchanged, since they are not markup.
            str_three_nadis += "<br><br><br>In many spiritual traditions, this area is the \"ocean of illusions\" that needs to be crossed with the help of a spiritual guide. When the Kundalini is awakened and passes through the Void, this principle of mastery is established within us.";
            str_three_nadis += "<br><br><br>Thus, as Shri Mataji says, in Sahaja Yoga you become your own guru, your own spiritual guide since you can feel on your fingertips all your subtle problems and have the power to cure them using your own Kundalini.";
            str_three_nadis += "<br><br><br>Moreover, establishing this center helps us get rid of all our habits, laziness, gross attachments, and everything that enslaves us in a way or another: we become our own master.";
            str_three_nadis += "<br><br><br>Following false \"gurus\" who are more interested in power tricks or your purse can damage very much the Void area. But after Self Realization, everything can be cured through the purifying power of the Kundalini in meditation.";
            // Four <br> tags give three blank lines before this heading, which is the widest gap
            // on the page.
            str_three_nadis += "<br><br><br><br><b>The Heart Chakra or Anahat Chakra (Cardiac Plexus)</b>";
            str_three_nadis += "<br><br>The fourth chakra, the chakra of the heart, is the place where resides our Spirit, our true Self, which is eternally pure and unaffected by anything, like a shining diamond hidden within us which witnesses all our actions.";
            // From this section on, paragraphs go back to two <br> tags, which is one blank line.
            str_three_nadis += "<br><br>After Self Realization, our attention becomes for the first time connected to our Spirit and we gradually become aware of it. Our misidentifications with our ego or conditionings drop and we start becoming identified with our Spirit, which is our true nature.";
            str_three_nadis += "<br><br>On the physical level, this chakra looks after our heart and lungs - if affected it can cause asthma or various heart conditions.";
            str_three_nadis += "<br><br>It is from our heart that the compassion and love manifests, and also the heart chakra is the one that gives us the sense of responsibility and pure behaviour towards others. The heart chakra manifests in the center (at the level of the sternum bone) as complete security and confidence.";
            str_three_nadis += "<br><br>All our worries, doubts and fears are destroyed when the heart chakra is fully enlightened by the Kundalini.";
            // The remaining chakra sections use the same heading-then-paragraph pattern with
            // single blank lines.
            str_three_nadis += "<br><br><b>Vishuddhi Chakra (Cervical Plexus)</b>";
            str_three_nadis += "<br><br>The fifth chakra is the chakra of diplomacy, of pure relationships with others, and of playful detachment.";
            str_three_nadis += "<br><br>It removes all our guilt and remorse when it is opened by the Kundalini, and gives us a kind and compassionate voice. The tendencies to dominate others or to feel dominated by others, the feelings of superiority or inferiority and all jealousies are removed when this chakra is nourished by the Kundalini.";
            str_three_nadis += "<br><br>Also, the Vishuddhi is the chakra which gives us the connection with the whole, enabling us to feel our oneness and the fact that we are all part and parcel of the whole.";
            str_three_nadis += "<br><br><b>The Agnya Chakra (Optic Chiasma)</b>";
            str_three_nadis += "<br><br>The sixth chakra is the chakra of forgiveness and compassion. Forgiveness is the power to let go of anger, hatred and resentment and to discover, in humility, the nobility and generosity of the Spirit.";
            str_three_nadis += "<br><br>It is the one that dissolves all our ego, conditionings, habits, false ideas of racialism, and all our misidentifications. It is the narrow gate which opens the way for our consciousness to ascend to its final destination, which is the seventh center.";
            str_three_nadis += "<br><br>Roving eyes, watching impure things, or self-centeredness damage this chakra. Watching the sky, earth or nature can help cleanse it.";
            // This is the last chakra section. Its paragraphs close the page text before the final
            // padding.
            str_three_nadis += "<br><br><b>The Sahasrara Chakra (Limbic Area)</b>";
            str_three_nadis += "<br><br>The seventh center integrates all the chakras with their respective qualities. It is the last milestone of the evolution of human awareness.";
            str_three_nadis += "<br><br>Nowadays, we are at a level which corresponds to this chakra, and our consciousness is able to easily enter into this new realm of perception, which is beyond our limited mind and concepts, and which becomes absolute at the level of the Sahasrara.";
            str_three_nadis += "<br><br>This chakra gives us the direct, absolute perception of Reality on our central nervous system.";
            str_three_nadis += "<br><br>This is precisely what is achieved by Self Realization, through the spontaneous awakening of the Kundalini given by Sahaja Yoga.";
            // The trailing breaks leave empty space below the last paragraph at the end of the
            // scrolled text.
            str_three_nadis += "<br><br>";


            // The full string is styled in one call, so every tag appended above is read together
            // as one HTML document.
            txt_seven_chakras.setText(Html.fromHtml(str_three_nadis));

            // This root view was also inflated without attaching, so the fragment host inserts it
            // into the pager page.
            return v;
        }
    }

    /**
     * This third page, with the same structure as the other two, holds position 2 in the adapter.
     */
    public static class MarathiFragment extends Fragment {

        /**
         * Only txt_seven_chakras is assigned in this fragment.
         */
        TextView txt_seven_chakras, txt_three_nadis;

        /**
         * Builds the third page the same way HindiFragment does: one concatenated literal, styled
         * once.
         */
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
            // Inflate the layout for this fragment
            View v = inflater.inflate(R.layout.fragment_chakras_and_nadis, container, false);

            // The page text goes into this single view. The layout is the same one used by all
            // three fragments.
            txt_seven_chakras = v.findViewById(R.id.txt_seven_chakras);


            String str_three_nadis = "<br><b>\u092e\u093e\u0928\u0935\u093e\u091a\u094d\u092f\u093e \u0936\u0930\u0940\u0930\u093e\u0924 \u092e\u0939\u0924\u094d\u0935\u093e\u091a\u094d\u092f\u093e \u0924\u0940\u0928 \u0928\u093e\u0921\u094d\u092f\u093e \u0906\u0939\u0947\u0924.</b> " +
                    "<br>" +
                    "<br><b>\u0967) \u0907\u0921\u093e \u0928\u093e\u0921\u0940 : </b>\u0939\u0940 \u0907\u091a\u094d\u091b\u093e\u0936\u0915\u094d\u0924\u0940\u091a\u0940 \u0928\u093e\u0921\u0940 \u0905\u0938\u0942\u0928 \u0924\u093f\u0932\u093e \u091a\u0902\u0926\u094d\u0930 \u0928\u093e\u0921\u0940 \u0905\u0938\u0947\u0939\u0940 \u092e\u094d\u0939\u0923\u0924\u093e\u0924. \u0924\u0940 \u092d\u0942\u0924\u0915\u093e\u0933\u093e\u0938\u0902\u092c\u0902\u0927\u0940 \u0928\u093e\u0921\u0940 \u0906\u0939\u0947. \u0924\u093f\u0932\u093e \u092e\u0939\u093e\u0915\u093e\u0932\u0940 \u0928\u093e\u0921\u0940 \u092e\u094d\u0939\u0923\u0924\u093e\u0924. " +
                    "<br>" +
                    "<br><b>\u0968) \u092a\u093f\u0902\u0917\u0932\u093e \u0928\u093e\u0921\u0940 :</b> \u0939\u0940 \u0915\u093e\u0930\u094d\u092f\u093e\u0936\u093e\u0915\u094d\u0924\u0940\u091a\u0940 \u0928\u093e\u0921\u0940 \u0905\u0938\u0942\u0928 \u0924\u093f\u0932\u093e \u0938\u0942\u0930\u094d\u092f \u0928\u093e\u0921\u0940 \u0905\u0938\u0947\u0939\u0940 \u092e\u094d\u0939\u0923\u0924\u093e\u0924. \u0924\u0940 \u092d\u0935\u093f\u0937\u094d\u092f \u0915\u093e\u0933\u093e\u0938\u0902\u092c\u0902\u0927\u0940 \u0928\u093e\u0921\u0940 \u0939\u094b\u092f. \u0924\u093f\u0932\u093e \u092e\u0939\u093e\u0938\u0930\u0938\u094d\u0935\u0924\u0940 \u0928\u093e\u0921\u0940 \u092e\u094d\u0939\u0923\u0924\u093e\u0924." +
                    "<br>" +
                    "<br><b>\u0969) \u0938\u0941\u0937\u0941\u092e\u094d\u0928\u093e \u0928\u093e\u0921\u0940 :</b> \u0939\u0940 \u092e\u0927\u094d\u092f\u093e\u0924\u0942\u0928 \u091c\u093e\u0924\u0947. \u0924\u094d\u092f\u093e\u092e\u0941\u0933\u0947 \u0939\u0940 \u0938\u0902\u0924\u0941\u0932\u0928\u093e\u091a\u0940 \u0928\u093e\u0921\u0940 \u0939\u094b\u092f. \u0924\u093f\u0932\u093e \u092e\u0939\u093e\u0932\u0915\u094d\u0937\u094d\u092e\u0940 \u091a\u0940 \u0928\u093e\u0921\u0940 \u0905\u0938\u0947\u0939\u0940 \u092e\u094d\u0939\u0923\u0924\u093e\u0924. " +
                    "<br>\u0938\u0942\u0915\u094d\u0937\u094d\u092e \u0936\u0915\u094d\u0924\u0940 \u092e\u0947\u0902\u0926\u0942\u091a\u094d\u092f\u093e \u0915\u0947\u0902\u0926\u094d\u0930\u0938\u094d\u0925\u093e\u0928\u093e\u0924\u0942\u0928 (\u092c\u094d\u0930\u0939\u094d\u092e\u0930\u0902\u0927\u094d\u0930) \u0906\u0924 \u092a\u094d\u0930\u0935\u0947\u0936 \u0915\u0930\u0924\u0947 \u0935 \u0916\u093e\u0932\u0940 \u091c\u093e\u0924\u093e\u0902\u0928\u093e \u0938\u0939\u093e \u0936\u0915\u094d\u0924\u0940 \u0915\u0947\u0902\u0926\u094d\u0930\u093e\u0902\u091a\u0940 \u0938\u094d\u0925\u093e\u092a\u0928\u093e \u0915\u0930\u0924\u0947. \u0924\u0940 \u0938\u0939\u093e \u0915\u0947\u0902\u0926\u094d\u0930\u0947 \u092e\u094d\u0939\u0923\u091c\u0947 \u0936\u0930\u0940\u0930\u093e\u0924\u0940\u0932 \u091a\u0915\u094d\u0930\u0947." +
                    "<br>" +
                    "<br>\u0967) \u092e\u0942\u0932\u093e\u0927\u093e\u0930 \u091a\u0915\u094d\u0930 " +
                    "<br>\u0968) \u0938\u094d\u0935\u093e\u0927\u093f\u0937\u094d\u0920\u093e\u0928 \u091a\u0915\u094d\u0930 " +
                    "<br>\u0969) \u0928\u093e\u092d\u0940 (\u092e\u0923\u0940\u092a\u0942\u0930) \u091a\u0915\u094d\u0930 " +
                    "<br>\u096a) \u0905\u0928\u093e\u0939\u0924 (\u0939\u0943\u0926\u092f) \u091a\u0915\u094d\u0930 " +
                    "<br>\u096b) \u0935\u093f\u0936\u0941\u0926\u094d\u0927\u0940 \u091a\u0915\u094d\u0930 " +
                    "<br>\u096c) \u0906\u091c\u094d\u091e\u093e \u091a\u0915\u094d\u0930  " +
                    "<br>\u0906\u0923\u093f \u0938\u093e\u0924\u0935\u0947 \u092e\u0939\u0924\u094d\u0935\u093e\u091a\u0947 \u091a\u0915\u094d\u0930 " +
                    "<br>\u096d) \u0938\u0939\u0938\u094d\u0924\u094d\u0930\u093e\u0930 \u091a\u0915\u094d\u0930 " +
                    "<br>" +
                    "<br>" +
                    "<br><b>\u092e\u0942\u0932\u093e\u0927\u093e\u0930 \u091a\u0915\u094d\u0930 (Pelvic Plexus)</b>" +
                    "<br>" +
                    "<br>\u092e\u0942\u0932\u093e\u0927\u093e\u0930 \u091a\u0915\u094d\u0930\u093e\u091a\u0947 \u0938\u094d\u0925\u093e\u0928 \u092e\u093e\u0915\u093e\u0921 \u0939\u093e\u0921\u093e\u091a\u094d\u092f\u093e \u0916\u093e\u0932\u0940 \u0905\u0938\u0924\u0947. \u092f\u093e\u091a\u094d\u092f\u093e \u091a\u093e\u0930 \u092a\u093e\u0915\u0933\u094d\u092f\u093e (\u0909\u092a\u0915\u0947\u0902\u0926\u094d\u0930\u0947, \u0905\u0925\u0935\u093e \u0938\u092c \u092a\u094d\u0932\u0947\u0915\u094d\u0938\u0947\u0938) \u0905\u0938\u0942\u0928 \u0924\u094d\u0930\u093f\u0915\u094b\u0923\u093e\u0915\u0943\u0924\u0940 \u0905\u0938\u094d\u0925\u093f\u091a\u094d\u092f\u093e \u0916\u093e\u0932\u091a\u094d\u092f\u093e \u092c\u093e\u091c\u0942\u0938 \u092f\u093e\u091a\u0940 \u0938\u094d\u0925\u093e\u092a\u0928\u093e \u0915\u0947\u0932\u0940 \u0906\u0939\u0947. \u092e\u0942\u0932\u093e\u0927\u093e\u0930 \u091a\u0915\u094d\u0930 \u0906\u092a\u0932\u094d\u092f\u093e \u0905\u092c\u094b\u0927\u0940\u0924\u092a\u0923\u093e \u0938\u093e\u0920\u0940 \u0905\u0938\u0942\u0928 \u0939\u0947 \u0927\u094d\u092f\u093e\u0928\u093e\u0924 \u0939\u0935\u0947 \u0915\u093f \u0905\u092c\u094b\u0927\u0940\u0924\u0924\u093e \u0915\u0947\u0935\u094d\u0939\u093e\u0939\u0940 \u0928\u0937\u094d\u091f \u0939\u094b\u0924 \u0928\u093e\u0939\u0940. \u0905\u092c\u094b\u0927\u0940\u0924\u0924\u093e \u0939\u093f \u0905\u0936\u0940 \u0936\u0915\u094d\u0924\u0940 \u0906\u0939\u0947 \u0915\u093f \u091c\u0940 \u0915\u0941\u0902\u0921\u0932\u093f\u0928\u0940 \u091a\u0922\u0924 \u0905\u0938\u0924\u093e\u0928\u093e \u0935 \u0938\u0930\u094d\u0935 \u0915\u0947\u0902\u0926\u094d\u0930\u093e\u0902\u091a\u0940 \u0938\u094d\u0925\u093f\u0924\u0940 \u0938\u0941\u0927\u093e\u0930\u0924 \u0905\u0938\u0924\u093e\u0928\u093e, \u0924\u093f\u0932\u093e \u0906\u0927\u093e\u0930 \u0926\u0947\u0924\u0947." +
                    "<br>" +
                    "<br>" +
                    "<br><b>\u0938\u094d\u0935\u093e\u0927\u093f\u0937\u094d\u0920\u093e\u0928 \u091a\u0915\u094d\u0930 (Aortic Plexus)</b>" +
                    "<br>" +
                    "<br>\u0938\u094d\u0935\u093e\u0927\u093f\u0937\u094d\u0920\u093e\u0928 \u091a\u0915\u094d\u0930\u093e\u091a\u0947 \u0938\u094d\u0925\u093e\u0928 \u092e\u091c\u094d\u091c\u093e\u0938\u0902\u0938\u094d\u0925\u0947\u0935\u0930 \u0913\u091f\u0940 \u092a\u094b\u091f\u093e\u091a\u094d\u092f\u093e \u0916\u093e\u0932\u0940\u0932 \u092d\u093e\u0917\u093e\u0924 \u0905\u0938\u0924\u0947. \u092f\u093e \u091a\u0915\u094d\u0930\u093e\u091a\u094d\u092f\u093e \u0938\u0939\u093e \u092a\u093e\u0915\u0933\u094d\u092f\u093e \u0905\u0938\u0942\u0928 \u0936\u0930\u0940\u0930\u093e\u0924\u0940\u0932 \u091a\u0930\u092c\u0940\u091a\u094d\u092f\u093e \u0905\u0923\u0941\u091a\u0947 \u0930\u0941\u092a\u093e\u0902\u0924\u0930 \u0939\u0947 \u091a\u0915\u094d\u0930 \u092e\u0947\u0902\u0926\u0942\u091a\u094d\u092f\u093e \u092a\u0947\u0936\u0940\u092e\u0927\u094d\u092f\u0947 \u0915\u0930\u0942\u0928 \u092e\u0947\u0902\u0926\u0942\u0932\u093e \u0909\u0930\u094d\u091c\u093e \u092a\u094d\u0930\u0926\u093e\u0928 \u0915\u0930\u0924\u0947. \u0939\u0947 \u091a\u0915\u094d\u0930 \u0932\u093f\u0935\u094d\u0939\u0930 \u091a\u0947 \u0915\u093e\u0930\u094d\u092f \u0938\u0902\u091a\u093e\u0932\u093f\u0924 \u0915\u0930\u0924\u0947. \u092f\u093e \u091a\u0915\u094d\u0930\u093e\u091a\u094d\u092f\u093e \u092a\u0935\u093f\u0924\u094d\u0930\u094d\u092f\u093e\u092e\u0941\u0933\u0947 \u092e\u093e\u0923\u0938\u093e\u0932\u093e \u0938\u0943\u091c\u0928\u093e\u0924\u094d\u092e\u0915\u0924\u093e, \u0927\u0930\u094d\u092e, \u0906\u0924\u094d\u092e\u0938\u0928\u094d\u092e\u093e\u0928, \u0936\u0941\u0927\u094d\u0926 \u0907\u091a\u094d\u091b\u093e, \u0936\u0941\u0927\u094d\u0926 \u0935\u093f\u091a\u093e\u0930 \u0907. \u0917\u0941\u0923\u093e\u0902\u091a\u093e \u0932\u093e\u092d \u0939\u094b\u0924\u094b." +
                    "<br>" +
                    "<br>" +
                    "<br><b>\u0928\u093e\u092d\u0940 \u091a\u0915\u094d\u0930 \u0915\u093f\u0902\u0935\u093e \u092e\u0923\u0940\u092a\u0942\u0930 \u091a\u0915\u094d\u0930 (Solar Plexus)</b>" +
                    "<br>" +
                    "<br>\u0928\u093e\u092d\u0940 \u091a\u0915\u094d\u0930\u093e\u091a\u0947 \u0938\u094d\u0925\u093e\u0928 \u0939\u0947 \u092a\u094b\u091f\u093e\u091a\u094d\u092f\u093e \u092c\u0947\u0902\u092c\u0940\u091a\u094d\u092f\u093e \u092e\u093e\u0917\u0940\u0932 \u092c\u093e\u091c\u0942\u0938 \u0905\u0938\u0924\u0947. \u092f\u093e\u0924 \u0926\u0939\u093e \u092a\u093e\u0915\u0933\u094d\u092f\u093e \u0905\u0938\u0924\u093e\u0924. \u0928\u093e\u092d\u0940 \u091a\u0915\u094d\u0930 \u0939\u0947 \u092e\u093e\u0923\u0938\u093e\u091a\u094d\u092f\u093e \u0938\u0941\u0916, \u0938\u092e\u0943\u0926\u094d\u0927\u0940, \u0924\u0938\u0947\u091a \u0909\u0924\u094d\u0915\u094d\u0930\u093e\u0902\u0924\u0940\u0936\u0940 \u0938\u0902\u092c\u0902\u0927\u093f\u0924 \u0906\u0939\u0947. \u092f\u093e \u091a\u0915\u094d\u0930\u093e\u091a\u094d\u092f\u093e \u0936\u0941\u0926\u094d\u0927\u0924\u0947\u092e\u0941\u0933\u0947 \u092e\u093e\u0923\u0938\u093e\u0932\u093e \u0938\u0902\u0924\u094b\u0937,\u0909\u0926\u093e\u0930\u0924\u093e \u0932\u093e\u092d\u0924\u0947. \u091a\u0915\u094d\u0930\u093e\u091a\u094d\u092f\u093e \u092a\u0935\u093f\u0924\u094d\u0930\u094d\u092f\u093e\u092e\u0941\u0933\u0947 \u0938\u092e\u093e\u0927\u093e\u0928, \u0926\u093e\u0928\u0936\u0942\u0930\u0924\u093e, \u092a\u094d\u0930\u0947\u092e, \u0909\u0924\u094d\u0915\u094d\u0930\u093e\u0902\u0924\u0940, \u0907. \u0917\u0941\u0923\u093e\u0902\u091a\u093e \u0932\u093e\u092d \u0939\u094b\u0924\u094b." +
                    "<br>" +
                    "<br>" +
                    "<br><b>\u092d\u0935\u0938\u093e\u0917\u0930 (The Void)</b>" +
                    "<br>" +
                    "<br>\u0928\u093e\u092d\u0940 \u091a\u0915\u094d\u0930\u093e\u091a\u094d\u092f\u093e \u0938\u092d\u094b\u0935\u0924\u093e\u0932\u091a\u094d\u092f\u093e \u0915\u094d\u0937\u0947\u0924\u094d\u0930\u093e\u0932\u093e \u092d\u0935\u0938\u093e\u0917\u0930 \u0905\u0938\u0947 \u092e\u094d\u0939\u0923\u0924\u093e\u0924. \u0938\u0941\u0937\u0941\u092e\u094d\u0928\u093e \u0928\u093e\u0921\u0940\u0932\u093e \u092d\u0935\u0938\u093e\u0917\u0930\u093e\u091a\u094d\u092f\u093e \u0915\u094d\u0937\u0947\u0924\u094d\u0930\u093e\u0924 \u0917\u0945\u092a \u0905\u0938\u0924\u094b. \u0915\u0941\u0902\u0921\u0932\u093f\u0928\u0940 \u091c\u0947\u0935\u094d\u0939\u093e \u091c\u093e\u0917\u0943\u0924 \u0939\u094b\u0924\u0947 \u0924\u0947\u0935\u094d\u0939\u093e \u0924\u0940 \u092d\u0935\u0938\u093e\u0917\u0930 \u092e\u0927\u0940\u0932 \u0938\u0941\u0937\u0941\u092e\u094d\u0928\u093e \u0928\u093e\u0921\u0940\u091a\u0940 \u0939\u0940 \u0930\u093f\u0915\u094d\u0924 \u091c\u093e\u0917\u093e \u092d\u0930\u0923\u094d\u092f\u093e\u091a\u0947 \u0915\u093e\u092e \u0915\u0930\u0924\u0947. \u092f\u093e\u0932\u093e\u091a \u0905\u0927\u094d\u092f\u093e\u0924\u094d\u092e\u093e\u0924 \u092d\u0935\u0938\u093e\u0917\u0930 \u092a\u093e\u0930 \u0915\u0930\u0923\u0947 \u092e\u094d\u0939\u0923\u0924\u093e\u0924. \u091c\u093e\u0917\u0943\u0924\u0940 \u0918\u0947\u090a\u0928 \u0915\u0941\u0902\u0921\u0932\u093f\u0928\u0940 \u0926\u094d\u0935\u093e\u0930\u0947 \u0939\u0940 \u0938\u0941\u0937\u0941\u092e\u094d\u0928\u093e \u0928\u093e\u0921\u0940 \u091c\u094b\u0921\u0932\u094d\u092f\u093e\u0928\u0902\u0924\u0930 \u0935\u094d\u092f\u0915\u094d\u0924\u0940 \u0938\u094d\u0935\u0924\u0903\u091a\u093e \u0917\u0941\u0930\u0941 \u092c\u0928\u0924\u0947. \u0917\u0941\u0930\u0941\u092a\u0923 \u092f\u093e\u091a\u093e \u0905\u0930\u094d\u0925 \u0906\u0939\u0947 \u0938\u094d\u0935\u0924\u0903\u091a\u094d\u092f\u093e \u091c\u092c\u093e\u092c\u0926\u093e\u0931\u094d\u092f\u093e \u0917\u093e\u0902\u092d\u0940\u0930\u094d\u092f\u093e\u0928\u0947 \u0938\u092e\u091c\u0923\u0947. \u092d\u0935\u0938\u093e\u0917\u0930 \u092a\u093e\u0930 \u0915\u0930\u0923\u094d\u092f\u093e\u092e\u0941\u0933\u0947 \u092e\u093e\u0923\u0938\u093e\u0932\u093e \u0927\u0948\u0930\u094d\u092f, \u0915\u094d\u0937\u092e\u0936\u093f\u0932\u0924\u093e, \u0927\u0940\u0930, \u092a\u0935\u093f\u0924\u094d\u0930\u0924\u093e, \u0938\u0902\u092f\u092e, \u0935\u093f\u0926\u094d\u092f\u093e, \u0938\u0924\u094d\u092f \u0907. \u0917\u0941\u0923\u093e\u0902\u091a\u093e \u0932\u093e\u092d \u0939\u094b\u0924\u094b. " +
                    "<br>" +
                    "<br><b>\u0905\u0928\u093e\u0939\u0924 \u0915\u093f\u0902\u0935\u093e \u0939\u0943\u0926\u092f \u091a\u0915\u094d\u0930 (Cardiac Plexus)</b>" +
                    "<br>" +
                    "<br>\u092e\u091c\u094d\u091c\u093e\u0930\u091c\u094d\u091c\u0942 \u0935\u0930\u0940\u0932 \u0938\u094d\u091f\u0947\u0930\u0928\u092e \u092c\u094b\u0928\u091a\u094d\u092f\u093e \u092e\u093e\u0917\u0947 \u092f\u093e\u091a\u0947 \u0938\u094d\u0925\u093e\u0928 \u0906\u0939\u0947. \u0939\u0947 \u092c\u093e\u0930\u093e \u092a\u093e\u0915\u0933\u094d\u092f\u093e\u0902\u091a\u0947 \u0905\u0938\u0942\u0928 \u0930\u094b\u0917\u092a\u094d\u0930\u0924\u093f\u0915\u093e\u0930\u0915 \u0936\u0915\u094d\u0924\u0940 \u0928\u093f\u0930\u094d\u092e\u093e\u0923 \u0915\u0930\u0924\u0947. \u0915\u0941\u0902\u0921\u0932\u093f\u0928\u0940 \u0928\u0947 \u092f\u093e \u091a\u0915\u094d\u0930\u093e\u0932\u093e \u092d\u0947\u0926\u0932\u094d\u092f\u093e\u0928\u0902\u0924\u0930 \u092e\u093e\u0923\u0938\u093e\u0932\u093e \u0906\u0924\u094d\u092e\u0935\u093f\u0936\u094d\u0935\u093e\u0938, \u0938\u0941\u0930\u0915\u094d\u0937\u093f\u0924\u0924\u093e, \u091c\u092c\u093e\u092c\u0926\u093e\u0930 \u0906\u0923\u093f \u0938\u0902\u0924\u0941\u0932\u0928 \u0932\u093e\u092d\u0924\u0947." +
                    "<br><br><b>\u0935\u093f\u0936\u0941\u0926\u094d\u0927\u0940 \u091a\u0915\u094d\u0930 (Cervical Plexus)</b>" +
                    "<br>" +
                    "<br>\u0939\u0947 \u091a\u0915\u094d\u0930 \u092e\u091c\u094d\u091c\u093e\u0938\u0902\u0938\u094d\u0925\u0947\u0935\u0930\u0940\u0932 \u092e\u093e\u0928\u0947\u091a\u094d\u092f\u093e \u0915\u094d\u0937\u0947\u0924\u094d\u0930\u093e\u0924 \u0905\u0938\u0924\u0947. \u092f\u093e \u091a\u0915\u094d\u0930\u093e\u091a\u094d\u092f\u093e \u0938\u094b\u0933\u093e \u092a\u093e\u0915\u0933\u094d\u092f\u093e \u0906\u0939\u0947\u0924. \u0915\u0941\u0902\u0921\u0932\u093f\u0928\u0940 \u0928\u0947 \u092f\u093e \u091a\u0915\u094d\u0930\u093e\u0932\u093e \u092d\u0947\u0926\u0932\u094d\u092f\u093e\u0928\u0902\u0924\u0930 \u0935\u094d\u092f\u0915\u094d\u0924\u0940 \u0938\u0924\u094d\u092f\u0928\u093f\u0937\u094d\u0920, \u0915\u0941\u0936\u0932, \u092a\u094d\u0930\u0947\u092e\u0933 \u092c\u0928\u0924\u0947. \u092f\u093e \u091a\u0915\u094d\u0930\u093e\u091a\u094d\u092f\u093e \u0936\u0941\u0926\u094d\u0927\u0924\u0947\u092e\u0941\u0933\u0947 \u0938\u093e\u092e\u0941\u0939\u0940\u0915\u0924\u093e, \u0917\u094b\u0921\u0935\u093e, \u0928\u092e\u094d\u0930\u0924\u093e, \u0935\u094d\u092f\u0935\u0939\u093e\u0930\u0940\u0915\u092a\u0923\u093e, \u0938\u093e\u0915\u094d\u0937\u0940\u092d\u093e\u0935 \u0905\u0936\u093e \u0917\u0941\u0923\u093e\u0902\u091a\u093e \u0932\u093e\u092d \u0939\u094b\u0924\u094b." +
                    "<br><br><b>\u0906\u091c\u094d\u091e\u093e \u091a\u0915\u094d\u0930 (Optic Chiasma)</b>" +
                    "<br>" +
                    "<br>\u092e\u0947\u0902\u0926\u0942 \u092d\u093e\u0917\u093e\u0932\u093e \u0911\u092a\u094d\u091f\u0940\u0915 \u0928\u0930\u094d\u0935\u0938 \u091c\u093f\u0925\u0947 \u090f\u0915-\u0926\u0941\u0938\u0930\u0940\u0932\u093e \u091b\u0947\u0926 \u0926\u0947\u0924\u093e\u0924 \u0924\u093f\u0925\u0947 \u0906\u091c\u094d\u091e\u093e \u091a\u0915\u094d\u0930\u093e\u091a\u0947 \u0938\u094d\u0925\u093e\u0928 \u0905\u0938\u0924\u0947. \u092f\u093e\u091a\u094d\u092f\u093e \u0926\u094b\u0928 \u092a\u093e\u0915\u0933\u094d\u092f\u093e \u0905\u0938\u0942\u0928 \u0939\u0947 \u091a\u0915\u094d\u0930 \u092a\u093f\u091f\u094d\u092f\u0941\u091f\u0930\u0940 \u0906\u0923\u093f \u092a\u093f\u0928\u0932 \u0917\u094d\u0930\u0902\u0925\u0940\u091a\u0947 \u0926\u0947\u0916\u092d\u093e\u0932 \u0915\u0930\u0924\u0947. \u0915\u0941\u0902\u0921\u0932\u093f\u0928\u0940 \u0928\u0947 \u092f\u093e \u091a\u0915\u094d\u0930\u093e\u091a\u0947 \u092d\u0947\u0926\u0928 \u0915\u0947\u0932\u094d\u092f\u093e\u0928\u0902\u0924\u0930 \u0935\u094d\u092f\u0915\u094d\u0924\u0940 \u090f\u0915\u0926\u092e \u0928\u093f\u0930\u094d\u0935\u093f\u091a\u093e\u0930 \u0906\u0923\u093f \u0915\u094d\u0937\u092e\u0936\u093f\u0932\u0924 \u092c\u0928\u0924\u0947. \u092e\u093e\u0923\u0938\u093e\u092e\u0927\u0940\u0932 \u0905\u0939\u0902\u0915\u093e\u0930 \u0906\u0923\u093f \u092a\u094d\u0930\u0924\u093f\u0905\u0939\u0902\u0915\u093e\u0930 \u091c\u0930 \u0935\u093e\u0922\u0932\u0947\u0932\u093e \u0905\u0938\u0947\u0932 \u0924\u0930 \u0924\u0947 \u0906\u091c\u094d\u091e\u093e \u091a\u0915\u094d\u0930\u093e\u091a\u094d\u092f\u093e \u092e\u093e\u0930\u094d\u0917\u093e\u0932\u093e \u0916\u0942\u092a \u0932\u0939\u093e\u0928 \u092c\u0928\u0935\u093f\u0924\u093e\u0924 \u0906\u0923\u093f \u0924\u094d\u092f\u093e\u092e\u0941\u0933\u0947 \u0915\u0941\u0902\u0921\u0932\u093f\u0928\u0940 \u0932\u093e \u0939\u0947 \u091a\u0915\u094d\u0930 \u092a\u093e\u0930 \u0915\u0930\u0923\u094d\u092f\u093e\u0924 \u0935\u094d\u092f\u0924\u094d\u092f\u0947\u092f \u0928\u093f\u0930\u094d\u092e\u093e\u0923 \u0939\u094b\u0924\u094b. \u0907\u0924\u0930\u093e\u0902\u0928\u093e \u0915\u094d\u0937\u092e\u093e \u0915\u0947\u0932\u094d\u092f\u093e\u0928\u0947 \u0906\u091c\u094d\u091e\u093e \u091a\u0915\u094d\u0930 \u0920\u0940\u0915 \u0939\u094b\u0924\u0947. \u0906\u091c\u094d\u091e\u093e \u091a\u0915\u094d\u0930\u093e\u0935\u0930 \u0915\u0941\u0902\u0915\u0942 \u0932\u093e\u0935\u0932\u094d\u092f\u093e\u0928\u0947 \u0905\u0939\u0902\u0915\u093e\u0930 \u0906\u0923\u093f \u0906\u092a\u0924\u094d\u0924\u0940\u092a\u093e\u0938\u0942\u0928 \u0926\u0942\u0930 \u0930\u093e\u0939\u0923\u094d\u092f\u093e\u0938 \u092e\u0926\u0924 \u0939\u094b\u0924\u0947. \u092f\u093e \u091a\u0915\u094d\u0930\u093e\u091a\u094d\u092f\u093e \u092a\u0935\u093f\u0924\u094d\u0930\u094d\u092f\u093e\u092e\u0941\u0933\u0947 \u092e\u093e\u0923\u0938\u093e\u0932\u093e \u0915\u094d\u0937\u092e\u0936\u093f\u0932\u0924\u093e, \u092a\u093e\u0935\u093f\u0924\u094d\u0930\u094d\u092f\u0924\u093e \u0907. \u0917\u0941\u0923\u093e\u0902\u091a\u093e \u0932\u093e\u092d \u0939\u094b\u0924\u094b." +
                    "<br>" +
                    "<br><b>\u0938\u0939\u0938\u094d\u0924\u094d\u0930\u093e\u0930 \u091a\u0915\u094d\u0930 (Limbic Area)</b>" +
                    "<br>" +
                    "<br>\u0939\u0947 \u091a\u0915\u094d\u0930 \u0921\u094b\u0915\u094d\u092f\u093e\u0935\u0930\u0940\u0932 \u091f\u093e\u0933\u0942 \u092d\u093e\u0917\u093e\u0924 \u0905\u0938\u0924\u0947. \u0938\u0939\u091c\u092f\u094b\u0917\u093e\u0928\u0941\u0938\u093e\u0930 \u0924\u094d\u092f\u093e\u091a\u094d\u092f\u093e \u090f\u0915 \u0939\u091c\u093e\u0930 \u092a\u093e\u0915\u0933\u094d\u092f\u093e \u0906\u0939\u0947\u0924. \u0915\u0941\u0902\u0921\u0932\u093f\u0928\u0940 \u091c\u0947\u0935\u094d\u0939\u093e \u092f\u093e \u0938\u0939\u0938\u094d\u0924\u094d\u0930\u093e\u0930 \u091a\u0915\u094d\u0930\u093e\u091a\u0947 \u092d\u0947\u0926\u0928 \u0915\u0930\u0924\u0947 \u0924\u0947\u0935\u094d\u0939\u093e \u0935\u094d\u092f\u0915\u094d\u0924\u0940\u0932\u093e \u0906\u0924\u094d\u092e\u0938\u093e\u0915\u094d\u0937\u093e\u0924\u094d\u0915\u093e\u0930 \u0939\u094b\u0924\u094b \u0915\u093f\u0902\u0935\u093e \u0935\u094d\u092f\u0915\u094d\u0924\u0940 \u091c\u094d\u092f\u094b\u0924\u093f\u0930\u094d\u092e\u092f \u0939\u094b\u0924\u0947. \u092f\u093e\u092e\u0941\u0933\u0947 \u092e\u093e\u0923\u0938\u093e\u0932\u093e \u0921\u094b\u0915\u094d\u092f\u093e\u0935\u0930\u0940\u0932 \u092d\u093e\u0917\u093e\u0924 \u0925\u0902\u0921-\u0925\u0902\u0921, \u0936\u093f\u0924\u0932, \u091a\u0948\u0924\u0928\u094d\u092f \u0932\u0939\u0930\u0940\u0902\u091a\u093e \u0905\u0928\u0941\u092d\u0935 \u092f\u0947\u0924\u094b. \u0906\u0924\u094d\u092e\u0938\u093e\u0915\u094d\u0937\u093e\u0924\u094d\u0915\u093e\u0930\u093e\u092e\u0941\u0933\u0947 \u0935\u094d\u092f\u0915\u094d\u0924\u0940 \u0938\u0902\u0917\u091f\u0940\u0924 \u0939\u094b\u0924\u0947. \u0906\u092a\u0932\u093e \u092e\u0947\u0902\u0926\u0942, \u0936\u0930\u0940\u0930, \u0939\u0943\u0926\u092f \u090f\u0915  \u0939\u094b\u0924\u093e\u0924. \u092f\u093e\u092e\u0941\u0933\u0947 \u0935\u094d\u092f\u0915\u094d\u0924\u0940 \u0935\u093f\u0936\u094d\u0935\u0935\u094d\u092f\u093e\u092a\u0940 \u092c\u0928\u0924\u0947. \u092f\u093e \u091a\u0915\u094d\u0930\u093e\u091a\u094d\u092f\u093e \u0936\u0941\u0926\u094d\u0927\u0924\u0947\u092e\u0941\u0933\u0947 \u0938\u092e\u0917\u094d\u0930\u0924\u093e, \u0936\u093e\u0902\u0924\u0940, \u0928\u093f\u0930\u093e\u0928\u0902\u0926 \u0939\u094d\u092f\u093e \u0917\u0941\u0923\u093e\u0902\u091a\u093e \u0932\u093e\u092d \u0939\u094b\u0924\u094b." +
                    "<br>";

            // Html.fromHtml renders the bold headings and line breaks, and the text view shows the
            // result.
            txt_seven_chakras.setText(Html.fromHtml(str_three_nadis));

            // The unattached root is returned for the fragment host to place in the pager.
            return v;
        }
    }

    /**
     * A {@link FragmentPagerAdapter} that returns a fragment corresponding to
     * one of the sections/tabs/pages.
     */
    public class SectionsPagerAdapter extends FragmentPagerAdapter {

        /**
         * The two lists run in parallel: the fragment at index i is the page at position i, and
         * its title is at the same index in mFragmentTitleList.
         */
        private final List<Fragment> mFragmentList = new ArrayList<>();
        /**
         * Titles are kept in the order they were added and read by position in getPageTitle, which
         * the tabs use for their labels.
         */
        private final List<String> mFragmentTitleList = new ArrayList<>();

        /**
         * The adapter is an inner, non-static class, so each instance holds a reference to the
         * activity that created it.
         */
        public SectionsPagerAdapter(FragmentManager fm) {
            // The pager adds page fragments to this manager under tags built from the pager's view
            // id and the page position.
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls this only when no fragment is stored under that
            // position's tag. After recreation, a fragment restored by the manager is used, not
            // the instance in this list. A position outside 0..size-1 throws
            // IndexOutOfBoundsException.
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            // The pager never asks for a position at or beyond this count. The empty adapter
            // therefore yields 0 pages and the filled one yields 3.
            return mFragmentList.size();
        }

        /**
         * Both lists grow together, which keeps their sizes equal. A fragment and its title must
         * always be added through this one method.
         */
        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        /**
         * TabLayout reads this for each tab's text, both when setupWithViewPager is called and
         * when the adapter changes.
         */
        @Override
        public CharSequence getPageTitle(int position) {
            // The title comes from the same index as the fragment, so tab i always names page i.
            return mFragmentTitleList.get(position);
        }

    }

    /**
     * Returning true with nothing inflated shows an empty options menu. The toolbar's up arrow is
     * handled separately, in onOptionsItemSelected.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The only id handled here is the up arrow's android.R.id.home. Every other id goes
        // straight to super.
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // finish ends this screen and returns to the one below it in the back stack. It does
            // not stop the super call that follows.
            finish();
        }
        // The super result is returned for every item, including home after finish.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Sends the single load request made for this screen. The outcome arrives later, as either
     * onRewardedVideoAdLoaded or onRewardedVideoAdFailedToLoad.
     */
    private void loadRewardedVideoAd() {
        // A default request is built with no extra targeting or options.
        AdRequest adRequest = new AdRequest.Builder().build();
        // The ad unit id is read from string resources, so it can differ between resource
        // configurations without any code change.
        mAd.loadAd(getString(R.string.admob_video_id), adRequest);
    }

    /**
     * Only logs. Whether an ad is ready is checked by calling isLoaded when a tap happens, not by
     * storing anything here.
     */
    @Override
    public void onRewardedVideoAdLoaded() {
        Log.i(TAG, "onRewardedVideoAdLoaded: ");
    }

    /**
     * Only logs. The destination is already stored by the tap that called show().
     */
    @Override
    public void onRewardedVideoAdOpened() {
        Log.i(TAG, "onRewardedVideoAdOpened: ");
    }

    /**
     * Only logs when playback begins. Navigation waits for the close event.
     */
    @Override
    public void onRewardedVideoStarted() {
        Log.i(TAG, "onRewardedVideoStarted: ");
    }

    /**
     * The user dismissing the ad, whether or not it played to the end, triggers navigation to the
     * destination saved by the last tap.
     */
    @Override
    public void onRewardedVideoAdClosed() {
        Log.i(TAG, "onRewardedVideoAdClosed: ");
        // Navigation happens here even if onRewarded never fired, so watching the ad in full is
        // not required to reach the next screen.
        onVideoAdClosed();
    }

    /**
     * The reward item is only logged. Nothing depends on its type or amount.
     */
    @Override
    public void onRewarded(RewardItem rewardItem) {
        Log.i(TAG, "onRewarded: ");
    }

    /**
     * Only logs. If the ad is closed later, onRewardedVideoAdClosed still handles the navigation.
     */
    @Override
    public void onRewardedVideoAdLeftApplication() {
        Log.i(TAG, "onRewardedVideoAdLeftApplication: ");
    }

    /**
     * A failed load leaves isLoaded false, so every later tap goes straight to onVideoAdClosed
     * without an ad.
     */
    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {
        // The error code in i is not included in the log message.
        Log.i(TAG, "onRewardedVideoAdFailedToLoad: ");
    }

    /**
     * Only logs. Completion has no effect here, because the close event alone starts the chosen
     * activity.
     */
    @Override
    public void onRewardedVideoCompleted() {
        Log.i(TAG, "onRewardedVideoCompleted: ");
    }

}
