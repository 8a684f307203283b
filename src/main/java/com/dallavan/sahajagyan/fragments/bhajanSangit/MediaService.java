/*
 * A started service that owns one MediaPlayer for its whole life: onCreate builds it, each start
 * intent replaces the playlist and calls play, and onDestroy releases it. play resets the player
 * and prepares the chosen item asynchronously. onPrepared starts playback, wires the pause button
 * and seek bar, and starts a once-a-second progress loop. onCompletion moves to the next index
 * until the list ends. The player bar is reached through static views of
 * BhajanSangitAudioActivity, which must be set before a start command arrives.
 */
package com.dallavan.sahajagyan.fragments.bhajanSangit;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.SeekBar;
import android.widget.Toast;

import com.dallavan.sahajagyan.R;
import com.dallavan.sahajagyan.utils.Utilities;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * Plays a playlist with MediaPlayer from the given item on, going to the next one when an item
 * ends, and drives the player bar of BhajanSangitAudioActivity through its static views.
 */
public class MediaService extends Service implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener {
    private static final String EXTRA_ITEMS = "items";
    private static final String EXTRA_INDEX = "index";

    /**
     * Serializable, so a whole playlist can travel as one intent extra. Both fields are public and
     * set by the caller.
     */
    public static class MediaItem implements Serializable {
        public String mTitle;
        public String mUrl;
    }

    /**
     * Tied to the main looper, so the progress task runs on the UI thread, where the static views
     * may be touched.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Utilities utils = new Utilities();
    private MediaPlayer mediaPlayer;
    private ArrayList<MediaItem> items;
    /**
     * The position in items of the current item. onCompletion reads it to choose the next one.
     */
    private int index;

    /** Moves the seek bar and the time label with the position, once a second. */
    private final Runnable progress = new Runnable() {
        @Override
        public void run() {
            // onPrepared sets the seek bar's max to the duration, so the progress and the max
            // share millisecond units.
            BhajanSangitAudioActivity.audio_play_seekbar.setProgress(mediaPlayer.getCurrentPosition());
            BhajanSangitAudioActivity.txt_current_time.setText(utils.milliSecondsToTimer(mediaPlayer.getCurrentPosition()));
            // The task reposts itself. play removes it before reposting and onDestroy removes it,
            // so only one loop runs at a time.
            handler.postDelayed(this, 1000);
        }
    };

    /**
     * Builds the intent for starting this service. index is the item to play first; for example, 2
     * starts at the third item.
     */
    public static Intent createPlaylistIntent(Context context, ArrayList<MediaItem> items, int index) {
        Intent intent = new Intent(context, MediaService.class);
        intent.putExtra(EXTRA_ITEMS, items);
        intent.putExtra(EXTRA_INDEX, index);
        return intent;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnCompletionListener(this);
    }

    @Override
    @SuppressWarnings("unchecked")
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent, or one without a playlist, is ignored and leaves any current playback
        // alone. START_NOT_STICKY means the system does not restart the service with a null intent
        // after killing it.
        if (intent != null && intent.hasExtra(EXTRA_ITEMS)) {
            // Each start command replaces the whole playlist, and the previous list is dropped.
            items = (ArrayList<MediaItem>) intent.getSerializableExtra(EXTRA_ITEMS);
            // The index defaults to 0 when the extra is absent.
            play(intent.getIntExtra(EXTRA_INDEX, 0));
        }
        return START_NOT_STICKY;
    }

    private void play(int position) {
        index = position;
        // Stops the progress loop while the player is reset and prepared; onPrepared starts it
        // again.
        handler.removeCallbacks(progress);
        BhajanSangitAudioActivity.pbar.setVisibility(View.VISIBLE);
        BhajanSangitAudioActivity.audio_play_b1.setVisibility(View.GONE);
        BhajanSangitAudioActivity.audio_play_track.setText(items.get(index).mTitle);
        // reset puts the player back in the idle state, which setDataSource requires, whether it
        // was playing, had completed, or was new.
        mediaPlayer.reset();
        try {
            mediaPlayer.setDataSource(items.get(index).mUrl);
            // Preparing asynchronously keeps a network stream from blocking the main thread;
            // playback waits for onPrepared.
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            Log.e("MediaService", "cannot play " + items.get(index).mUrl, e);
            // The user is told, and the bar stops waiting; its play button stays hidden.
            BhajanSangitAudioActivity.pbar.setVisibility(View.GONE);
            Toast.makeText(this, "Please check your internet connection", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onPrepared(MediaPlayer player) {
        // player is the same instance as mediaPlayer, since that is the only player this listener
        // is registered on.
        player.start();
        BhajanSangitAudioActivity.pbar.setVisibility(View.GONE);
        BhajanSangitAudioActivity.audio_play_b1.setVisibility(View.VISIBLE);
        BhajanSangitAudioActivity.audio_play_b1.setImageResource(R.drawable.ic_pause_black_24dp);
        // A new listener replaces the old one for each prepared item. The button toggles on the
        // player's live isPlaying state and swaps its icon to match.
        BhajanSangitAudioActivity.audio_play_b1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                    BhajanSangitAudioActivity.audio_play_b1.setImageResource(R.drawable.ic_play_arrow_black_24dp);
                } else {
                    mediaPlayer.start();
                    BhajanSangitAudioActivity.audio_play_b1.setImageResource(R.drawable.ic_pause_black_24dp);
                }
            }
        });
        // The duration is in milliseconds: a 3:20 track gives a max of 200000, the same units as
        // getCurrentPosition.
        BhajanSangitAudioActivity.audio_play_seekbar.setMax(player.getDuration());
        BhajanSangitAudioActivity.audio_play_seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int position, boolean fromUser) {
                // Only user drags seek. The progress loop's own setProgress calls arrive with
                // fromUser false and are ignored, so no seek happens every second.
                if (fromUser) {
                    mediaPlayer.seekTo(position);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        handler.post(progress);
    }

    @Override
    public void onCompletion(MediaPlayer player) {
        // For three items: finishing index 0 plays 1, finishing 1 plays 2, and finishing 2 plays
        // nothing more and shows the play icon.
        if (index + 1 < items.size()) {
            play(index + 1);
        } else {
            BhajanSangitAudioActivity.audio_play_b1.setImageResource(R.drawable.ic_play_arrow_black_24dp);
        }
    }

    @Override
    public void onDestroy() {
        // The progress task calls getCurrentPosition, so it is removed before the player is
        // released.
        handler.removeCallbacks(progress);
        mediaPlayer.release();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The service is only started, never bound.
        return null;
    }
}
