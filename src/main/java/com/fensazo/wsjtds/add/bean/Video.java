package com.fensazo.wsjtds.add.bean;

/**
 * One video of the device's media store: its file path, display name and length in ms.
 */
public class Video {
    /**
     * An absolute file path. Thumbnails and edits load the video by this path.
     */
    private String path;
    private String name;
    /**
     * Milliseconds, as read from the media store.
     */
    private long duration;

    public Video(String path, String name, long duration) {
        this.path = path;
        this.name = name;
        this.duration = duration;
    }

    public String getPath() {
        return path;
    }

    public String getName() {
        return name;
    }

    public long getDuration() {
        return duration;
    }

    @Override
    public String toString() {
        return "Video{path='" + path + "', name='" + name + "', duration=" + duration + "}";
    }
}
