/*
 * Holds a name, address, day, time and contact_no, all as plain strings passed in through setters
 * and returned unchanged. Day and time are not parsed, so whatever format the caller supplies is
 * kept, and an unset field reads as null.
 */
package com.dallavan.sahajagyan.model;

public class CentersModel {
    private String name;
    private String address;
    private String day;
    private String time;
    private String contact_no;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getContact_no() {
        return contact_no;
    }

    public void setContact_no(String contact_no) {
        this.contact_no = contact_no;
    }
}
