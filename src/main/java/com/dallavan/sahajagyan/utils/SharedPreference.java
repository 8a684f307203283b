/*
 * Each change reads the whole stored list through getFavorites, edits it in memory and writes it
 * back with saveFavorites, so the JSON string under FAVORITES is the only state. Only id, title
 * and path are stored, so Audio_agency and isDownloading are lost on the round trip.
 */
package com.dallavan.sahajagyan.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.dallavan.sahajagyan.model.Audio;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The favourite bhajans, kept as a JSON array in SharedPreferences. They come back with Language
 * "favorite", which is how AudioAdapter tells the Favorite tab's rows apart.
 */
public class SharedPreference {
    private static final String PREFS_NAME = "sahaja_gyan_favorites";
    private static final String FAVORITES = "favorites";

    public void addFavorite(Context context, Audio audio) {
        ArrayList<Audio> favorites = getFavorites(context);
        // getFavorites returns null for unreadable JSON as well, in which case this starts over
        // and overwrites the stored string.
        if (favorites == null) {
            favorites = new ArrayList<>();
        }
        // There is no duplicate check: adding the same id twice stores two entries, and
        // removeFavorite later drops both.
        favorites.add(audio);
        saveFavorites(context, favorites);
    }

    /** Removes the favourites with the audio's id. */
    public void removeFavorite(Context context, Audio audio) {
        ArrayList<Audio> favorites = getFavorites(context);
        if (favorites != null) {
            ArrayList<Audio> kept = new ArrayList<>();
            for (Audio favorite : favorites) {
                if (favorite.id != audio.id) {
                    kept.add(favorite);
                }
            }
            // Example: with stored ids [3, 5], removing id 3 saves [5]. Removing the last entry
            // saves [], which getFavorites then reports as null.
            saveFavorites(context, kept);
        }
    }

    /** The stored favourites, or null when there are none. */
    public ArrayList<Audio> getFavorites(Context context) {
        ArrayList<Audio> favorites = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(prefs(context).getString(FAVORITES, "[]"));
            for (int i = 0; i < array.length(); i++) {
                JSONObject row = array.getJSONObject(i);
                Audio audio = new Audio();
                audio.id = row.getInt("id");
                audio.Audio_title = row.getString("title");
                audio.Audio_path = row.getString("path");
                audio.Language = "favorite";
                favorites.add(audio);
            }
        } catch (JSONException e) {
            return null;
        }
        return favorites.isEmpty() ? null : favorites;
    }

    private void saveFavorites(Context context, ArrayList<Audio> favorites) {
        JSONArray array = new JSONArray();
        try {
            for (Audio audio : favorites) {
                array.put(new JSONObject().put("id", audio.id).put("title", audio.Audio_title).put("path", audio.Audio_path));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        // apply() updates the in-memory preferences at once and writes to disk in the background.
        prefs(context).edit().putString(FAVORITES, array.toString()).apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }
}
