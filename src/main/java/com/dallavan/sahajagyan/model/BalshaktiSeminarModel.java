/*
 * Holds name, description and type strings supplied through the setters. Every field is null until
 * its setter runs, and nothing is validated.
 */
package com.dallavan.sahajagyan.model;

public class BalshaktiSeminarModel {
    private String name;
    private String description;
    private String type;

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


    public void setType(String type) {
        this.type = type;
    }
}
