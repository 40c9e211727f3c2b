/*
 * An immutable pair of name and file path; playMusic plays it by handing the path to the media
 * player.
 */
package com.zalbedor.gz2003.entity;

/**
 * An audio file of the device's Music folder.
 */
public class MusicBean {
    private final String name;
    private final String path;

    public MusicBean(String name, String path) {
        this.name = name;
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }
}
