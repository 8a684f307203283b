/*
 * Robolectric test of the international screen. An intro text sits above a list of centres, and
 * each row shows a description and a phone number.
 */
package com.dallavan.sahajagyan.fragments.international;

import static com.dallavan.sahajagyan.TestSupport.openFromHome;
import static com.dallavan.sahajagyan.TestSupport.row;
import static com.dallavan.sahajagyan.TestSupport.text;
import static com.dallavan.sahajagyan.TestSupport.waitForRows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dallavan.sahajagyan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InternationalSahajaActivityTest {

    @Test
    public void introAndCentresWithTheirPhones() {
        InternationalSahajaActivity international = openFromHome(R.id.iv_international);
        RecyclerView list = waitForRows(international, R.id.recyclerView, 3);

        // The intro is checked only by how it starts. Row 2 is the third centre, with its own
        // description and phone.
        assertTrue(text(international, R.id.txt_description).startsWith("All Sahaja Yoga public programs"));
        View centre = row(list, 2);
        assertEquals("Canada: programmes in Toronto and Vancouver.", text(centre, R.id.txt_description));
        assertEquals("+1 416 000 0003", text(centre, R.id.txt_phone_no));
    }
}
