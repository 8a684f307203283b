/*
 * Stand-in for the YouTube Android Player API (a player that cannot be had here): thumbnails
 * and players accept a video id and show it as text instead of playing it.
 */
package com.google.android.youtube.player;

import android.app.Activity;

/** The activity a player view lives in. */
public class YouTubeBaseActivity extends Activity {
}
