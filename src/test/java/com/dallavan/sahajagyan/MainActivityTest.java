/*
 * Robolectric tests of the launch screen. Each test starts MainActivity through
 * TestSupport.startApp, which brings the local server up first, then taps a home tile and checks
 * either the intent the tap started or the toast shown when there is no network.
 */
package com.dallavan.sahajagyan;

import static com.dallavan.sahajagyan.TestSupport.startApp;
import static com.dallavan.sahajagyan.TestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.dallavan.sahajagyan.fragments.about.AboutActivity;
import com.dallavan.sahajagyan.fragments.bhajanSangit.BhajanSangitActivity;
import com.dallavan.sahajagyan.fragments.home.HomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startShowsHomeTilesAndATileOpensItsSection() {
        MainActivity main = startApp();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.content_frame1) instanceof HomeFragment);
        assertNotNull(main.findViewById(R.id.iv_magazine));

        // tap performs the click, idles the main looper once and returns the next started
        // activity's intent, or null when nothing was started.
        Intent intent = tap(main, R.id.iv_about_sahaja_yoga);
        assertEquals(AboutActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("about_sahaja_yoga", intent.getStringExtra("about_flag"));
    }

    @Test
    public void adGatedTileGoesStraightOnWithoutAnAd() {
        MainActivity main = startApp();
        // Because tap idles the looper only once before reading the started intent, this passes
        // only if the click starts BhajanSangitActivity directly, with no screen or wait in
        // between.
        Intent intent = tap(main, R.id.iv_bhajan_sangit);
        assertEquals(BhajanSangitActivity.class.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void withoutConnectionATapOnlyToasts() {
        MainActivity main = startApp();
        ConnectivityManager cm = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the app's connectivity check fails, so the tile tap must start no
        // activity and only show the connection toast.
        shadowOf(cm).setActiveNetworkInfo(null);

        assertNull(tap(main, R.id.iv_treatment));
        assertEquals("Please check your internet connection", ShadowToast.getTextOfLatestToast());
    }
}
