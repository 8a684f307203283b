/*
 * One project card. SahajaProjectActivity.sendData fills all five strings from the server keys of
 * the same names: name, description, photo, donation_link and website_link. Values are kept as
 * given with no checks, so an empty link string stays empty.
 */
package com.dallavan.sahajagyan.model;

public class PublicProgramModel {
    private String name;
    private String description;
    private String photo;
    private String donation_link;
    private String website_link;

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

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getDonation_link() {
        return donation_link;
    }

    public void setDonation_link(String donation_link) {
        this.donation_link = donation_link;
    }

    public String getWebsite_link() {
        return website_link;
    }

    public void setWebsite_link(String website_link) {
        this.website_link = website_link;
    }
}
