/*
 * Gson sets these private fields by reflection from JSON keys of the same names, so renaming a
 * field silently breaks the mapping.
 */
package com.stream.streamdream.pojo;

/**
 * One "content" entry of videos.json, filled by Gson.
 */
public class Video {
    private String title;
    private String thumbnail;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getContent() {
        return content;
    }
}
