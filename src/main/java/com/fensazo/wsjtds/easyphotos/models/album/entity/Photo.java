/*
 * Makes a picked picture passable in intents through Parcelable. writeToParcel writes the eight
 * fields in a fixed order, and the Parcel constructor reads them back in that same order through
 * the public constructor.
 */
package com.fensazo.wsjtds.easyphotos.models.album.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A picked picture: its file path and what is known of it (name, time, size in pixels and bytes,
 * type, orientation). Passed between screens in intents.
 */
public class Photo implements Parcelable {
    public String name;
    public String path;
    public long time;
    public int width;
    public int height;
    public long size;
    public String type;
    public int orientation;

    public Photo(String name, String path, long time, int width, int height, long size, String type, int orientation) {
        this.name = name;
        this.path = path;
        this.time = time;
        this.width = width;
        this.height = height;
        this.size = size;
        this.type = type;
        this.orientation = orientation;
    }

    /**
     * Java evaluates arguments left to right, so the reads happen in the same order writeToParcel
     * writes. A new field must be added at the same position in both places, or every later value
     * is read into the wrong field.
     */
    protected Photo(Parcel in) {
        this(in.readString(), in.readString(), in.readLong(), in.readInt(), in.readInt(), in.readLong(),
                in.readString(), in.readInt());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(path);
        dest.writeLong(time);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeLong(size);
        dest.writeString(type);
        dest.writeInt(orientation);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Lets Intent and Bundle rebuild Photo objects, for example when the puzzle screen reads the
     * list put under PuzzleActivity.PHOTOS.
     */
    public static final Creator<Photo> CREATOR = new Creator<Photo>() {
        @Override
        public Photo createFromParcel(Parcel in) {
            return new Photo(in);
        }

        @Override
        public Photo[] newArray(int size) {
            return new Photo[size];
        }
    };
}
