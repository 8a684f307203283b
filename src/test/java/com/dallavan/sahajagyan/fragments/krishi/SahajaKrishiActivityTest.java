/*
 * Robolectric tests that open the Sahaja Krishi screen from the home screen and follow two ways
 * out of it: the banner, which opens a store listing and stores a rating preference, and a
 * category tile, which opens a video list split into one tab per language.
 */
package com.dallavan.sahajagyan.fragments.krishi;

import static com.dallavan.sahajagyan.TestSupport.boundRows;
import static com.dallavan.sahajagyan.TestSupport.open;
import static com.dallavan.sahajagyan.TestSupport.openFromHome;
import static com.dallavan.sahajagyan.TestSupport.page;
import static com.dallavan.sahajagyan.TestSupport.tap;
import static com.dallavan.sahajagyan.TestSupport.text;
import static com.dallavan.sahajagyan.TestSupport.waitFor;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.dallavan.sahajagyan.R;
import com.dallavan.sahajagyan.utils.Util;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class SahajaKrishiActivityTest {

    @Test
    public void bannerOpensTheStoreListingAndRecordsRating() {
        SahajaKrishiActivity krishi = openFromHome(R.id.iv_sahaja_krishi);
        Intent store = tap(krishi, R.id.sahaja_krishi_back);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.dallavan.sahajakrishi", store.getDataString());
        // The banner tap also stores the rating preference as the string "true". It is read back
        // through the same utility the app uses, so a change to the key or the stored value fails
        // here.
        assertEquals("true", Util.retrieveSharedPreference(krishi, "rating"));
    }

    /** The category's videos of each language go to their own tab, and no other category's. */
    @Test
    public void categoryTileOpensItsVideosInHindiAndEnglishTabs() {
        SahajaKrishiActivity krishi = openFromHome(R.id.iv_sahaja_krishi);
        // The tile is tapped only once the static English list has entries, so the list screen is
        // built from loaded videos rather than from an empty list.
        waitFor(() -> !SahajaKrishiActivity.enTech.isEmpty());
        KrishiVideoListWIthLanguageActivity list = open(tap(krishi, R.id.iv_tech));

        assertEquals("Technology", text(list, R.id.txt_title));
        TabLayout tabs = list.findViewById(R.id.tabs);
        assertEquals("Hindi", tabs.getTabAt(0).getText().toString());
        assertEquals("English", tabs.getTabAt(1).getText().toString());
        // Tab 0 must hold both Hindi titles and tab 1 only the one English title. A video placed
        // under the wrong language, or taken from another category, changes one of the two lists.
        assertEquals(asList("Vibrated seeds (Hindi)", "Vibrated water (Hindi)"), titles(page(list.mViewPager, 0)));
        assertEquals(asList("Vibrated seeds"), titles(page(list.mViewPager, 1)));
    }

    /**
     * Collects the title text of each bound row of the page's video list, in row order. Rows the
     * list has not bound are not read.
     */
    private static List<String> titles(View page) {
        return boundRows(page.findViewById(R.id.recycler_view_youtube)).stream()
                .map(row -> text(row, R.id.title_video)).collect(Collectors.toList());
    }
}
