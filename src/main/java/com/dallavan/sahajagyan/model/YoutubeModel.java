/*
 * Holds a youtubeId, title, tags and language, all plain strings returned unchanged. MyApplication
 * keeps a static list of these, so entries placed there outlive any one screen until the process
 * ends.
 */
package com.dallavan.sahajagyan.model;

public class YoutubeModel {
    private String youtubeId;
    private String title;
    private String tags;
    private String language;

    public String getYoutubeId() {
        return youtubeId;
    }

    public void setYoutubeId(String youtubeId) {
        this.youtubeId = youtubeId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }
}
