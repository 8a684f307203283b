/*
 * Robolectric test of the gallery screen. It waits for three photo rows and checks their captions
 * in the shown text. It then checks that the first row has an image once its progress ring is
 * hidden.
 */
package com.dallavan.sahajagyan.fragments.gallery;

import static com.dallavan.sahajagyan.TestSupport.openFromHome;
import static com.dallavan.sahajagyan.TestSupport.row;
import static com.dallavan.sahajagyan.TestSupport.shown;
import static com.dallavan.sahajagyan.TestSupport.waitFor;
import static com.dallavan.sahajagyan.TestSupport.waitForRows;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallavan.sahajagyan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GalleryActivityTest {

    @Test
    public void listsThePhotosWithTheirCaptions() {
        GalleryActivity screen = openFromHome(R.id.iv_gallary);
        RecyclerView list = waitForRows(screen, R.id.recyclerView, 3);
        String captions = shown(list);
        assertTrue(captions.contains("city hall") && captions.contains("by the river") && captions.contains("bhajans"));

        View row = row(list, 0);
        // The ring is hidden when loading ends, and only then is the ImageView checked for a
        // drawable.
        waitFor(() -> row.findViewById(R.id.circular_progress_bar).getVisibility() == View.GONE);
        assertNotNull(((ImageView) row.findViewById(R.id.image)).getDrawable());
    }
}
