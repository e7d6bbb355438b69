/*
 * main runs the nested Launch test through JUnit, prints each failure's trace, and exits with 0 on
 * success or 1 otherwise. Launch finds the launcher activity by querying the package manager
 * instead of naming a class. It builds that activity with Robolectric's native graphics and passes
 * each screen to show, which prints the visible view tree and saves a PNG. If an agreement dialog
 * is showing, Launch taps it. It then polls for the activity the splash starts and builds that
 * activity from its intent.
 */
package com.fensazo.wsjtds;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app as its users do, outside the test suite (mvn -Prun test): the manifest's
 * MAIN/LAUNCHER activity, with its agreement dialog on a first start (view trees printed, written to
 * target/splash.png and target/agreement.png); then taps "同意" as a user would and shows the
 * main screen that opens (view tree printed, written to target/run.png).
 */
public final class RunApp {
    public static void main(String[] args) {
        // JUnitCore lets a plain main method run Launch under the Robolectric runner named on it.
        Result r = new JUnitCore().run(Launch.class);
        for (Failure f : r.getFailures()) System.err.println(f.getTrace());
        // The exit code lets a build step tell success from failure.
        System.exit(r.wasSuccessful() ? 0 : 1);
    }

    /**
     * NATIVE graphics mode makes root.draw render real pixels into the bitmaps that show saves.
     */
    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Launch {
        @Test
        public void launch() throws Exception {
            Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(RuntimeEnvironment.getApplication().getPackageName());
            List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager()
                    .queryIntentActivities(main, 0);
            // An empty result means no activity in this package declares MAIN with LAUNCHER. When
            // several match, the first one is used.
            if (found.isEmpty()) throw new IllegalStateException("no LAUNCHER activity in manifest");
            Class<? extends Activity> cls =
                    Class.forName(found.get(0).activityInfo.name).asSubclass(Activity.class);
            System.out.println("Launching " + cls.getName());
            Activity splash = Robolectric.buildActivity(cls).setup().get();
            // Lets timed startup work on the splash run before its screen is captured.
            idle(500);
            show(splash.getWindow().getDecorView(), "target/splash.png");
            Dialog dialog = ShadowDialog.getLatestDialog();
            // The dialog is printed, saved and tapped only when one is showing, as on a first
            // start.
            if (dialog != null && dialog.isShowing()) {
                System.out.println("Dialog:");
                show(dialog.getWindow().getDecorView(), "target/agreement.png");
                View agree = find(dialog.getWindow().getDecorView(), "同意");
                if (agree == null) throw new IllegalStateException("no 同意 in the agreement dialog");
                agree.performClick();
            }
            Intent next = null;
            // Polls up to 100 times. Each round sleeps 20 ms of real time and idles 100 ms of
            // looper time, for about two real seconds and ten looper seconds in all.
            for (int i = 0; i < 100 && next == null; i++) {
                idle(100);
                next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            if (next == null) throw new IllegalStateException("the splash opened no screen");
            System.out.println("Opened " + next.getComponent().getClassName());
            // Built from the started intent, so the new screen receives the extras the splash put
            // on it.
            Activity home = Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            idle(500);
            show(home.getWindow().getDecorView(), "target/run.png");
        }

        private static void idle(long millis) throws InterruptedException {
            // The short real sleep gives background threads time to post their results before
            // looper time is advanced.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        }

        private static void show(View root, String png) throws Exception {
            dump(root, "");
            // Size comes from the last layout pass; a view that was never laid out has zero size,
            // and createBitmap rejects zero dimensions.
            Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bmp));
            try (FileOutputStream out = new FileOutputStream(png)) {
                // PNG is lossless, so the quality value 100 has no effect on the output.
                bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Wrote " + png);
        }

        private static View find(View v, String text) {
            // Unlike findText in AppTestBase, this search does not require the view to be shown.
            if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
            if (v instanceof ViewGroup) {
                ViewGroup g = (ViewGroup) v;
                for (int i = 0; i < g.getChildCount(); i++) {
                    View f = find(g.getChildAt(i), text);
                    if (f != null) return f;
                }
            }
            return null;
        }

        private static void dump(View v, String indent) {
            // Views that are not VISIBLE are skipped along with all their children. Each level of
            // depth adds two spaces of indent.
            if (v.getVisibility() != View.VISIBLE) return;
            String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
            System.out.println(indent + v.getClass().getSimpleName() + text);
            if (v instanceof ViewGroup) {
                ViewGroup g = (ViewGroup) v;
                for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), indent + "  ");
            }
        }
    }
}
