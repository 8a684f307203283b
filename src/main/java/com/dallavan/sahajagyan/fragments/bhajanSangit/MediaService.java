package com.dallavan.sahajagyan.fragments.bhajanSangit;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import java.util.ArrayList;

public class MediaService extends Service {
    public static class MediaItem {
        public String mTitle;
        public String mUrl;
    }

    public static Intent createPlaylistIntent(Context context, ArrayList<MediaItem> items, int index) {
        return new Intent(context, MediaService.class);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
