/*
 * Reads the external video rows from the media store in an AsyncTask, newest added first, and
 * builds a list of VideoDir: an all folder, then one folder per parent directory name in the order
 * first met. The list reaches the caller through VideoResultCallback in onPostExecute, on the main
 * thread. Each Video object is shared by the all folder and its own folder's list.
 */
package com.fensazo.wsjtds.add.utils.media;

import android.app.Activity;
import android.database.Cursor;
import android.os.AsyncTask;
import android.provider.MediaStore;

import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.add.bean.Video;
import com.fensazo.wsjtds.add.bean.VideoDir;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Lists the device's videos from the media store, newest first, grouped by folder. The first
 * folder holds all videos. The query runs off the main thread and the result is delivered
 * later on the main thread, never during the call.
 */
public class MediaStoreHelper {

    public static void getVideoDirs(Activity activity, VideoResultCallback callback) {
        new AsyncTask<Void, Void, List<VideoDir>>() {
            @Override
            protected List<VideoDir> doInBackground(Void... voids) {
                return queryVideoDirs(activity);
            }

            @Override
            protected void onPostExecute(List<VideoDir> videoDirs) {
                callback.onResultCallback(videoDirs);
            }
        }.execute();
    }

    private static List<VideoDir> queryVideoDirs(Activity activity) {
        List<VideoDir> dirs = new ArrayList<>();
        String[] projection = {MediaStore.Video.Media.DATA, MediaStore.Video.Media.DISPLAY_NAME,
                MediaStore.Video.Media.DURATION};
        Cursor cursor = activity.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                projection, null, null, MediaStore.Video.Media.DATE_ADDED + " DESC");
        // A null cursor gives an empty list, so the callback gets a list and never null.
        if (cursor == null) {
            return dirs;
        }
        VideoDir all = new VideoDir(activity.getString(R.string.video_all));
        // LinkedHashMap keeps folders in the order first met, so with the DESC sort the folder of
        // the newest video comes first.
        Map<String, VideoDir> byFolder = new LinkedHashMap<>();
        int pathColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA);
        int nameColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME);
        int durationColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION);
        while (cursor.moveToNext()) {
            String path = cursor.getString(pathColumn);
            // Rows without a file path are skipped and show up in no folder.
            if (path == null) {
                continue;
            }
            Video video = new Video(path, cursor.getString(nameColumn), cursor.getLong(durationColumn));
            // The folder is the one the file lies in, as the media store's bucket name is.
            File parent = new File(path).getParentFile();
            // Folders are keyed by directory name alone, so two directories with the same name,
            // such as two named Camera, go into one VideoDir.
            String folder = parent == null ? "" : parent.getName();
            all.getVideos().add(video);
            VideoDir dir = byFolder.get(folder);
            if (dir == null) {
                dir = new VideoDir(folder);
                byFolder.put(folder, dir);
            }
            dir.getVideos().add(video);
        }
        cursor.close();
        // With no videos the list stays empty instead of holding an empty all folder.
        if (!all.getVideos().isEmpty()) {
            dirs.add(all);
            dirs.addAll(byFolder.values());
        }
        return dirs;
    }

    public interface VideoResultCallback {
        void onResultCallback(List<VideoDir> videoDirs);
    }
}
