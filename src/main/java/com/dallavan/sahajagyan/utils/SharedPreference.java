package com.dallavan.sahajagyan.utils;

import android.content.Context;

import com.dallavan.sahajagyan.model.Audio;

import java.util.ArrayList;

public class SharedPreference {
    public void addFavorite(Context context, Audio audio) {
    }

    public void removeFavorite(Context context, Audio audio) {
    }

    public ArrayList<Audio> getFavorites(Context context) {
        return null;
    }
}
