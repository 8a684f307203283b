package com.dallavan.sahajagyan.model;

/**
 * An audio item of a list: a bhajan, a lecture or an FM programme. Language is the tab it
 * belongs to ("favorite" for one that comes back from the favourites).
 */
public class Audio {
    public int id;
    public String Audio_title;
    public String Audio_agency;
    public String Audio_path;
    public String Language;
    public boolean isDownloading;

    public String getAudio_title() {
        return Audio_title;
    }
}
