/*
 * Checks two home tiles that open a PDF list. Each must show three rows numbered from 1, and a tap
 * on the first row's card must download the file whole and start a PDF viewer intent through the
 * app's file provider.
 */
package com.dallavan.sahajagyan.fragments.about;

import static com.dallavan.sahajagyan.TestSupport.assertOpensDownloaded;
import static com.dallavan.sahajagyan.TestSupport.grantStorage;
import static com.dallavan.sahajagyan.TestSupport.openFromHome;
import static com.dallavan.sahajagyan.TestSupport.row;
import static com.dallavan.sahajagyan.TestSupport.tap;
import static com.dallavan.sahajagyan.TestSupport.text;
import static com.dallavan.sahajagyan.TestSupport.waitForRows;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import com.dallavan.sahajagyan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class YogaBooksActivityTest {

    private static void listsDownloadsAndOpens(int tile, String firstName, String pdfFile) throws Exception {
        // Runs before each screen opens: the granted permission lets the download write, and
        // clearing FileProvider's root cache keeps the content URI pointing at this test's
        // storage.
        grantStorage();
        Activity screen = openFromHome(tile);
        View first = row(waitForRows(screen, R.id.recyclerView, 3), 0);
        assertEquals("1. " + firstName, text(first, R.id.txt_name));
        assertOpensDownloaded(tap(screen, first.findViewById(R.id.cv_pdf)), pdfFile);
    }

    @Test
    public void sahajaBooksAndMagazineListTheirPdfsAndATapDownloadsAndOpens() throws Exception {
        listsDownloadsAndOpens(R.id.iv_sahaja_book, "Sahaja Yoga", "book_sahaja_yoga.pdf");
        listsDownloadsAndOpens(R.id.iv_magazine, "Sahaja Magazine, January 2019", "magazine_2019_01.pdf");
    }
}
