/*
 * Stand-in for the YouTube Android Player API (a player that cannot be had here): thumbnails
 * and players accept a video id and show it as text instead of playing it.
 */
package com.google.android.youtube.player;

/** Loads a video's "thumbnail" into its view: the view shows the video id. */
public class YouTubeThumbnailLoader {
    public enum ErrorReason {
        NETWORK_ERROR
    }

    public interface OnThumbnailLoadedListener {
        void onThumbnailLoaded(YouTubeThumbnailView view, String videoId);

        void onThumbnailError(YouTubeThumbnailView view, ErrorReason reason);
    }

    private final YouTubeThumbnailView view;
    private OnThumbnailLoadedListener listener;

    YouTubeThumbnailLoader(YouTubeThumbnailView view) {
        this.view = view;
    }

    /** The answer comes after the current call returns, so a listener set just after is heard. */
    public void setVideo(final String videoId) {
        view.post(() -> {
            view.setText(videoId);
            if (listener != null) {
                listener.onThumbnailLoaded(view, videoId);
            }
        });
    }

    public void setOnThumbnailLoadedListener(OnThumbnailLoadedListener listener) {
        this.listener = listener;
    }

    /** Frees the loader's connection to the player service; the stand-in holds none. */
    public void release() {
    }
}
