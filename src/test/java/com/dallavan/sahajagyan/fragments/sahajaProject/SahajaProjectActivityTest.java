/*
 * Robolectric tests of the Sahaja projects list and a project's detail screen. The detail shows
 * the project's title, text and image, and its donate and website buttons each open their own
 * link. A project with no website link hides that button.
 */
package com.dallavan.sahajagyan.fragments.sahajaProject;

import static com.dallavan.sahajagyan.TestSupport.open;
import static com.dallavan.sahajagyan.TestSupport.openFromHome;
import static com.dallavan.sahajagyan.TestSupport.row;
import static com.dallavan.sahajagyan.TestSupport.tap;
import static com.dallavan.sahajagyan.TestSupport.text;
import static com.dallavan.sahajagyan.TestSupport.waitFor;
import static com.dallavan.sahajagyan.TestSupport.waitForRows;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.dallavan.sahajagyan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SahajaProjectActivityTest {

    @Test
    public void aProjectShowsItselfAndItsButtonsOpenTheLinks() {
        SahajaProjectDetailActivity project = openProject(0);
        assertEquals("Sahaja School", text(project, R.id.txt_title));
        assertEquals("A school where children learn with meditation as part of the day.", text(project, R.id.txt_detail));
        // The image loads asynchronously, so the test waits for a drawable instead of checking at
        // once.
        waitFor(() -> ((ImageView) project.findViewById(R.id.iv_detail)).getDrawable() != null);

        Intent donate = tap(project, R.id.btn_donate);
        assertEquals(Intent.ACTION_VIEW, donate.getAction());
        // Each button's link is compared in full, so the donate and website links cannot be
        // swapped without failing.
        assertEquals("https://example.org/donate/school", donate.getDataString());
        Intent website = tap(project, R.id.btn_website);
        assertEquals(Intent.ACTION_VIEW, website.getAction());
        assertEquals("https://example.org/school", website.getDataString());
    }

    @Test
    public void aMissingLinkHidesItsButton() {
        // The project at index 2 has a donate link but no website link.
        SahajaProjectDetailActivity project = openProject(2);
        assertEquals(View.VISIBLE, project.findViewById(R.id.btn_donate).getVisibility());
        // GONE rather than INVISIBLE, so the hidden button takes up no space in the layout.
        assertEquals(View.GONE, project.findViewById(R.id.btn_website).getVisibility());
    }

    /**
     * Opens the project list from the home screen, waits for three rows, and opens the detail of
     * the row at position. Only positions 0 to 2 are sure to have a row.
     */
    private static SahajaProjectDetailActivity openProject(int position) {
        SahajaProjectActivity projects = openFromHome(R.id.iv_project);
        return open(tap(projects, row(waitForRows(projects, R.id.recyclerView, 3), position)));
    }
}
