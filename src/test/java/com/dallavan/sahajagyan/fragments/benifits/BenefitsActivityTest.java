/*
 * Robolectric tests of the benefits screen. A tile opens a detail screen whose pager holds one
 * page per language. A rewarded ad closing after the activity is recreated still starts the detail
 * screen for the tile tapped before. With the server stopped and the static texts cleared, tiles
 * start nothing. The tests use TestSupport helpers to open screens, tap views, wait on conditions
 * and start or stop the server. They also read and write static text fields of BenefitsActivity,
 * which is why the last test empties two of them before opening the screen.
 */
package com.dallavan.sahajagyan.fragments.benifits;

import static com.dallavan.sahajagyan.TestSupport.open;
import static com.dallavan.sahajagyan.TestSupport.openFromHome;
import static com.dallavan.sahajagyan.TestSupport.page;
import static com.dallavan.sahajagyan.TestSupport.startServer;
import static com.dallavan.sahajagyan.TestSupport.stopServer;
import static com.dallavan.sahajagyan.TestSupport.tap;
import static com.dallavan.sahajagyan.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.dallavan.sahajagyan.R;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class BenefitsActivityTest {

    @Test
    public void benefitTileOpensItsDescriptionInThreeLanguageTabs() {
        BenefitsActivity benefits = openFromHome(R.id.iv_about_benefit);
        // Waits until the static English health text is no longer empty, which shows the screen's
        // data has arrived before the tile is tapped.
        waitFor(() -> !BenefitsActivity.strHealthEnglish.equals(""));

        Intent intent = tap(benefits, R.id.iv_health);
        assertEquals(BenifitDetailActivity.class.getName(), intent.getComponent().getClassName());
        BenifitDetailActivity detail = open(intent);
        ViewPager pager = detail.findViewById(R.id.container);
        TabLayout tabs = detail.findViewById(R.id.tabs);
        // The tabs are in the order Hindi, English, Marathi. Index i checks both the tab title and
        // that page i's description starts with "Health (<language>):", so page 1 must start with
        // "Health (English):".
        String[] languages = {"Hindi", "English", "Marathi"};
        for (int i = 0; i < languages.length; i++) {
            assertEquals(languages[i], tabs.getTabAt(i).getText());
            TextView text = page(pager, i).findViewById(R.id.txt_description);
            assertTrue(text.getText().toString().startsWith("Health (" + languages[i] + "):"));
        }
    }

    @Test
    public void anAdClosingAfterTheScreenIsRecreatedOpensTheTappedBenefit() {
        // Starts the TestSupport server before building the activity, so the wait below can see
        // the education text filled in.
        startServer();
        ActivityController<BenefitsActivity> controller = Robolectric.buildActivity(BenefitsActivity.class).setup();
        waitFor(() -> !BenefitsActivity.strEducationEnglish.equals(""));
        controller.get().findViewById(R.id.iv_education).performClick();
        // recreate() destroys and rebuilds the activity, and the ad-closed callback runs on the
        // new instance. The education tile tapped on the old instance must still decide which
        // activity starts next.
        BenefitsActivity recreated = controller.recreate().get();
        recreated.onRewardedVideoAdClosed();
        assertEquals(BenifitDetailActivity.class.getName(), shadowOf(recreated).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void tilesTappedBeforeTheAnswerOpenNothing() {
        // The server is stopped and both static texts are emptied, so they stay empty. tap then
        // returns null, meaning no activity was started from either tile.
        stopServer();
        BenefitsActivity.strCultureEnglish = "";
        BenefitsActivity.strEducationEnglish = "";
        BenefitsActivity benefits = open(new Intent(RuntimeEnvironment.getApplication(), BenefitsActivity.class));

        assertNull(tap(benefits, R.id.iv_culture));
        assertNull(tap(benefits, R.id.iv_education));
    }
}
