/*
 * Stand-in for the YouTube Android Player API (a player that cannot be had here): thumbnails
 * and players accept a video id and show it as text instead of playing it.
 */
package com.google.android.youtube.player;

/** Plays a video: the player view shows its id. */
public interface YouTubePlayer {
    interface Provider {
        void initialize(String developerKey, OnInitializedListener listener);
    }

    interface OnInitializedListener {
        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult result);
    }

    void loadVideo(String videoId);
}
