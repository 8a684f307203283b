/*
 * Holds a name and a problme string, returned unchanged by their getters and null until set.
 */
package com.dallavan.sahajagyan.model;

public class ProblmesPrayModel {
    private String name;
    private String problme;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProblme() {
        return problme;
    }

    public void setProblme(String problme) {
        this.problme = problme;
    }
}
