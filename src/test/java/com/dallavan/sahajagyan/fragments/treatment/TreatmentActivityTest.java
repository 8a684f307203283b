package com.dallavan.sahajagyan.fragments.treatment;

import static com.dallavan.sahajagyan.TestSupport.open;
import static com.dallavan.sahajagyan.TestSupport.openFromHome;
import static com.dallavan.sahajagyan.TestSupport.waitFor;
import static com.dallavan.sahajagyan.fragments.publicProgram.Rows.click;
import static com.dallavan.sahajagyan.fragments.publicProgram.Rows.row;
import static com.dallavan.sahajagyan.fragments.publicProgram.Rows.text;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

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
        RecyclerView list = treatments.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 3);

        assertEquals("Back pain", text(row(list, 1), R.id.txt_name));
        Intent tap = click(treatments, row(list, 1));
        assertEquals(1, tap.getIntExtra("position", -1));
        View detail = open(tap).getWindow().getDecorView();
        assertEquals("Back pain", text(detail, R.id.txt_title));
        assertEquals("Put the left hand towards the photograph and the right hand on the earth; keep the attention on the back.",
                text(detail, R.id.txt_description));
    }
}
