/*
 * Holds a description and a phone_no string; both are stored and returned unchanged, and read as
 * null until set.
 */
package com.dallavan.sahajagyan.model;

public class InternationalModel {
    private String description;
    private String phone_no;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPhone_no() {
        return phone_no;
    }

    public void setPhone_no(String phone_no) {
        this.phone_no = phone_no;
    }
}
