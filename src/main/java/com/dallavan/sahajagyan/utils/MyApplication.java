package com.dallavan.sahajagyan.utils;

import android.app.Application;

import com.dallavan.sahajagyan.model.YoutubeModel;

import java.util.ArrayList;

/**
 * The application. It holds the Krishi category videos that SahajaKrishiActivity hands to
 * KrishiVideoListWIthLanguageActivity.
 */
public class MyApplication extends Application {
    public static ArrayList<YoutubeModel> krishiVideoArrayList = new ArrayList<>();
}
