package com.dallavan.sahajagyan.fragments.krishi;

import static com.dallavan.sahajagyan.TestSupport.open;
import static com.dallavan.sahajagyan.TestSupport.openFromHome;
import static com.dallavan.sahajagyan.TestSupport.tap;
import static com.dallavan.sahajagyan.TestSupport.waitFor;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dallavan.sahajagyan.R;
import com.dallavan.sahajagyan.SectionsPagerAdapter;
import com.dallavan.sahajagyan.utils.Util;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SahajaKrishiActivityTest {

    @Test
    public void bannerOpensTheStoreListingAndRecordsRating() {
        SahajaKrishiActivity krishi = openFromHome(R.id.iv_sahaja_krishi);
        Intent store = tap(krishi, R.id.sahaja_krishi_back);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.dallavan.sahajakrishi", store.getDataString());
        assertEquals("true", Util.retrieveSharedPreference(krishi, "rating"));
    }

    /** The category's videos of each language go to their own tab, and no other category's. */
    @Test
    public void categoryTileOpensItsVideosInHindiAndEnglishTabs() {
        SahajaKrishiActivity krishi = openFromHome(R.id.iv_sahaja_krishi);
        waitFor(() -> !SahajaKrishiActivity.enTech.isEmpty());
        KrishiVideoListWIthLanguageActivity list = open(tap(krishi, R.id.iv_tech));

        assertEquals("Technology", ((TextView) list.findViewById(R.id.txt_title)).getText().toString());
        TabLayout tabs = list.findViewById(R.id.tabs);
        assertEquals("Hindi", tabs.getTabAt(0).getText().toString());
        assertEquals("English", tabs.getTabAt(1).getText().toString());
        SectionsPagerAdapter pages = (SectionsPagerAdapter) list.mViewPager.getAdapter();
        assertEquals(asList("Vibrated seeds (Hindi)", "Vibrated water (Hindi)"), titles(pages.getItem(0)));
        assertEquals(asList("Vibrated seeds"), titles(pages.getItem(1)));
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    private static List<String> titles(Fragment tab) {
        RecyclerView rv = tab.getView().findViewById(R.id.recycler_view_youtube);
        RecyclerView.Adapter adapter = rv.getAdapter();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder row = adapter.createViewHolder(rv, 0);
            adapter.bindViewHolder(row, i);
            titles.add(((TextView) row.itemView.findViewById(R.id.title_video)).getText().toString());
        }
        return titles;
    }
}
