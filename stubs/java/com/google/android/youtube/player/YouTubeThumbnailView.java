/*
 * Stand-in for the YouTube Android Player API (a player that cannot be had here): thumbnails
 * and players accept a video id and show it as text instead of playing it.
 */
package com.google.android.youtube.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** Shows the id of the video it was set to. */
public class YouTubeThumbnailView extends TextView {
    public interface OnInitializedListener {
        void onInitializationSuccess(YouTubeThumbnailView view, YouTubeThumbnailLoader loader);

        void onInitializationFailure(YouTubeThumbnailView view, YouTubeInitializationResult result);
    }

    public YouTubeThumbnailView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Like the real view, answers after the current call has returned. */
    public void initialize(String developerKey, final OnInitializedListener listener) {
        post(() -> listener.onInitializationSuccess(this, new YouTubeThumbnailLoader(this)));
    }
}
