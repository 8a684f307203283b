package com.dallavan.sahajagyan.fragments.about;

import static com.dallavan.sahajagyan.TestSupport.open;
import static com.dallavan.sahajagyan.TestSupport.openFromHome;
import static com.dallavan.sahajagyan.TestSupport.startServer;
import static com.dallavan.sahajagyan.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallavan.sahajagyan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    @Test
    public void eachTextScreenShowsItsOwnFlagsText() {
        int[] tiles = {R.id.iv_about_sahaja_yoga, R.id.iv_experience, R.id.iv_que_ans};
        String[] titles = {"About Sahaja Yoga", "Sahaja Yoga Experience", "Question & Answer"};
        String[] texts = {"simple method of meditation", "cool breeze", "all programmes are free"};
        for (int i = 0; i < tiles.length; i++) {
            Activity screen = openFromHome(tiles[i]);
            String own = texts[i];
            waitFor(() -> text(screen, R.id.txt_description).contains(own));
            assertEquals(titles[i], text(screen, R.id.txt_title));
            for (int j = 0; j < texts.length; j++) {
                assertTrue(i == j || !text(screen, R.id.txt_description).contains(texts[j]));
            }
        }
    }

    @Test
    public void anAnswerWithoutSuccessShowsNothing() {
        startServer();
        Activity screen = open(new Intent(RuntimeEnvironment.getApplication(), AboutActivity.class)
                .putExtra("about_flag", "no_such_flag"));
        waitFor(() -> !ShadowLog.getLogsForTag("***resAbout").isEmpty());
        assertEquals("", text(screen, R.id.txt_description));
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The texts of every row the list's adapter holds, each bound in turn. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static String shown(RecyclerView list) {
        RecyclerView.Adapter adapter = list.getAdapter();
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            collect(holder.itemView, out);
        }
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('\n');
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
