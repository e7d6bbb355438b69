/*
 * Gives each Robolectric test a process-like reset and a set of user-level helpers. freshProcess
 * resets StandInServer and makes AsyncTask work run on the thread that submits it. It then walks
 * the compiled app classes and nulls every static, non-final field typed as its own declaring
 * class, so such single instances are rebuilt on next use. The helpers start the launcher
 * activity, tap views found by their text, read the latest dialog and toast, and build whichever
 * activity the app asked to start. waitFor and idleFor drive the paused main looper so posted work
 * runs between checks.
 */
package com.fensazo.wsjtds;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fensazo.wsjtds.ui.activity.main.SplashActivity;
import com.gtdev5.geetolsdk.mylibrary.http.StandInServer;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.stream.Stream;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

/**
 * Base of the app's tests: each test starts as a fresh install (the process-wide singletons the
 * app and its SDK keep are cleared, as a new process would have them) and drives the app from its
 * launcher, as a user does.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    @Before
    public void freshProcess() throws Exception {
        StandInServer.reset();
        // Runnable::run executes each AsyncTask's background work immediately on the submitting
        // thread, so no separate executor thread is involved.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // The app.classes system property can point elsewhere. The default target/classes is
        // relative to the working directory, and Files.walk throws if that directory is missing.
        Path classes = Paths.get(System.getProperty("app.classes", "target/classes"));
        try (Stream<Path> files = Files.walk(classes)) {
            for (Path p : (Iterable<Path>) files::iterator) {
                String name = classes.relativize(p).toString();
                // Only top-level classes under the two package roots are reset; nested classes,
                // whose names contain $, are skipped. The path name uses / separators here.
                if (!name.endsWith(".class") || name.contains("$")
                        || !(name.startsWith("com/fensazo") || name.startsWith("com/gtdev5"))) continue;
                // initialize is false, so classes are loaded without running their static
                // initialisers just to list their fields.
                Class<?> c = Class.forName(name.replace('/', '.').replace(".class", ""), false, getClass().getClassLoader());
                for (Field f : c.getDeclaredFields()) {
                    // Matches a static, non-final field whose type is the class itself, for
                    // example a static Foo field in class Foo. Final fields and fields of any
                    // other type keep their values.
                    if (Modifier.isStatic(f.getModifiers()) && !Modifier.isFinal(f.getModifiers()) && f.getType() == c) {
                        f.setAccessible(true);
                        f.set(null, null);
                    }
                }
            }
        }
    }

    /** Runs the main looper and gives the SDK's background requests time, until done holds. */
    protected static void waitFor(BooleanSupplier done) {
        // Up to 300 rounds with a 10 ms real sleep each give background threads roughly three
        // seconds. The check runs after each idle, so results those threads posted to the main
        // looper are handled first.
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt fails the test instead of ending the wait early.
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("timed out");
    }

    protected static void idleFor(long millis) {
        // Advances the paused looper's clock by millis and runs delayed posts that fall due in
        // that span; idle alone runs only work that is already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Taps a view as a user does; idling resets ButterKnife's click debounce. */
    protected static void click(View v) {
        assertNotNull(v);
        // performClick returns false when the view has no click listener, so tapping a view that
        // would ignore the tap fails here.
        assertTrue("not clickable: " + v, v.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void clickText(View root, String text) {
        click(findText(root, text));
    }

    protected static View findText(View v, String text) {
        // Depth-first search where the first match wins. The text must match exactly and the view
        // must be shown, so hidden views with the same label are passed over.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText()) && v.isShown()) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = findText(g.getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    protected static View dialogView() {
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", d);
        return d.getWindow().getDecorView();
    }

    protected static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The next screen the app started, built and shown as the system would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Class<T> expected) {
        // getNextStartedActivity removes the intent from Robolectric's queue, so each start is
        // consumed once and the next call sees the following start.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no screen started", intent);
        if (!expected.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("started " + intent.getComponent().getClassName() + ", not " + expected.getName());
        }
        // Robolectric does not run a started activity by itself. setup takes it through create,
        // start and resume with the app's own intent and makes it visible; the idle then runs the
        // work it posted.
        T a = Robolectric.buildActivity(expected, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    /** The launcher, through the agreement dialog on a first start, to the main screen it opens. */
    protected static <T extends Activity> T startApp(Class<T> home) {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The agreement dialog appears only on a first start, so finding none is not an error.
        Dialog agreement = ShadowDialog.getLatestDialog();
        if (agreement != null && agreement.isShowing()) clickText(agreement.getWindow().getDecorView(), "同意");
        // Each round also advances 100 ms of looper time so timed splash delays can elapse.
        // peekNextStartedActivity leaves the intent queued for next to take.
        waitFor(() -> {
            idleFor(100);
            return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
        });
        return next(home);
    }

    protected static File newestFile(File dir) {
        File[] files = dir.listFiles();
        assertNotNull(dir + " missing", files);
        File best = null;
        // The >= comparison lets a later entry in the listing win a tie on modification time. An
        // empty directory returns null.
        for (File f : files) if (best == null || f.lastModified() >= best.lastModified()) best = f;
        return best;
    }
}
