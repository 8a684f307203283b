/*
 * Tests AmrutvaniPdfActivity, reached through the Amrutvani home tile's PDF tile. The server's
 * book list is split into per-language tabs and a search list, and a tap downloads an absent PDF
 * into SahajaGyan/ or opens one already there. Search narrows by name, a failed download shows a
 * toast and opens nothing, and a recreated screen still shows its tab's books. The tests read the
 * activity's static lists and its mViewPager and downloadFileAsync fields directly.
 */
package com.dallavan.sahajagyan.fragments.amrutvani;

import static com.dallavan.sahajagyan.TestSupport.assertOpensDownloaded;
import static com.dallavan.sahajagyan.TestSupport.count;
import static com.dallavan.sahajagyan.TestSupport.grantStorage;
import static com.dallavan.sahajagyan.TestSupport.open;
import static com.dallavan.sahajagyan.TestSupport.openFromHome;
import static com.dallavan.sahajagyan.TestSupport.page;
import static com.dallavan.sahajagyan.TestSupport.row;
import static com.dallavan.sahajagyan.TestSupport.stopServer;
import static com.dallavan.sahajagyan.TestSupport.tap;
import static com.dallavan.sahajagyan.TestSupport.text;
import static com.dallavan.sahajagyan.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dallavan.sahajagyan.R;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class AmrutvaniPdfActivityTest {

    /** Home tile Amrutvani, then its PDF tile; waits for the server's list. */
    static AmrutvaniPdfActivity openPdfScreen() throws Exception {
        grantStorage();
        AmrutvaniPdfActivity pdf = open(tap(openFromHome(R.id.iv_amrutvani), R.id.iv_amrutvani_pdf));
        // The pager's adapter stays empty until the server's list has been read, so a count above
        // zero marks the load as done.
        waitFor(() -> pdf.mViewPager.getAdapter().getCount() > 0);
        return pdf;
    }

    @Test
    public void hindiTabListsItsBooksAndAnUnknownLanguageLandsInNoTab() throws Exception {
        AmrutvaniPdfActivity pdf = openPdfScreen();
        TabLayout tabs = pdf.findViewById(R.id.tabs);
        assertEquals(14, tabs.getTabCount());
        assertEquals("Hindi", tabs.getTabAt(0).getText());

        RecyclerView rv = page(pdf.mViewPager, 0).findViewById(R.id.recyclerView);
        assertEquals(2, count(rv));
        assertEquals("1. Public Program, Delhi 1979", text(row(rv, 0), R.id.txt_name));
        // These lists are static, so they hold whatever the last load put in them.
        assertEquals(1, AmrutvaniPdfActivity.italianBookArrayList.size());

        // The server's Portuguese book is in the search list only.
        assertEquals(7, AmrutvaniPdfActivity.allPdfArray.size());
        // Worked count: of the 7 books, Hindi holds 2 and Italian holds 1, so English and Marathi
        // together must hold 3 for the sum of 6.
        int inTabs = AmrutvaniPdfActivity.hindidBookArrayList.size() + AmrutvaniPdfActivity.englishBookArrayList.size()
                + AmrutvaniPdfActivity.marathiBookArrayList.size() + AmrutvaniPdfActivity.italianBookArrayList.size();
        assertEquals(6, inTabs);
    }

    @Test
    public void anAbsentBookIsDownloadedAndOpenedAPresentOneOpensAtOnce() throws Exception {
        AmrutvaniPdfActivity pdf = openPdfScreen();
        RecyclerView rv = page(pdf.mViewPager, 0).findViewById(R.id.recyclerView);

        // The first Hindi book is not on disk yet, so the tap downloads it, and tap(Activity,
        // View) waits past the download for the started intent.
        assertOpensDownloaded(tap(pdf, row(rv, 0).findViewById(R.id.cv_pdf)), "amritvani_hindi_1979.pdf");

        File present = new File(Environment.getExternalStorageDirectory(), "SahajaGyan/amritvani_hindi_1985.pdf");
        // A few bytes under the expected name make the book count as present. The intent read
        // synchronously right after the click and the unchanged "kept" content show that it opened
        // without a download.
        Files.write(present.toPath(), "kept".getBytes());
        row(rv, 1).findViewById(R.id.cv_pdf).performClick();
        Intent intent = shadowOf(pdf).getNextStartedActivity();
        assertTrue(intent.getData().getPath().endsWith("/amritvani_hindi_1985.pdf"));
        assertEquals("kept", new String(Files.readAllBytes(present.toPath())));
    }

    @Test
    public void searchNarrowsByNameAndBackReturnsToTabs() throws Exception {
        AmrutvaniPdfActivity pdf = openPdfScreen();
        pdf.findViewById(R.id.iv_search).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment search = pdf.getSupportFragmentManager().findFragmentById(R.id.search_frame_layout);
        assertEquals("amrutvani", search.getArguments().getString("from"));

        ((EditText) search.getView().findViewById(R.id.et_search)).setText("puja");
        RecyclerView rv = search.getView().findViewById(R.id.recyclerView);
        assertEquals(3, count(rv));
        assertEquals("3. Easter Puja, Rome 1991", text(row(rv, 2), R.id.txt_name));
        assertOpensDownloaded(tap(pdf, row(rv, 2).findViewById(R.id.cv_pdf)), "amritvani_italian_1991.pdf");

        // Back first removes the search fragment while the activity stays open.
        pdf.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(pdf.getSupportFragmentManager().findFragmentById(R.id.search_frame_layout));
        assertFalse(pdf.isFinishing());
    }

    @Test
    public void aFailedDownloadOpensNothingAndSaysSo() throws Exception {
        AmrutvaniPdfActivity pdf = openPdfScreen();
        // Runs the activity's download task directly on a file the server lacks, which must end in
        // exactly one toast.
        pdf.downloadFileAsync.execute("http://127.0.0.1:8080/files/", "missing.pdf");
        waitFor(() -> ShadowToast.shownToastCount() == 1);
        // With the server down, a tap on the first Hindi book must give a second toast, the
        // connection one, start nothing and leave no file behind.
        stopServer();
        row(page(pdf.mViewPager, 0).findViewById(R.id.recyclerView), 0).findViewById(R.id.cv_pdf).performClick();
        waitFor(() -> ShadowToast.shownToastCount() == 2);
        assertEquals("Please check your internet connection", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(pdf).getNextStartedActivity());
        assertFalse(new File(Environment.getExternalStorageDirectory(), "SahajaGyan/amritvani_hindi_1979.pdf").exists());
    }

    @Test
    public void aTabComesBackWithItsBooksWhenTheScreenIsRecreated() throws Exception {
        grantStorage();
        // Built through a controller so that the same screen can be recreated. Page 3 is shown
        // first so that the Italian tab's fragment exists before recreation.
        ActivityController<AmrutvaniPdfActivity> controller = Robolectric.buildActivity(AmrutvaniPdfActivity.class,
                tap(openFromHome(R.id.iv_amrutvani), R.id.iv_amrutvani_pdf)).setup();
        waitFor(() -> controller.get().mViewPager.getAdapter().getCount() > 0);
        page(controller.get().mViewPager, 3);
        AmrutvaniPdfActivity pdf = controller.recreate().get();
        waitFor(() -> pdf.mViewPager.getAdapter().getCount() > 0);
        pdf.mViewPager.setCurrentItem(3, false);
        shadowOf(Looper.getMainLooper()).idle();
        // FragmentPagerAdapter tags its pages "android:switcher:" plus the pager id and position,
        // which is how the restored Italian fragment is found.
        Fragment italian = pdf.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.container + ":3");
        assertTrue(text(italian.getView(), R.id.txt_title_amrutvani).endsWith("Italian (PDF)"));
        RecyclerView rv = italian.getView().findViewById(R.id.recyclerView);
        // Waits for one laid-out child rather than the adapter count, so that the row has really
        // been shown after recreation.
        waitFor(() -> rv.getChildCount() == 1);
        assertEquals("1. Easter Puja, Rome 1991", text(rv.getChildAt(0), R.id.txt_name));
    }
}
