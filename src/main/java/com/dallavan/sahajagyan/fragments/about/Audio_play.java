/*
 * A fragment that streams one audio track from a URL, shows its title, agency, elapsed and total
 * time and a seek bar, and moves on through a track list when a track ends. onCreateView binds the
 * views, makes the player and calls playSong, which runs PlayMediaSong to reset, load, prepare and
 * start the player off the main thread. onPrepared sizes the seek bar and starts a 100 ms handler
 * loop that keeps the time label and bar in step. onCompletion advances the index, wrapping to the
 * first track, and calls playSong again. The player and four views are static, so they are shared
 * by every instance of the class.
 */
package com.dallavan.sahajagyan.fragments.about;

import android.annotation.SuppressLint;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dallavan.sahajagyan.R;
import com.dallavan.sahajagyan.model.Audio;
import com.dallavan.sahajagyan.utils.Utilities;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;

public class Audio_play extends Fragment implements SeekBar.OnSeekBarChangeListener {
    @SuppressLint("StaticFieldLeak")
    public static MediaPlayer mp;
    @SuppressLint("StaticFieldLeak")
    public static ImageButton play;
    @SuppressLint("StaticFieldLeak")
    public static TextView audio_play_title;
    @SuppressLint("StaticFieldLeak")
    public static TextView audio_play_agency;
    public static int oneTimeOnly = 0;
    View rootview;
    Handler mhandler;
    ProgressBar pbar;
    private SeekBar songProgressBar;
    private TextView songTotalDurationLabel;
    private TextView songCurrentDurationLabel;
    private Utilities utils;
    int currentDuration = 0;
    ArrayList<Audio> audiolist = new ArrayList<>();
    String newPath = "";
    /**
     * Position in audiolist of the playing track; onCompletion advances it and wraps it to 0.
     */
    int index;
    String audio_title;
    String audio_agency;
    URL audio_track_path;
    int totalDuration;
    RecyclerView recyclerView;


    /**
     * The framework uses this constructor when it recreates the fragment, so every field keeps its
     * default: an empty list and no track path.
     */
    public Audio_play() {
    }

    public Audio_play(ArrayList<Audio> results, int index, String title, String agency_name, URL track_path, RecyclerView recyclerView) {
        this.audiolist = results;
        this.index = index;
        this.audio_title = title;
        this.audio_agency = agency_name;
        this.audio_track_path = track_path;
        this.recyclerView = recyclerView;

    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        rootview = inflater.inflate(R.layout.audioplay, container, false);
        audio_play_title = (TextView) rootview.findViewById(R.id.audio_play_track);
        audio_play_agency = (TextView) rootview.findViewById(R.id.audio_play_track_agency);
        songTotalDurationLabel = rootview.findViewById(R.id.audio_play_track_time);
        songCurrentDurationLabel = rootview.findViewById(R.id.audio_play_track_time_curr);
        play = (ImageButton) rootview.findViewById(R.id.audio_play_b1);
        songProgressBar = (SeekBar) rootview.findViewById(R.id.audio_play_seekbar);
        pbar = rootview.findViewById(R.id.circular_progress_bar);
        // This spinner is visible while PlayMediaSong prepares the track.
        pbar.setIndeterminateDrawable(this.getActivity().getResources().getDrawable(R.drawable.rotate));
        pbar.setVisibility(View.GONE);
        play.setVisibility(View.GONE);
        audio_play_title.setText(audio_title);
        audio_play_agency.setText(audio_agency);
        // A fragment the framework recreated has no track: it makes no player and stays empty
        // until its activity puts a new one in its place.
        if (audio_track_path == null) {
            return rootview;
        }
        // A new player is made on each view creation, once the previous one is released, and
        // released in onDestroy.
        if (mp != null) {
            mp.release();
        }
        mp = new MediaPlayer();
        utils = new Utilities();
        mhandler = new Handler();
        mp.reset();
        // Registered before playback starts, so user drags reach onProgressChanged.
        songProgressBar.setOnSeekBarChangeListener(this);
        playSong(audio_track_path.toString());
        play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The icon shows what the next tap does: a play arrow while paused, a pause sign
                // while playing.
                if (mp.isPlaying()) {
                    if (mp != null) {
                        mp.pause();
                        play.setImageResource(R.drawable.ic_play_arrow_black_24dp);
                    }
                } else {
                    if (mp != null) {
                        mp.start();
                        play.setImageResource(R.drawable.ic_pause_black_24dp);
                    }
                }
            }
        });
        return rootview;
    }

    /**
     * The URL goes through newPath because PlayMediaSong takes no arguments and reads the field.
     * Both onCreateView and onCompletion call this method.
     */
    public void playSong(String url) {
        Log.i("***playSong", url);
        newPath = url;
        // The button stays hidden until onPostExecute shows it once the track is prepared.
        play.setVisibility(View.GONE);
        new PlayMediaSong().execute();
    }

    /**
     * Reposts itself every 100 ms through mUpdateTimeTask, so the loop runs until its callbacks
     * are removed. If the player throws IllegalStateException, the repost is skipped and the loop
     * stops. Progress is in milliseconds because onPrepared sets the bar's max to the duration.
     */
    public void updateProgressBar() {
        try {
            songCurrentDurationLabel
                    .setText("" + utils.milliSecondsToTimer(mp.getCurrentPosition()));
            songProgressBar.setProgress(mp.getCurrentPosition());
            mhandler.postDelayed(mUpdateTimeTask, 100);
        } catch (IllegalStateException e) {
        }

    }

    Runnable mUpdateTimeTask = new Runnable() {
        public void run() {
            updateProgressBar();
        }
    };

    @Override
    public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
        // Only user drags seek, so the setProgress calls in updateProgressBar do not feed back
        // into the player. Dragging to 30000 seeks to 30 seconds.
        if (fromUser) {
            mp.seekTo(progress);
            bar.setProgress(progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar bar) {
        // Stops the update loop during a drag so it does not move the thumb under the user's
        // finger.
        mhandler.removeCallbacks(mUpdateTimeTask);
    }

    @Override
    public void onStopTrackingTouch(SeekBar bar) {
        // Removing callbacks first keeps a single loop running once updateProgressBar posts again.
        mhandler.removeCallbacks(mUpdateTimeTask);
        mp.getDuration();
        int currentDuration = mp.getCurrentPosition();
        mp.seekTo(currentDuration);
        updateProgressBar();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only a fragment with a track made a player.
        if (audio_track_path != null) {
            mp.release();
        }
    }

    /**
     * Preparing a network stream blocks, so that work runs in doInBackground. onPreExecute and
     * onPostExecute run on the main thread and handle the spinner and button.
     */
    private class PlayMediaSong extends AsyncTask<Void, Void, Boolean> {
        @Override
        protected void onPreExecute() {
            pbar.setVisibility(View.VISIBLE);
        }

        @Override
        protected Boolean doInBackground(Void... voids) {
            {
                // Pending progress updates are dropped before the player is reset; the loop starts
                // again in onPrepared.
                mhandler.removeCallbacks(mUpdateTimeTask);
                try {
                    Log.i("***onAsync", "true");
                    Uri uri = Uri.parse(newPath);
                    mhandler.removeCallbacks(mUpdateTimeTask);
                    // The player must be back in the idle state before a new data source is set
                    mp.reset();
                    // The listeners are set before the player is prepared, so onPrepared is not missed.
                    mp.setOnPreparedListener(mMediaPrepared);
                    mp.setOnCompletionListener(mMediaCompleted);
                    mp.setDataSource(String.valueOf(uri));
                    mp.prepare();
                    // Playback starts as soon as preparation ends, without a tap; onPrepared sets
                    // the pause icon to match.
                    mp.start();
                } catch (IllegalArgumentException | IllegalStateException | IOException e) {
                    e.printStackTrace();
                    // Any failure to load or prepare returns false, which onPostExecute turns into
                    // a toast.
                    return false;
                }
                return true;
            }
        }

        protected void onPostExecute(Boolean prepared) {
            pbar.setVisibility(View.GONE);
            // A track that could not be prepared shows no play button, and the user is told.
            if (prepared) {
                play.setVisibility(View.VISIBLE);
            } else {
                Toast.makeText(rootview.getContext(), "Please check your internet connection", Toast.LENGTH_SHORT).show();
            }
        }

    }

    /**
     * The bar's max is set to the duration in milliseconds, so bar positions equal player
     * positions: a 180000 ms track gives a range of 0 to 180000.
     */
    private MediaPlayer.OnPreparedListener mMediaPrepared = new MediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(MediaPlayer mp) {
            Log.i("***onPrepared", "true");
            totalDuration = mp.getDuration();
            songTotalDurationLabel.setText("" + utils.milliSecondsToTimer(totalDuration));
            currentDuration = mp.getCurrentPosition();
            songCurrentDurationLabel.setText("" + utils.milliSecondsToTimer(currentDuration));
            play.setImageResource(R.drawable.ic_pause_black_24dp);
            songProgressBar.setMax(totalDuration);
            updateProgressBar();
            pbar.setVisibility(View.GONE);
        }
    };
    /**
     * Example with three tracks: when index 1 ends, index becomes 2 and track 2 plays. When index
     * 2 ends, index becomes 3, 3 is not less than the size, so index wraps to 0 and the first
     * track plays.
     */
    private MediaPlayer.OnCompletionListener mMediaCompleted = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mp) {
            Log.i("***OnCompletionListener", "true");
            index++;
            if (audiolist.size() > index) {
                audio_play_title.setText(audiolist.get(index).Audio_title);
                audio_play_agency.setText(audiolist.get(index).Audio_agency);
                // The row may be scrolled off screen and have no view holder
                RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(index);
                if (holder != null) {
                    // Performing a click on the row runs the list's own click handling as if the
                    // user had tapped the next track.
                    holder.itemView.performClick();
                }
                playSong(audiolist.get(index).Audio_path.toString());
            } else {
                index = 0;
                audio_play_title.setText(audiolist.get(index).Audio_title);
                audio_play_agency.setText(audiolist.get(index).Audio_agency);
                playSong(audiolist.get(index).Audio_path.toString());
                // The row is looked up here after playSong, while the other branch looks it up
                // before calling playSong.
                RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(index);
                if (holder != null) {
                    holder.itemView.performClick();
                }
            }
        }


    };

}
