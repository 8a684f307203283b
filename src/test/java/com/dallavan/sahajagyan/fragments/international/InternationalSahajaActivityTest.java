package com.dallavan.sahajagyan.fragments.international;

import static com.dallavan.sahajagyan.TestSupport.openFromHome;
import static com.dallavan.sahajagyan.TestSupport.waitFor;
import static com.dallavan.sahajagyan.fragments.publicProgram.Rows.row;
import static com.dallavan.sahajagyan.fragments.publicProgram.Rows.text;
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
        RecyclerView list = international.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 3);

        assertTrue(text(international.getWindow().getDecorView(), R.id.txt_description).startsWith("All Sahaja Yoga public programs"));
        View centre = row(list, 2);
        assertEquals("Canada: programmes in Toronto and Vancouver.", text(centre, R.id.txt_description));
        assertEquals("+1 416 000 0003", text(centre, R.id.txt_phone_no));
    }
}
