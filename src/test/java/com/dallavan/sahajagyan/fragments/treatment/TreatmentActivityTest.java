/*
 * A Robolectric test that a treatment row opens the detail for that same treatment. The tap passes
 * the row's position, and the detail screen shows that entry's title and text.
 */
package com.dallavan.sahajagyan.fragments.treatment;

import static com.dallavan.sahajagyan.TestSupport.open;
import static com.dallavan.sahajagyan.TestSupport.openFromHome;
import static com.dallavan.sahajagyan.TestSupport.row;
import static com.dallavan.sahajagyan.TestSupport.tap;
import static com.dallavan.sahajagyan.TestSupport.text;
import static com.dallavan.sahajagyan.TestSupport.waitForRows;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.dallavan.sahajagyan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TreatmentActivityTest {

    @Test
    public void aTreatmentTapShowsThatTreatmentsText() {
        TreatmentActivity treatments = openFromHome(R.id.iv_treatment);
        RecyclerView list = waitForRows(treatments, R.id.recyclerView, 3);

        assertEquals("Back pain", text(row(list, 1), R.id.txt_name));
        Intent tap = tap(treatments, row(list, 1));
        // The default of -1 makes a missing position fail instead of reading as row 0.
        assertEquals(1, tap.getIntExtra("position", -1));
        Activity detail = open(tap);
        // The detail title matches the tapped row's name, showing that the passed position picks
        // the same entry.
        assertEquals("Back pain", text(detail, R.id.txt_title));
        assertEquals("Put the left hand towards the photograph and the right hand on the earth; keep the attention on the back.",
                text(detail, R.id.txt_description));
    }
}
