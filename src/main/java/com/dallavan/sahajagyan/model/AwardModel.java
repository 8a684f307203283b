/*
 * Holds a description and a photo string, each returned exactly as set; nothing here parses or
 * checks them.
 */
package com.dallavan.sahajagyan.model;

public class AwardModel {
    private String description;
    private String photo;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }
}
