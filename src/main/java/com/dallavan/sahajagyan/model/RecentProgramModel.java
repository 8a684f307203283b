/*
 * Holds a name, a description and a youtube_code string, each stored and returned unchanged.
 * Nothing here validates youtube_code or builds anything from it, and unset fields read as null.
 */
package com.dallavan.sahajagyan.model;

public class RecentProgramModel {
    private String name;
    private String description;
    private String youtube_code;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getYoutube_code() {
        return youtube_code;
    }

    public void setYoutube_code(String youtube_code) {
        this.youtube_code = youtube_code;
    }
}
