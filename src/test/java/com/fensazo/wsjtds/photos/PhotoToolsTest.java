/*
 * Runs the photo tools of HuaweiMainActivity from a tile to a saved file. pick clears the save
 * folder, taps a tile and builds the album activity from the request the tile started. It then
 * answers the album's ACTION_GET_CONTENT picker with PNGs of the given sizes and passes the
 * album's result back to the main screen, whose next start tests fetch with next. saved lists
 * output files by name prefix in Constants.SAVE_PATH, and size reads their dimensions without
 * decoding pixels, so each test checks how many files were written and how large they are.
 */
package com.fensazo.wsjtds.photos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fensazo.wsjtds.AppTestBase;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.constant.Constants;
import com.fensazo.wsjtds.easyphotos.models.album.entity.Photo;
import com.fensazo.wsjtds.easyphotos.ui.EasyPhotosActivity;
import com.fensazo.wsjtds.easyphotos.ui.PuzzleActivity;
import com.fensazo.wsjtds.photos.activity.JigsawActivity;
import com.fensazo.wsjtds.photos.activity.ScanViewActivity;
import com.fensazo.wsjtds.picedit.marker.WaterMarkActivity;
import com.fensazo.wsjtds.zt.HuaweiMainActivity;
import com.gtdev5.geetolsdk.mylibrary.http.StandInServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

/** The photo tiles of the main screen, through the album, each to the picture it saves. */
public class PhotoToolsTest extends AppTestBase {

    /** Taps the tile and answers the album's system picker with pictures of the given sizes. */
    static HuaweiMainActivity pick(int tile, int... sizes) throws IOException {
        // The save folder is emptied first so saved() only sees files from this test; listFiles
        // gives null when the folder does not exist.
        File[] old = new File(Constants.SAVE_PATH).listFiles();
        for (int i = 0; old != null && i < old.length; i++) old[i].delete();
        // Switch S0675024 is set to 0 before the main screen starts.
        StandInServer.addSwitch("S0675024", 0, "");
        HuaweiMainActivity main = startApp(HuaweiMainActivity.class);
        click(main.findViewById(tile));
        IntentForResult album = shadowOf(main).getNextStartedActivityForResult();
        // Discards the next plain activity start queued by the tile, so the following next call
        // reaches the screen started after the album.
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        EasyPhotosActivity ep = Robolectric.buildActivity(EasyPhotosActivity.class, album.intent).setup().get();
        IntentForResult picker = shadowOf(ep).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        ClipData clip = null;
        // sizes holds width and height pairs, so i steps by 2: 200, 100, 200, 300 makes p0.png
        // 200×100 and p2.png 200×300; an odd length would overrun the array.
        for (int i = 0; i < sizes.length; i += 2) {
            File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), "p" + i + ".png");
            try (FileOutputStream out = new FileOutputStream(f)) {
                Bitmap.createBitmap(sizes[i], sizes[i + 1], Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            ClipData.Item item = new ClipData.Item(Uri.fromFile(f));
            // The first item creates the ClipData and later items are appended, so all picks
            // arrive in one clip.
            if (clip == null) clip = new ClipData("photos", new String[]{"image/png"}, item);
            else clip.addItem(item);
        }
        Intent data = new Intent();
        data.setClipData(clip);
        shadowOf(ep).receiveResult(picker.intent, Activity.RESULT_OK, data);
        // The album finishes itself once it has the photos, and its result is then passed to the
        // main screen by hand.
        assertTrue(ep.isFinishing());
        shadowOf(main).receiveResult(album.intent, shadowOf(ep).getResultCode(), shadowOf(ep).getResultIntent());
        return main;
    }

    static File[] saved(String prefix) {
        // Returns null when the folder does not exist.
        return new File(Constants.SAVE_PATH).listFiles((d, n) -> n.startsWith(prefix));
    }

    static int[] size(File f) {
        BitmapFactory.Options o = new BitmapFactory.Options();
        // inJustDecodeBounds fills outWidth and outHeight without allocating the bitmap.
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(f.getPath(), o);
        return new int[]{o.outWidth, o.outHeight};
    }

    @Test
    public void longImageStacksPhotosSavesAndViewerSavesACopy() throws IOException {
        // Two photos, 200×100 and 200×300, go to the long-image tile.
        pick(R.id.iv_ctpj, 200, 100, 200, 300);
        JigsawActivity jigsaw = next(JigsawActivity.class);
        LinearLayout stack = jigsaw.findViewById(R.id.img_root);
        // Both photos must be added to the stack before it is measured.
        waitFor(() -> stack.getChildCount() == 2);
        idleFor(100);
        clickText(jigsaw.getWindow().getDecorView(), "拼接");
        idleFor(100);
        assertEquals("拼接成功，请到手机相册查看图片", lastToast());
        File[] longImage = saved("xxxx");
        assertEquals(1, longImage.length);
        int[] s = size(longImage[0]);
        // The saved long image is exactly as tall as the laid-out stack view.
        assertEquals(stack.getHeight(), s[1]);
        // The success dialog's 查看图片 opens the viewer on the saved image.
        clickText(dialogView(), "查看图片");

        ScanViewActivity viewer = next(ScanViewActivity.class);
        assertEquals("1/1", ((TextView) viewer.findViewById(R.id.tv_photos_count)).getText().toString());
        RecyclerView pages = viewer.findViewById(R.id.recyclerView);
        idleFor(100);
        pages.getChildAt(0).performLongClick();
        clickText(dialogView(), "保存");
        idleFor(100);
        assertEquals(viewer.getString(R.string.hint_save), lastToast());
        // Saving from the viewer writes a second file, prefixed IMG_, apart from the xxxx long
        // image.
        assertEquals(1, saved("IMG_").length);
    }

    @Test
    public void albumTakesAtMostTheTilesCount() throws IOException {
        // Twelve values make six 10×10 photos for a tile that accepts at most five.
        HuaweiMainActivity main = pick(R.id.iv_ctpj, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10);
        assertEquals("最多选择5张，已取前5张", lastToast());
        Intent jigsaw = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Only the first five photos are passed on in PUZZLE_FILES.
        assertEquals(5, jigsaw.getParcelableArrayListExtra(Constants.PUZZLE_FILES).size());
    }

    @Test
    public void puzzleOfOnePhotoUsesItTwiceAndSaves() throws IOException {
        // A single 300×300 photo goes to the puzzle tile.
        pick(R.id.ll_joint, 300, 300);
        PuzzleActivity puzzle = next(PuzzleActivity.class);
        clickText(puzzle.getWindow().getDecorView(), "保存");
        idleFor(100);
        assertEquals("拼图已保存到相册", lastToast());
        File[] files = saved("puzzle");
        assertEquals(1, files.length);
        // The saved puzzle is 1080 wide and 540 high, twice as wide as it is high.
        assertEquals(1080, size(files[0])[0]);
        assertEquals(540, size(files[0])[1]);
    }

    @Test
    public void cropTileCutsEveryPhotoToASquare() throws IOException {
        // A wide 400×200 photo and a tall 100×300 photo both have to come out square.
        pick(R.id.iv_tpcj, 400, 200, 100, 300);
        WaterMarkActivity mark = next(WaterMarkActivity.class);
        // The tool screen is WaterMarkActivity, started with 27 under PHOTOS_EDIT_PAGE.
        assertEquals(27, mark.getIntent().getIntExtra(Constants.PHOTOS_EDIT_PAGE, 0));
        click(mark.findViewById(R.id.bt_start));
        idleFor(100);
        File[] files = saved("BATCH_MARK_");
        // One output file per input photo, each prefixed BATCH_MARK_.
        assertEquals(2, files.length);
        for (File f : files) {
            int[] s = size(f);
            assertEquals(s[0], s[1]);
        }
        assertEquals("已处理 2 张图片，请到手机相册查看", lastToast());
        clickText(dialogView(), "查看图片");
        ScanViewActivity viewer = next(ScanViewActivity.class);
        TextView count = viewer.findViewById(R.id.tv_photos_count);
        assertEquals("1/2", count.getText().toString());
        ((RecyclerView) viewer.findViewById(R.id.recyclerView)).smoothScrollToPosition(1);
        // The smooth scroll needs looper time to settle before the counter reads 2/2.
        idleFor(2000);
        assertEquals("2/2", count.getText().toString());
    }

    /**
     * NATIVE graphics mode runs real bitmap decoding, so the text bytes written below fail to
     * decode as an image.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void longImageLeavesAnUnreadablePhotoEmpty() throws IOException {
        // The file has a .png name but holds plain text.
        File bad = new File(RuntimeEnvironment.getApplication().getCacheDir(), "bad.png");
        try (FileOutputStream out = new FileOutputStream(bad)) {
            out.write("not a picture".getBytes());
        }
        ArrayList<Photo> photos = new ArrayList<>();
        // Two Photo entries point to the same unreadable file, and the activity is built directly
        // with them, without going through the album.
        photos.add(new Photo("", bad.getPath(), 0L, 0, 0, 0L, "image/png", 0));
        photos.add(new Photo("", bad.getPath(), 0L, 0, 0, 0L, "image/png", 0));
        JigsawActivity jigsaw = Robolectric.buildActivity(JigsawActivity.class, new Intent()
                .putParcelableArrayListExtra(Constants.PUZZLE_FILES, photos)).setup().get();
        LinearLayout stack = jigsaw.findViewById(R.id.img_root);
        // Both entries still get a child view in the stack even though neither can be decoded.
        waitFor(() -> stack.getChildCount() == 2);
    }
}
