/*
 * Lets the user pick pictures with the system's content picker and returns them to the caller as
 * Photo objects that point to readable files. onCreate reads the cap (default 1) and starts the
 * picker once. onActivityResult gathers the returned URIs, keeps the first mCount and passes each
 * to toPhoto. toPhoto finds a file path from a file URI or the media store's DATA column. If that
 * fails it copies the picture into the cache with copyToCache, then reads only the image's header
 * for its size and type.
 */
package com.fensazo.wsjtds.easyphotos.ui;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.Toast;

import com.fensazo.wsjtds.easyphotos.EasyPhotos;
import com.fensazo.wsjtds.easyphotos.models.album.entity.Photo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * The album: an invisible screen that opens the system's picture picker and turns the pictures
 * picked there (at most "keyOfCount") into Photo objects with file paths. It answers RESULT_OK
 * with EasyPhotos.RESULT_PHOTOS, or RESULT_CANCELED when nothing usable was picked.
 */
public class EasyPhotosActivity extends Activity {
    /**
     * Extra key for the most pictures to return; when it is absent mCount is 1 and the picker
     * opens in single-selection mode.
     */
    public static final String COUNT = "keyOfCount";
    private static final int REQUEST_PICK = 1;
    private int mCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mCount = getIntent().getIntExtra(COUNT, 1);
        // A recreated activity is still waiting for the first picker's result, so starting the
        // picker again would stack a second one.
        if (savedInstanceState == null) {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
            pick.setType("image/*");
            pick.addCategory(Intent.CATEGORY_OPENABLE);
            // The picker may ignore this flag and return more pictures than mCount, so the list is
            // trimmed again in onActivityResult.
            pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, mCount > 1);
            startActivityForResult(pick, REQUEST_PICK);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ArrayList<Uri> uris = new ArrayList<>();
        if (resultCode == RESULT_OK && data != null) {
            // A multiple selection comes back as ClipData, while a single pick may come only as
            // getData; the request code is not checked, so any result is treated as the pick.
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) {
                    uris.add(clip.getItemAt(i).getUri());
                }
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
        }
        // Example: mCount 3 and five pictures picked shows this toast, and only the first three
        // are converted.
        if (uris.size() > mCount) {
            Toast.makeText(this, "最多选择" + mCount + "张，已取前" + mCount + "张", Toast.LENGTH_SHORT).show();
        }
        ArrayList<Photo> photos = new ArrayList<>();
        // Pictures that toPhoto cannot resolve are dropped, so the result may hold fewer than
        // mCount photos.
        for (int i = 0; i < uris.size() && i < mCount; i++) {
            Photo photo = toPhoto(uris.get(i));
            if (photo != null) {
                photos.add(photo);
            }
        }
        // No URIs means the user cancelled, so there is no toast; URIs with no usable photo means
        // reading failed.
        if (photos.isEmpty()) {
            if (!uris.isEmpty()) {
                Toast.makeText(this, "图片读取失败", Toast.LENGTH_SHORT).show();
            }
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS, photos));
        }
        finish();
    }

    /** Uses the picture's own file when it can be read, else a copy in the app's cache. */
    private Photo toPhoto(Uri uri) {
        // The path is tried in order: the file URI's own path, then the media store DATA column,
        // then a copy in the cache.
        String path = null;
        if ("file".equals(uri.getScheme())) {
            path = uri.getPath();
        } else {
            // The DATA column can be missing, null or refused for some providers;
            // getColumnIndexOrThrow and query errors are runtime exceptions, which fall through to
            // the copy.
            try (Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
                }
            } catch (RuntimeException e) {
                path = null;
            }
        }
        // A path the app cannot read, which is common for media-store paths under newer storage
        // rules, also leads to a copy.
        if (path == null || !new File(path).canRead()) {
            path = copyToCache(uri);
        }
        if (path == null) {
            return null;
        }
        File file = new File(path);
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only the header is decoded, which fills outWidth, outHeight and outMimeType without
        // loading pixels; if decoding fails they stay -1 and null.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return new Photo(file.getName(), path, file.lastModified(), options.outWidth, options.outHeight,
                file.length(), options.outMimeType, 0);
    }

    private String copyToCache(Uri uri) {
        // Copies go in a fixed cache subfolder, and System.nanoTime keeps their names apart; the
        // .jpg suffix is used whatever the real format is.
        File dir = new File(getCacheDir(), "easyphotos");
        dir.mkdirs();
        File file = new File(dir, "photo_" + System.nanoTime() + ".jpg");
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return file.getAbsolutePath();
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }
}
