/*
 * Stand-in for the YouTube Android Player API (a player that cannot be had here): thumbnails
 * and players accept a video id and show it as text instead of playing it.
 */
package com.google.android.youtube.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** Shows the id of the video its player was given. */
public class YouTubePlayerView extends TextView implements YouTubePlayer.Provider {
    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Like the real view, answers after the current call has returned. */
    @Override
    public void initialize(String developerKey, final YouTubePlayer.OnInitializedListener listener) {
        post(() -> listener.onInitializationSuccess(this, this::setText, false));
    }
}
