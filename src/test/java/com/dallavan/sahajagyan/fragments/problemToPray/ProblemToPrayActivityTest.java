/*
 * Robolectric tests of the prayer request screen. A filled form is sent and the new entry appears
 * in the list, and an empty field blocks sending with a field error. A failed send keeps the typed
 * text and shows a connection message. Each test waits on the list's shown text, which starts out
 * with an entry served at load.
 */
package com.dallavan.sahajagyan.fragments.problemToPray;

import static com.dallavan.sahajagyan.TestSupport.openFromHome;
import static com.dallavan.sahajagyan.TestSupport.shown;
import static com.dallavan.sahajagyan.TestSupport.startServer;
import static com.dallavan.sahajagyan.TestSupport.stopServer;
import static com.dallavan.sahajagyan.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dallavan.sahajagyan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ProblemToPrayActivityTest {

    @Test
    public void aSubmittedPrayerIsListed() {
        ProblemToPrayActivity screen = openFromHome(R.id.iv_problem_to_pray);
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // Waiting for an existing entry first makes sure the initial load has finished, so a later
        // match can only come from the submission.
        waitFor(() -> shown(list).contains("Peace in our family."));

        ((EditText) screen.findViewById(R.id.edt_name)).setText("Kiran");
        ((EditText) screen.findViewById(R.id.edt_problem)).setText("Rain for our village.");
        screen.findViewById(R.id.btn_submit).performClick();
        // The new entry is shown as the name and the problem text on separate lines.
        waitFor(() -> shown(list).contains("Kiran\nRain for our village."));
        assertEquals("Pray submitted", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anEmptyFieldIsRequiredAndNothingIsSent() {
        ProblemToPrayActivity screen = openFromHome(R.id.iv_problem_to_pray);
        EditText name = screen.findViewById(R.id.edt_name);
        EditText problem = screen.findViewById(R.id.edt_problem);

        // With both fields empty, the error appears on the name field.
        screen.findViewById(R.id.btn_submit).performClick();
        assertEquals("Required", String.valueOf(name.getError()));

        name.setText("Kiran");
        // With only the problem field empty, that field gets the error and the typed name is left
        // as it was.
        screen.findViewById(R.id.btn_submit).performClick();
        assertEquals("Required", String.valueOf(problem.getError()));
        assertEquals("Kiran", name.getText().toString());
        // No toast at all shows that nothing was sent. In the other tests, both a successful send
        // and a failed one end with a toast.
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFailedSubmitKeepsTheTypedTextAndSaysSo() {
        ProblemToPrayActivity screen = openFromHome(R.id.iv_problem_to_pray);
        // The list load is awaited before the server is stopped, so only the submit runs into the
        // stopped server.
        waitFor(() -> shown(screen.findViewById(R.id.recyclerView)).contains("Peace in our family."));
        EditText problem = screen.findViewById(R.id.edt_problem);
        ((EditText) screen.findViewById(R.id.edt_name)).setText("Kiran");
        problem.setText("Rain for our village.");
        // The server is stopped only after the form is filled, so the failure comes from the send
        // itself.
        stopServer();
        try {
            screen.findViewById(R.id.btn_submit).performClick();
            waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
            assertEquals("Please check your internet connection", ShadowToast.getTextOfLatestToast());
            assertEquals("Rain for our village.", problem.getText().toString());
        } finally {
            // The server is restarted in finally so that a failed assertion does not leave later
            // tests without it.
            startServer();
        }
    }
}
