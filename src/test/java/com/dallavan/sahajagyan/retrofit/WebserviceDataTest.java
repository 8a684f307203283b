/*
 * Robolectric tests of the web service helper, seen through its callback. A read hands its JSON
 * answer and tag to sendData on the main thread, and an inserted problem comes back in the next
 * read. A call to a stopped server reaches sendError. The callback fields start null, and each
 * test waits until one of them is set.
 */
package com.dallavan.sahajagyan.retrofit;

import static com.dallavan.sahajagyan.TestSupport.startServer;
import static com.dallavan.sahajagyan.TestSupport.stopServer;
import static com.dallavan.sahajagyan.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Looper;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WebserviceDataTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Set only by the callback, so a test can tell which callback ran by which field is non-null.
     */
    private String data, tag, error;
    private boolean onMainThread;

    private final SendDataFromApi callback = new SendDataFromApi() {
        @Override
        public void sendData(String response, String t) {
            // The thread is checked inside the callback, because a check made later from the test
            // would only see the test's own thread.
            onMainThread = Looper.myLooper() == Looper.getMainLooper();
            data = response;
            tag = t;
        }

        @Override
        public void sendError(String e) {
            error = e;
        }
    };

    @Test
    public void rowsReachSendDataWithTheirTagOnTheMainThread() throws Exception {
        startServer();
        new WebserviceData().getData(context, callback, "problem");
        // Waiting on either field keeps a failed call from stalling the test until the wait gives
        // up; the null check on error then reports the failure.
        waitFor(() -> data != null || error != null);

        assertNull(error);
        assertEquals("problem", tag);
        assertTrue(onMainThread);
        JSONObject answer = new JSONObject(data);
        assertEquals(1, answer.getInt("success"));
        // Any non-empty result passes, so rows inserted by other tests do not change the outcome.
        assertTrue(answer.getJSONArray("result").length() > 0);
    }

    @Test
    public void anInsertIsReturnedByTheNextRead() throws Exception {
        startServer();
        new WebserviceData().insertProblem(context, callback, "problem_insert", "Tester", "a prayer from the test");
        waitFor(() -> data != null);
        // data is cleared so that the next wait sees only the read's answer, not the insert's.
        data = null;
        new WebserviceData().getData(context, callback, "problem");
        waitFor(() -> data != null);
        assertTrue(data.contains("a prayer from the test"));
    }

    @Test
    public void aFailedCallReachesSendError() {
        stopServer();
        try {
            new WebserviceData().getData(context, callback, "problem");
            waitFor(() -> error != null);
            // No answer reached sendData alongside the error.
            assertNull(data);
        } finally {
            // The server is restarted in finally so later tests find it running even if this one
            // fails.
            startServer();
        }
    }
}
