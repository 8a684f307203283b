/*
 * Tests the text screens that AboutActivity shows for an "about_flag". Three home tiles each open
 * the screen and must show their own title and text and none of the others', and an unknown flag
 * leaves the description empty.
 */
package com.dallavan.sahajagyan.fragments.about;

import static com.dallavan.sahajagyan.TestSupport.open;
import static com.dallavan.sahajagyan.TestSupport.openFromHome;
import static com.dallavan.sahajagyan.TestSupport.startServer;
import static com.dallavan.sahajagyan.TestSupport.text;
import static com.dallavan.sahajagyan.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.dallavan.sahajagyan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    @Test
    public void eachTextScreenShowsItsOwnFlagsText() {
        int[] tiles = {R.id.iv_about_sahaja_yoga, R.id.iv_experience, R.id.iv_que_ans};
        String[] titles = {"About Sahaja Yoga", "Sahaja Yoga Experience", "Question & Answer"};
        String[] texts = {"simple method of meditation", "cool breeze", "all programmes are free"};
        // Each pass starts a fresh app and screen, and the inner loop checks that neither of the
        // other two snippets appears in this screen's description.
        for (int i = 0; i < tiles.length; i++) {
            Activity screen = openFromHome(tiles[i]);
            String own = texts[i];
            waitFor(() -> text(screen, R.id.txt_description).contains(own));
            assertEquals(titles[i], text(screen, R.id.txt_title));
            for (int j = 0; j < texts.length; j++) {
                assertTrue(i == j || !text(screen, R.id.txt_description).contains(texts[j]));
            }
        }
    }

    @Test
    public void anAnswerWithoutSuccessShowsNothing() {
        startServer();
        Activity screen = open(new Intent(RuntimeEnvironment.getApplication(), AboutActivity.class)
                .putExtra("about_flag", "no_such_flag"));
        // The test waits until something is logged under the tag "***resAbout", taken as the sign
        // that the response came back, and only then checks that the description stayed empty.
        waitFor(() -> !ShadowLog.getLogsForTag("***resAbout").isEmpty());
        assertEquals("", text(screen, R.id.txt_description));
    }
}
