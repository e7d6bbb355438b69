package com.zhihu.matisse;

import java.util.EnumSet;
import java.util.Set;

/** Stand-in for Matisse's MimeType (own code from the app's calls): the kinds of media to pick. */
public enum MimeType {
    /**
     * Unlike Matisse, whose entries are specific formats.
     */
    IMAGE("image/*"),
    VIDEO("video/*");

    final String mimeType;

    MimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    /** Images and videos. */
    public static Set<MimeType> ofAll() {
        return EnumSet.allOf(MimeType.class);
    }
}
