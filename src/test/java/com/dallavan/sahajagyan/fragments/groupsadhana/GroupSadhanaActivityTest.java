/*
 * Robolectric test of the group sadhana centres list. The second row shows a centre's name and
 * day. Its share icon starts a chooser that wraps an ACTION_SEND intent carrying the centre's
 * details as text.
 */
package com.dallavan.sahajagyan.fragments.groupsadhana;

import static com.dallavan.sahajagyan.TestSupport.openFromHome;
import static com.dallavan.sahajagyan.TestSupport.row;
import static com.dallavan.sahajagyan.TestSupport.tap;
import static com.dallavan.sahajagyan.TestSupport.text;
import static com.dallavan.sahajagyan.TestSupport.waitForRows;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.dallavan.sahajagyan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GroupSadhanaActivityTest {

    @Test
    public void centresAreListedAndOneIsSharedAsText() {
        GroupSadhanaActivity centres = openFromHome(R.id.iv_group_sadhan);
        View centre = row(waitForRows(centres, R.id.recyclerView, 3), 1);
        assertEquals("Dharampeth Centre", text(centre, R.id.txt_name));
        assertEquals("Thursday", text(centre, R.id.txt_day));
        // tap returns the chooser intent, and the share intent itself travels inside it as
        // EXTRA_INTENT.
        Intent chooser = tap(centres, centre.findViewById(R.id.iv_share));
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The text gives address, name, day, time and contact, one per line, then a blank line and
        // the app's store link.
        assertEquals("Address: 4 Temple Lane, Nagpur\nName: Dharampeth Centre\nDay: Thursday\nTime: 6:30 PM\n"
                + "Contact: 9800000002\n\nhttps://play.google.com/store/apps/details?id=com.dallavan.sahajagyan",
                share.getStringExtra(Intent.EXTRA_TEXT));
    }
}
