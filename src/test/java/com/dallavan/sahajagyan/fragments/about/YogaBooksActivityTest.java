package com.dallavan.sahajagyan.fragments.about;

import static com.dallavan.sahajagyan.TestSupport.openFromHome;
import static com.dallavan.sahajagyan.TestSupport.waitFor;
import static com.dallavan.sahajagyan.fragments.amrutvani.AmrutvaniPdfActivityTest.assertOpensDownloaded;
import static com.dallavan.sahajagyan.TestSupport.grantStorage;
import static com.dallavan.sahajagyan.fragments.amrutvani.AmrutvaniPdfActivityTest.name;
import static com.dallavan.sahajagyan.fragments.amrutvani.AmrutvaniPdfActivityTest.rows;
import static com.dallavan.sahajagyan.fragments.amrutvani.AmrutvaniPdfActivityTest.tapRow;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dallavan.sahajagyan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class YogaBooksActivityTest {

    private static void listsDownloadsAndOpens(int tile, String firstName, String pdfFile) throws Exception {
        grantStorage();
        Activity screen = openFromHome(tile);
        View root = screen.findViewById(android.R.id.content);
        waitFor(() -> ((RecyclerView) root.findViewById(R.id.recyclerView)).getAdapter().getItemCount() == 3);
        RecyclerView rv = rows(root);
        assertEquals("1. " + firstName, name(rv, 0));
        assertOpensDownloaded(tapRow(screen, rv, 0), pdfFile);
    }

    @Test
    public void sahajaBooksAndMagazineListTheirPdfsAndATapDownloadsAndOpens() throws Exception {
        listsDownloadsAndOpens(R.id.iv_sahaja_book, "Sahaja Yoga", "book_sahaja_yoga.pdf");
        listsDownloadsAndOpens(R.id.iv_magazine, "Sahaja Magazine, January 2019", "magazine_2019_01.pdf");
    }
}
