package com.fensazo.wsjtds.add.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * A folder of videos as the media store groups them, with the videos in it.
 */
public class VideoDir {
    private String name;
    /**
     * getVideos() returns this live list, and callers fill it in place.
     */
    private List<Video> videos = new ArrayList<>();

    public VideoDir(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public List<Video> getVideos() {
        return videos;
    }
}
