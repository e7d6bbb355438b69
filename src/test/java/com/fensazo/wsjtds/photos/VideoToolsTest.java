/*
 * Runs each video tool of HuaweiMainActivity from its tile, through video selection, to a saved
 * file. start writes a 1 KB file, registers it with ShadowMediaExtractor as a 3-second track of
 * the given MIME type and serves it through a content provider under MediaStore's authority. It
 * also clears the video save folder before opening the main screen. choose picks the single listed
 * video; save presses the tool's start button and expects exactly one new file in the folder and a
 * toast naming that folder. As the watermark test shows, the MIME type given to start decides
 * whether a conversion runs first.
 */
package com.fensazo.wsjtds.photos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.MediaFormat;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fensazo.wsjtds.AppTestBase;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.add.activity.BaseVideoActivity;
import com.fensazo.wsjtds.add.activity.MakeGifActivity;
import com.fensazo.wsjtds.add.activity.VideoBackRunActivity;
import com.fensazo.wsjtds.add.activity.VideoCutActivity;
import com.fensazo.wsjtds.add.activity.VideoEditActivity;
import com.fensazo.wsjtds.add.activity.VideoSelectActivity;
import com.fensazo.wsjtds.add.activity.VideoSpeedActivity;
import com.fensazo.wsjtds.constant.Constants;
import com.fensazo.wsjtds.zt.HuaweiMainActivity;
import com.gtdev5.geetolsdk.mylibrary.http.StandInServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.util.DataSource;

/** Each video tool, from its tile on the main screen, saves a video. */
public class VideoToolsTest extends AppTestBase {

    /** Marks the file as a 3 s video of the given type for the media probe. */
    static void probe(String path, String mime) {
        // KEY_DURATION is in microseconds, so 3_000_000 is 3 s, which the cut screen shows as 3.0
        // 秒.
        MediaFormat format = MediaFormat.createVideoFormat(mime, 320, 240);
        format.setLong(MediaFormat.KEY_DURATION, 3_000_000L);
        // The track is registered by path, so a file created later, such as a converted copy, has
        // to be probed separately.
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(path), format, new byte[0]);
    }

    /** Puts a video into the device's media store and opens the main screen, storage granted. */
    static HuaweiMainActivity start(String mime) throws IOException {
        File video = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera/clip.mp4");
        video.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(video)) {
            out.write(new byte[1024]);
        }
        probe(video.getPath(), mime);
        File[] old = new File(Constants.SAVE_PATH_VIDEO).listFiles();
        for (int i = 0; old != null && i < old.length; i++) old[i].delete();
        // The single row gives path, display name and a 3000 ms duration, matching the 3 s probe.
        MatrixCursor rows = new MatrixCursor(new String[]{MediaStore.Video.Media.DATA,
                MediaStore.Video.Media.DISPLAY_NAME, MediaStore.Video.Media.DURATION});
        rows.addRow(new Object[]{video.getPath(), "clip.mp4", 3000L});
        // Every query to the MediaStore authority returns this one cursor, whatever the URI or
        // selection, while insert, delete and update change nothing.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new ContentProvider() {
            public boolean onCreate() { return true; }
            public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return rows; }
            public String getType(Uri u) { return null; }
            public Uri insert(Uri u, ContentValues v) { return null; }
            public int delete(Uri u, String s, String[] a) { return 0; }
            public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
        });
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        StandInServer.addSwitch("S0675024", 0, "");
        return startApp(HuaweiMainActivity.class);
    }

    /** Picks the first video of the list and taps "开始". */
    static void choose(VideoSelectActivity select) {
        idleFor(100);
        // The first child of the list is the only video, since the cursor holds one row.
        click(((RecyclerView) select.findViewById(R.id.recyclerView)).getChildAt(0));
        // After one tap the count text has to read 已选择 1/1 个视频.
        assertEquals("已选择 1/1 个视频", text(select, R.id.tv_video_count));
        clickText(select.getWindow().getDecorView(), "开始");
    }

    static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Taps "开始处理" and checks a new video was saved in the video folder. */
    static void save(BaseVideoActivity tool) {
        // Counting before and after requires exactly one new file in the video folder.
        int before = count();
        click(tool.findViewById(R.id.bt_start));
        idleFor(100);
        assertEquals(before + 1, count());
        // The toast is also passed as the failure message, so a failure shows what it said.
        assertTrue(lastToast(), lastToast().startsWith("已保存到 " + Constants.SAVE_PATH_VIDEO));
    }

    static int count() {
        File[] files = new File(Constants.SAVE_PATH_VIDEO).listFiles();
        // A missing folder counts as zero files.
        return files == null ? 0 : files.length;
    }

    @Test
    public void clipTileCutsTheChosenVideo() throws IOException {
        click(start("video/avc").findViewById(R.id.ll_spjj));
        VideoSelectActivity select = next(VideoSelectActivity.class);
        // Starting with no video chosen is refused with a toast.
        clickText(select.getWindow().getDecorView(), "开始");
        assertEquals("还没选择视频喔", lastToast());
        choose(select);
        VideoCutActivity cut = next(VideoCutActivity.class);
        assertEquals("视频时长：3.0 秒", text(cut, R.id.tv_video_info));
        ((EditText) cut.findViewById(R.id.et_start)).setText("1");
        ((EditText) cut.findViewById(R.id.et_end)).setText("4");
        // An end of 4 s lies past the 3 s duration, so the cut is rejected and nothing is saved.
        click(cut.findViewById(R.id.bt_start));
        assertEquals("请填写正确的开始和结束时间（结束要晚于开始，且不超过视频时长）", lastToast());
        assertEquals(0, count());
        ((EditText) cut.findViewById(R.id.et_end)).setText("2.5");
        // An end of 2.5 s is after the 1 s start and within 3 s, so the cut goes through.
        save(cut);
    }

    /** Taps the tile, chooses the video, and saves through the tool that the event jump opens. */
    static void saveThroughTile(int tile, Class<? extends BaseVideoActivity> tool) throws IOException {
        // Each start registers a fresh provider and clears the save folder, so the tests do not
        // see each other's files.
        click(start("video/avc").findViewById(tile));
        choose(next(VideoSelectActivity.class));
        save(next(tool));
    }

    @Test
    public void gifTileMakesAGif() throws IOException {
        saveThroughTile(R.id.ll_video_gif, MakeGifActivity.class);
    }

    @Test
    public void speedTileChangesTheSpeed() throws IOException {
        saveThroughTile(R.id.ll_video_speed, VideoSpeedActivity.class);
    }

    @Test
    public void backRunTileReversesTheVideo() throws IOException {
        saveThroughTile(R.id.ll_video_back_run, VideoBackRunActivity.class);
    }

    @Test
    public void watermarkTileConvertsThenEditsTheCopy() throws IOException {
        // A non-h264 video is converted first, then the copy is edited.
        click(start("video/mp4v-es").findViewById(R.id.ll_video_watermark));
        choose(next(VideoSelectActivity.class));
        // peek, not get, leaves the start queued for next below; the VideoFilePath it carries is
        // the converted copy in the video folder.
        String copy = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity().getStringExtra("VideoFilePath");
        assertTrue(copy, copy.startsWith(Constants.SAVE_PATH_VIDEO));
        // The copy is a new path that the extractor has not seen, so it is probed as h264 before
        // the edit screen is built.
        probe(copy, "video/avc");
        VideoEditActivity edit = next(VideoEditActivity.class);
        ((EditText) edit.findViewById(R.id.et_watermark)).setText("水印");
        save(edit);
    }
}
