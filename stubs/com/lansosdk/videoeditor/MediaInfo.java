package com.lansosdk.videoeditor;

import android.media.MediaExtractor;
import android.media.MediaFormat;

/**
 * Stand-in for the LanSo video engine's MediaInfo (own code written from the app's calls, not the
 * SDK's source). prepare() reads the file's video track with Android's MediaExtractor: codec name
 * ("h264" for AVC), size and duration in seconds. The pixel format is not read: a file with a
 * video track gets the plain default "yuv420p".
 */
public class MediaInfo {
    public final String filePath;
    public String vCodecName;
    public String vPixelFmt;
    public int vWidth;
    public int vHeight;
    public float vDuration;

    public MediaInfo(String filePath) {
        this.filePath = filePath;
    }

    /** True when the file has a video track. */
    public boolean prepare() {
        MediaExtractor extractor = new MediaExtractor();
        try {
            extractor.setDataSource(filePath);
            for (int i = 0; i < extractor.getTrackCount(); i++) {
                MediaFormat format = extractor.getTrackFormat(i);
                String mime = format.getString(MediaFormat.KEY_MIME);
                if (mime == null || !mime.startsWith("video/")) {
                    continue;
                }
                vCodecName = MediaFormat.MIMETYPE_VIDEO_AVC.equals(mime) ? "h264"
                        : MediaFormat.MIMETYPE_VIDEO_HEVC.equals(mime) ? "hevc" : mime.substring(6);
                vPixelFmt = "yuv420p";
                vWidth = format.containsKey(MediaFormat.KEY_WIDTH) ? format.getInteger(MediaFormat.KEY_WIDTH) : 0;
                vHeight = format.containsKey(MediaFormat.KEY_HEIGHT) ? format.getInteger(MediaFormat.KEY_HEIGHT) : 0;
                vDuration = format.containsKey(MediaFormat.KEY_DURATION)
                        ? format.getLong(MediaFormat.KEY_DURATION) / 1000000f : 0;
                return true;
            }
        } catch (Exception e) {
            // An unreadable file has no video track to report.
        } finally {
            extractor.release();
        }
        return false;
    }
}
