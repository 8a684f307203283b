package com.dallavan.sahajagyan.fragments.amrutvani;

import static com.dallavan.sahajagyan.TestSupport.grantStorage;
import static com.dallavan.sahajagyan.TestSupport.open;
import static com.dallavan.sahajagyan.TestSupport.openFromHome;
import static com.dallavan.sahajagyan.TestSupport.tap;
import static com.dallavan.sahajagyan.TestSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.dallavan.sahajagyan.R;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class AmrutvaniPdfActivityTest {

    /** Home tile Amrutvani, then its PDF tile; waits for the server's list. */
    static AmrutvaniPdfActivity openPdfScreen() throws Exception {
        grantStorage();
        AmrutvaniPdfActivity pdf = open(tap(openFromHome(R.id.iv_amrutvani), R.id.iv_amrutvani_pdf));
        waitFor(() -> pdf.mViewPager.getAdapter().getCount() > 0);
        return pdf;
    }

    /** The laid-out rows of a tab's list. */
    public static RecyclerView rows(View root) {
        RecyclerView rv = root.findViewById(R.id.recyclerView);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1000, 2000);
        return rv;
    }

    public static String name(RecyclerView rv, int i) {
        return ((TextView) rv.getChildAt(i).findViewById(R.id.txt_name)).getText().toString();
    }

    static Fragment tab(AmrutvaniPdfActivity pdf, int position) {
        Fragment fragment = ((FragmentPagerAdapter) pdf.mViewPager.getAdapter()).getItem(position);
        waitFor(() -> fragment.getView() != null);
        return fragment;
    }

    @Test
    public void hindiTabListsItsBooksAndAnUnknownLanguageLandsInNoTab() throws Exception {
        AmrutvaniPdfActivity pdf = openPdfScreen();
        TabLayout tabs = pdf.findViewById(R.id.tabs);
        assertEquals(14, tabs.getTabCount());
        assertEquals("Hindi", tabs.getTabAt(0).getText());

        RecyclerView rv = rows(tab(pdf, 0).getView());
        assertEquals(2, rv.getAdapter().getItemCount());
        assertEquals("1. Public Program, Delhi 1979", name(rv, 0));
        assertEquals(1, AmrutvaniPdfActivity.italianBookArrayList.size());

        // The server's Portuguese book is in the search list only.
        assertEquals(7, AmrutvaniPdfActivity.allPdfArray.size());
        int inTabs = AmrutvaniPdfActivity.hindidBookArrayList.size() + AmrutvaniPdfActivity.englishBookArrayList.size()
                + AmrutvaniPdfActivity.marathiBookArrayList.size() + AmrutvaniPdfActivity.italianBookArrayList.size();
        assertEquals(6, inTabs);
    }

    /** Taps the row and returns the viewer intent, after the download if there is one. */
    public static Intent tapRow(Activity activity, RecyclerView rv, int i) {
        rv.getChildAt(i).findViewById(R.id.cv_pdf).performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    public static void assertOpensDownloaded(Intent intent, String pdfFile) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), "SahajaGyan/" + pdfFile);
        assertArrayEquals(Files.readAllBytes(new File("stubs/server/files/" + pdfFile).toPath()), Files.readAllBytes(file.toPath()));
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("application/pdf", intent.getType());
        assertEquals("com.dallavan.sahajagyan.fileprovider", intent.getData().getAuthority());
        assertTrue(intent.getData().getPath().endsWith("/" + pdfFile));
    }

    @Test
    public void anAbsentBookIsDownloadedAndOpenedAPresentOneOpensAtOnce() throws Exception {
        AmrutvaniPdfActivity pdf = openPdfScreen();
        RecyclerView rv = rows(tab(pdf, 0).getView());

        assertOpensDownloaded(tapRow(pdf, rv, 0), "amritvani_hindi_1979.pdf");

        File present = new File(Environment.getExternalStorageDirectory(), "SahajaGyan/amritvani_hindi_1985.pdf");
        Files.write(present.toPath(), "kept".getBytes());
        rv.getChildAt(1).findViewById(R.id.cv_pdf).performClick();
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
        RecyclerView rv = rows(search.getView());
        assertEquals(3, rv.getAdapter().getItemCount());
        assertEquals("3. Easter Puja, Rome 1991", name(rv, 2));
        assertOpensDownloaded(tapRow(pdf, rv, 2), "amritvani_italian_1991.pdf");

        pdf.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(pdf.getSupportFragmentManager().findFragmentById(R.id.search_frame_layout));
        assertFalse(pdf.isFinishing());
    }
}
