/*
 * Tests the About Mataji screen and the ProjectDetailActivity that a quote row opens. The screen
 * fills its description, awards and quotes, a quote opens a "Quotes" detail, and the share item
 * sends the quote through a chooser, but it is absent when "isShowShare" is false.
 */
package com.dallavan.sahajagyan.fragments.aboutMataji;

import static com.dallavan.sahajagyan.TestSupport.open;
import static com.dallavan.sahajagyan.TestSupport.openFromHome;
import static com.dallavan.sahajagyan.TestSupport.row;
import static com.dallavan.sahajagyan.TestSupport.shown;
import static com.dallavan.sahajagyan.TestSupport.tap;
import static com.dallavan.sahajagyan.TestSupport.text;
import static com.dallavan.sahajagyan.TestSupport.waitForRows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Menu;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.dallavan.sahajagyan.R;
import com.dallavan.sahajagyan.fragments.sahajaProject.ProjectDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AboutMatajiActivityTest {
    /**
     * Has to equal the first quote the server returns, since both the detail text and the shared
     * text are compared with it.
     */
    private static final String QUOTE = "Sample quote one: be silent within and watch.";

    @Test
    public void showsTextAwardsAndQuotesAndAQuoteOpensItsDetailWithShare() {
        AboutMatajiActivity screen = openFromHome(R.id.iv_about_mataji);
        RecyclerView quotes = waitForRows(screen, R.id.recyclerView_quotes, 2);
        assertTrue(text(screen, R.id.txt_description).contains("travelled widely"));
        // shown binds every adapter row into its own view and joins the texts of all its
        // TextViews, so the check does not depend on which award rows are laid out.
        String awards = shown(screen.findViewById(R.id.recyclerView_award));
        assertTrue(awards.contains("Honorary award") && awards.contains("medical academy"));

        ProjectDetailActivity detail = open(tap(screen, row(quotes, 0)));
        assertEquals("Quotes", text(detail, R.id.txt_title));
        assertEquals(QUOTE, text(detail, R.id.txt_detail));

        // Calls the handler directly with the toolbar's share item instead of clicking it; the
        // chooser is then the next started activity and wraps the ACTION_SEND intent in
        // EXTRA_INTENT.
        detail.onOptionsItemSelected(menu(detail).findItem(R.id.action_share));
        Intent chooser = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(QUOTE, share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void noShareActionWhenNotAsked() {
        ProjectDetailActivity detail = open(new Intent(RuntimeEnvironment.getApplication(), ProjectDetailActivity.class)
                .putExtra("toolbar_name", "Quotes").putExtra("isShowShare", false).putExtra("detail", QUOTE));
        assertNull(menu(detail).findItem(R.id.action_share));
    }

    /**
     * Items are looked up on the toolbar's own menu, and findItem returning null means the item
     * was never added.
     */
    private static Menu menu(ProjectDetailActivity detail) {
        return ((Toolbar) detail.findViewById(R.id.toolbar)).getMenu();
    }
}
