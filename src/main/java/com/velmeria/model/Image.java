/*
 * Built-in cells append their position to small; online cells fetch small as a URL.
 */
package com.velmeria.model;

/**
 * One grid entry: the frame name of a built-in frame, or the thumbnail URL of an online one.
 */
public class Image {

    private String small;

    public String getSmall() {
        return small;
    }

    public void setSmall(String small) {
        this.small = small;
    }
}
