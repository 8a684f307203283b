package com.dallavan.sahajagyan.fragments.meditation;

import static com.dallavan.sahajagyan.TestSupport.open;
import static com.dallavan.sahajagyan.TestSupport.openFromHome;
import static com.dallavan.sahajagyan.TestSupport.tap;
import static com.dallavan.sahajagyan.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallavan.sahajagyan.R;
import com.dallavan.sahajagyan.fragments.onlyVideo.OnlyVideoActivity;
import com.dallavan.sahajagyan.utils.YoutubeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MeditationActivityTest {

    @Test
    public void topicListsItsVideosAndARowPlaysItsVideo() {
        MeditationActivity meditation = openFromHome(R.id.iv_meditation);
        Intent intent = tap(meditation, R.id.btn_raga);
        assertEquals("raga_for_Chakras", intent.getStringExtra("about_flag"));

        OnlyVideoActivity list = open(intent);
        assertEquals("Raga for Chakras", text(list.findViewById(R.id.txt_title)));
        RecyclerView videos = list.findViewById(R.id.recycler_view_youtube);
        waitFor(() -> videos.getAdapter().getItemCount() == 2);
        videos.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        videos.layout(0, 0, 1000, 2000);
        View row = videos.getChildAt(1);
        assertEquals("Raga Yaman", text(row.findViewById(R.id.title_video)));
        View thumbnail = row.findViewById(R.id.youtube_thumbnail);
        waitFor(() -> thumbnail.getVisibility() == View.VISIBLE);
        assertEquals("med_raga_2", text(thumbnail));

        row.performClick();
        Intent play = shadowOf(list).getNextStartedActivity();
        assertEquals(YoutubeActivity.class.getName(), play.getComponent().getClassName());
        YoutubeActivity player = open(play);
        waitFor(() -> text(player.findViewById(R.id.youtube_player_view)).equals("med_raga_2"));
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }
}
