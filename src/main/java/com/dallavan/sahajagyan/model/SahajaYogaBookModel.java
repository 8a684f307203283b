/*
 * Holds id, name, pdf_file, language, server_url and photo, all as strings, so id is not numeric
 * here.
 */
package com.dallavan.sahajagyan.model;

import java.io.Serializable;

/**
 * Serializable lets the object travel in a Bundle or Intent extra, and because every field is a
 * String, the whole object serializes. With no serialVersionUID, Java derives one from the class
 * shape, so changing the fields changes it.
 */
public class SahajaYogaBookModel implements Serializable {
    private String id;
    private String name;
    private String pdf_file;
    private String language;
    private String server_url;
    private String photo;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPdf_file() {
        return pdf_file;
    }

    public void setPdf_file(String pdf_file) {
        this.pdf_file = pdf_file;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getServer_url() {
        return server_url;
    }

    public void setServer_url(String server_url) {
        this.server_url = server_url;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }
}
