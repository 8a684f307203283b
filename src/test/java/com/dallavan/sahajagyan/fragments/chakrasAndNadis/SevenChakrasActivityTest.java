/*
 * Robolectric tests of the seven chakras screen. Its first page shows an article, and its two
 * images open the chakras and nadis screens. Each image on those screens starts the video player
 * with a video id that differs per tab. A second test checks that a rewarded ad closing after
 * recreation still opens the screen tapped before.
 */
package com.dallavan.sahajagyan.fragments.chakrasAndNadis;

import static com.dallavan.sahajagyan.TestSupport.open;
import static com.dallavan.sahajagyan.TestSupport.openFromHome;
import static com.dallavan.sahajagyan.TestSupport.page;
import static com.dallavan.sahajagyan.TestSupport.tap;
import static com.dallavan.sahajagyan.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.dallavan.sahajagyan.R;
import com.dallavan.sahajagyan.utils.YoutubeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SevenChakrasActivityTest {

    @Test
    public void chakraAndNadiImagesPlayTheVideoOfTheirTabsLanguage() {
        SevenChakrasActivity seven = openFromHome(R.id.iv_chakras);
        TextView article = page(seven.findViewById(R.id.container), 0).findViewById(R.id.txt_seven_chakras);
        assertTrue(article.length() > 0);

        ChakrasActivity chakras = open(tap(seven, R.id.iv_seven_chakras));
        // Waits for a static text on ChakrasActivity to fill, showing its data has loaded before
        // images are tapped.
        waitFor(() -> !ChakrasActivity.englishMuladhar.equals(""));
        // Tab 0 yields an id ending in _hi and tab 1 one ending in _en. On the nadis screen, tab 2
        // gives an id ending in _ma.
        assertEquals("chakra_sahsrahar_hi", videoOf(chakras, 0, R.id.iv_chakras1));
        assertEquals("chakra_muladhar_en", videoOf(chakras, 1, R.id.iv_chakras7));

        NadisActivity nadis = open(tap(seven, R.id.iv_three_nadis));
        waitFor(() -> !NadisActivity.marathiIda.equals(""));
        assertEquals("nadi_ida_ma", videoOf(nadis, 2, R.id.iv_nadi3));
    }

    @Test
    public void anAdClosingAfterTheScreenIsRecreatedOpensTheTappedScreen() {
        ActivityController<SevenChakrasActivity> controller = Robolectric.buildActivity(SevenChakrasActivity.class).setup();
        controller.get().findViewById(R.id.iv_three_nadis).performClick();
        // Recreation replaces the instance the nadis image was clicked on. The ad-closed callback
        // on the new instance must still start NadisActivity.
        SevenChakrasActivity recreated = controller.recreate().get();
        recreated.onRewardedVideoAdClosed();
        assertEquals(NadisActivity.class.getName(), shadowOf(recreated).getNextStartedActivity().getComponent().getClassName());
    }

    /** Taps the image on the tab's page and returns the video id the player is started with. */
    private static String videoOf(Activity activity, int tab, int image) {
        // The tapped view is found on the given tab's page of the container pager. tap returns the
        // started intent, which must target YoutubeActivity before its video_id extra is read.
        Intent intent = tap(activity, page(activity.findViewById(R.id.container), tab).findViewById(image));
        assertEquals(YoutubeActivity.class.getName(), intent.getComponent().getClassName());
        return intent.getStringExtra("video_id");
    }
}
