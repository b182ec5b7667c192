/*
 * Plays a scripted session against the app inside one Robolectric test. start() restores the saved
 * data and opens LaunchActivity. For each step line it calls run() to act on the top window,
 * settle() to handle activity starts and finishes in place of the system, and show() to report the
 * result. The fields stack, callers and requestCodes together form one activity stack: entry i of
 * each list describes the same activity, and the last entry is the one on top. find(), topRoot()
 * and collect() let run() and show() see only the topmost window: a showing dialog of the top
 * activity, otherwise that activity.
 */
package com.zenmerel.zenmerel;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.zenmerel.zenmerel.main.LaunchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowActivity;


import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileVisitResult;
import java.nio.file.Files;
import java.nio.file.NoSuchFileException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.SimpleFileVisitor;
import java.nio.file.StandardCopyOption;
import java.nio.file.attribute.BasicFileAttributes;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The start: runs the app as a phone would, under Robolectric, from the launcher activity, and
 * follows the user steps in target/start-steps.txt (written by ./start). After each step it
 * prints the screen on top with its texts and saves target/start-N.png. The app's data dir is
 * kept in target/start-data between starts. Not a test: surefire skips it unless named.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class StartApp {
    /**
     * The steps file, the screenshots and the saved data all sit under target/ of the JVM's
     * working directory.
     */
    private static final Path TARGET = Paths.get(System.getProperty("user.dir"), "target");
    private static final Path SAVED = TARGET.resolve("start-data");
    /**
     * Kept index-aligned with callers and requestCodes. Every push and pop in start() and settle()
     * changes all three lists, and the last element is the activity on top.
     */
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /**
     * The intent each activity was started with, or null for the launcher. settle() passes it to
     * receiveResult() when that activity finishes.
     */
    private final List<Intent> callers = new ArrayList<>();
    /**
     * The request code of a start for result, or -1 for a plain start. A result is delivered to
     * the activity below only for entries of 0 or more.
     */
    private final List<Integer> requestCodes = new ArrayList<>();
    /**
     * The toast count seen at the last show(), so a toast is printed for the step that raised it
     * and not again afterwards.
     */
    private int toasts;

    @Test
    public void start() throws Exception {
        // Robolectric's temporary directory for this run. The saved tree is copied in before any
        // activity is built, so the app's first reads already see the previous session. On a first
        // run SAVED does not exist and the app starts empty.
        Path dataDir = RuntimeEnvironment.getTempDirectory().createIfNotExists("com.zenmerel.zenmerel-dataDir");
        if (Files.isDirectory(SAVED)) copy(SAVED, dataDir);
        // Set before Stands.startStandIns() runs, naming a state file under target/ next to the
        // other outputs.
        System.setProperty("stub.state", TARGET.resolve("start-api-state.json").toString());
        Stands.startStandIns();
        // The launcher is pushed with a null caller and request code -1, so when it finishes no
        // result goes to anything below it.
        stack.add(Robolectric.buildActivity(LaunchActivity.class).setup());
        callers.add(null);
        requestCodes.add(-1);
        // Settling before the first screen lets an activity started by the launcher during setup
        // already be on top in start-0.
        settle();
        // Screen numbers start with the start screen as 0, and each non-blank step takes the next
        // number. For example, the third non-blank line of the file produces start-3.png. show()
        // is given the line as written, before trimming.
        int n = 0;
        show(n++, "start");
        for (String step : Files.readAllLines(TARGET.resolve("start-steps.txt"), StandardCharsets.UTF_8)) {
            if (step.isBlank()) continue;
            run(step.trim());
            settle();
            show(n++, step);
        }
        // The old copy is removed first so files the app deleted this session do not return next
        // time. If a step throws, neither line runs and SAVED keeps the previous session.
        delete(SAVED);
        copy(dataDir, SAVED);
        Stands.stop();
    }

    private void run(String step) {
        // Everything after the first space is the argument, spaces included. "tap Sign in" gives
        // "Sign in", and "back" gives an empty string.
        String arg = step.contains(" ") ? step.substring(step.indexOf(' ') + 1) : "";
        if (step.startsWith("tap ")) {
            View v = find(arg);
            // When the matched view shows styled text, the first link whose covered text contains
            // the argument is clicked by calling its span's onClick directly, instead of clicking
            // the whole view.
            if (v instanceof TextView && ((TextView) v).getText() instanceof Spanned) {
                Spanned text = (Spanned) ((TextView) v).getText();
                for (ClickableSpan span : text.getSpans(0, text.length(), ClickableSpan.class)) {
                    if (text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString().contains(arg)) {
                        span.onClick(v); // a tap on that link of the text
                        idle(50);
                        return;
                    }
                }
            }
            // Climbs from a label to the nearest ancestor that handles clicks. It stops at a view
            // with a listener or marked clickable, at a direct child of an AdapterView, or at the
            // root, whose parent is not a View. The loop only moves to View parents, so v is null
            // only when find() matched nothing.
            while (v != null && !v.hasOnClickListeners() && !(v.getParent() instanceof android.widget.AdapterView)
                    && v.getParent() instanceof View && !v.isClickable()) {
                v = (View) v.getParent();
            }
            if (v == null) throw new AssertionError("no view " + arg);
            v.performClick();
            idle(50);
        } else if (step.startsWith("type ")) {
            // The limit of 2 splits at the first '=' only, so "type et_phone=a=b" types "a=b". A
            // step with no '=' leaves a single element.
            String[] kv = arg.split("=", 2);
            List<View> shown = new ArrayList<>();
            collect(topRoot(), shown);
            // No name: the first field shown on top (a dialog's field may have no id).
            View v = kv[0].isEmpty() ? shown.stream().filter(f -> f instanceof EditText).findFirst().orElse(null) : find(kv[0]);
            if (!(v instanceof EditText)) throw new AssertionError("no field " + kv[0]);
            // Focus moves to the field first, as a tap would. The whole text is then replaced, not
            // appended to.
            v.requestFocus();
            ((EditText) v).setText(kv[1]);
            idle(50);
        } else if (step.equals("back")) {
            // A dialog over the top activity gets the back press instead of the activity. With no
            // activity left, the step only idles.
            Dialog d = topDialog();
            if (d != null) d.onBackPressed();
            else if (top() != null) top().onBackPressed();
            idle(50);
        } else if (step.startsWith("wait ")) {
            // Waits in chunks of at most 100 ms, with a settle() after each, so an activity
            // started partway through is pushed before the wait ends. For example, "wait 250"
            // idles 100, 100 and then 50. A non-numeric argument fails in parseLong.
            for (long t = Long.parseLong(arg); t > 0; t -= 100) {
                idle(Math.min(100, t));
                settle();
            }
        } else {
            throw new AssertionError("unknown step: " + step + " (tap X, type ID=TEXT, back, wait MS)");
        }
    }

    /**
     * The system's part: starts the activities that the app asked for, ends the finished ones
     * and hands their results back to the activity below.
     */
    private void settle() {
        // Repeats until a pass changes nothing. Each pass pushes at most one newly started
        // activity, pops every finishing one, and then idles, which can start or finish more.
        for (boolean changed = true; changed; ) {
            changed = false;
            ShadowActivity.IntentForResult next = top() == null ? null : shadowOf(top()).getNextStartedActivityForResult();
            // Robolectric records a start in two lists: take it from both.
            Intent other = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // When both lists return a start, the for-result entry is used so that its request
            // code is kept.
            Intent started = next != null ? next.intent : other;
            if (started != null) {
                changed = true;
                // An intent without a component names no class to build here, so it is only
                // printed.
                if (started.getComponent() == null) {
                    System.out.println("(outside the app: " + started + ")");
                } else {
                    // The covered activity is paused and stopped before the new one is set up, so
                    // only the new one ends up resumed.
                    if (top() != null) stack.get(stack.size() - 1).pause().stop();
                    try {
                        @SuppressWarnings("unchecked")
                        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(started.getComponent().getClassName());
                        // Passing the started intent makes it the new activity's getIntent(), so
                        // the extras arrive as the app sent them.
                        stack.add(Robolectric.buildActivity(cls, started).setup());
                        callers.add(started);
                        requestCodes.add(next != null ? next.requestCode : -1);
                    } catch (ClassNotFoundException e) {
                        throw new AssertionError(e);
                    }
                }
            }
            // Walking from the top down keeps the indexes of entries not yet visited valid while
            // entries are removed.
            for (int i = stack.size() - 1; i >= 0; i--) {
                Activity a = stack.get(i).get();
                if (!a.isFinishing()) continue;
                changed = true;
                // Read before the removal, while i still indexes the old top.
                boolean wasTop = i == stack.size() - 1;
                ActivityController<? extends Activity> c = stack.remove(i);
                Intent intent = callers.remove(i);
                int requestCode = requestCodes.remove(i);
                c.pause().stop().destroy();
                // Only losing the top brings the activity below back; a finishing activity lower
                // down is destroyed without resuming anything. A result is delivered only for a
                // start made with a request code, and the caller intent identifies which recorded
                // request it answers.
                if (wasTop && !stack.isEmpty()) {
                    Activity below = top();
                    if (requestCode >= 0) {
                        shadowOf(below).receiveResult(intent, shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
                    }
                    stack.get(stack.size() - 1).restart().resume();
                }
            }
            // With 0, the chunk loop in idle() does not run, so this only drains tasks already due
            // on the main looper without moving its clock.
            idle(0);
        }
    }

    /** The latest dialog that shows over the top activity. */
    private Dialog topDialog() {
        // Only the most recent dialog is checked, so an older dialog that is still showing is not
        // found.
        Dialog d = ShadowDialog.getLatestDialog();
        if (d == null || !d.isShowing()) return null;
        Context c = d.getContext();
        while (c instanceof ContextWrapper && !(c instanceof Activity)) c = ((ContextWrapper) c).getBaseContext();
        return c == top() ? d : null;
    }

    /**
     * Null once every activity has finished, which show() reports as the app having closed.
     */
    private Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** Advances the main looper and lets the background threads (network, disk) run alongside. */
    static void idle(long ms) {
        // Each chunk of up to 50 ms sleeps 20 ms of real time so background threads can progress,
        // then moves the looper clock forward. For example, idle(120) advances 50, 50 and 20, then
        // runs whatever is due.
        for (long t = 0; t < ms; t += 50) {
            SystemClock.sleep(0);
            try { Thread.sleep(20); } catch (InterruptedException ignored) { }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(50, ms - t)));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A view by its id name, else the shown view whose text equals (then contains) it. */
    private View find(String key) {
        View root = topRoot();
        // getIdentifier returns 0 when the app has no id of that name, and text matching then
        // takes over. Lookup by id does not check visibility, unlike the text search over
        // collect()'s shown views.
        int id = root.getResources().getIdentifier(key, "id", RuntimeEnvironment.getApplication().getPackageName());
        if (id != 0) {
            View v = root.findViewById(id);
            if (v != null) return v;
        }
        List<View> all = new ArrayList<>();
        collect(root, all);
        // Exact matches are tried on every shown view before any partial match. So "OK" picks a
        // view reading exactly "OK" over one that merely contains it, and within each pass the
        // first view in layout order wins.
        for (View v : all) if (v instanceof TextView && key.contentEquals(((TextView) v).getText())) return v;
        for (View v : all) if (v instanceof TextView && ((TextView) v).getText().toString().contains(key)) return v;
        return null;
    }

    /**
     * Pre-order walk that stops at any view not shown, so nothing inside a hidden container is
     * collected and parents come before their children.
     */
    private static void collect(View v, List<View> out) {
        if (!v.isShown()) return;
        out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /** The window on top: the latest shown dialog, else the resumed activity. */
    private View topRoot() {
        Dialog d = topDialog();
        if (d != null) return d.getWindow().getDecorView();
        Activity a = top();
        return a == null ? null : a.getWindow().getDecorView();
    }

    private void show(int n, String step) throws Exception {
        Activity a = top();
        Dialog d = topDialog();
        StringBuilder sb = new StringBuilder("== step " + n + ": " + step + "\n");
        sb.append("activity: ").append(a == null ? "(none: the app has closed)" : a.getClass().getName()).append('\n');
        if (d != null) sb.append("dialog: ").append(d.getClass().getName()).append('\n');
        View root = topRoot();
        // A null root means no activity is left, so only the header is printed.
        if (root == null) {
            System.out.println(sb);
            return;
        }
        List<View> all = new ArrayList<>();
        collect(root, all);
        sb.append("texts:");
        for (View v : all) {
            if (v instanceof WebView) sb.append(" [page: ").append(shadowOf((WebView) v).getLastLoadedUrl()).append(']');
            // Empty texts are skipped and line breaks become spaces, which keeps each step's texts
            // on one printed line.
            if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
                sb.append(" [").append(((TextView) v).getText().toString().replace('\n', ' ')).append(']');
            }
        }
        String toast = ShadowToast.getTextOfLatestToast();
        // Only a toast raised since the previous screen is printed; if several appeared, only the
        // latest text is shown.
        if (toast != null && ShadowToast.shownToastCount() > toasts) sb.append("\ntoast: ").append(toast);
        toasts = ShadowToast.shownToastCount();
        System.out.println(sb);
        // A window not yet laid out has zero size, which Bitmap.createBitmap rejects, so the
        // screenshot is skipped.
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // A screenshot with the same step number overwrites the file from an earlier session.
            File png = TARGET.resolve("start-" + n + ".png").toFile();
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screen: " + png);
        }
    }

    /** Copies a tree; a file that the app's threads remove meanwhile (a cache's temp file) is left out. */
    private static void copy(Path from, Path to) throws Exception {
        // Directories are created before their files are visited, so each copied file has its
        // parent in place. REPLACE_EXISTING lets the saved tree overwrite what the target already
        // holds.
        Files.walkFileTree(from, new SimpleFileVisitor<>() {
            @Override
            public FileVisitResult preVisitDirectory(Path dir, BasicFileAttributes attrs) throws IOException {
                Files.createDirectories(to.resolve(from.relativize(dir).toString()));
                return FileVisitResult.CONTINUE;
            }

            @Override
            public FileVisitResult visitFile(Path file, BasicFileAttributes attrs) throws IOException {
                try {
                    Files.copy(file, to.resolve(from.relativize(file).toString()), StandardCopyOption.REPLACE_EXISTING);
                } catch (NoSuchFileException gone) {
                    // removed since it was listed
                }
                return FileVisitResult.CONTINUE;
            }

            @Override
            public FileVisitResult visitFileFailed(Path file, IOException e) throws IOException {
                // A file listed but gone before it could be read is skipped the same way. Any
                // other I/O error aborts the walk and with it the save.
                if (e instanceof NoSuchFileException) return FileVisitResult.CONTINUE;
                throw e;
            }
        });
    }

    private static void delete(Path dir) throws Exception {
        if (!Files.exists(dir)) return;
        try (var files = Files.walk(dir)) {
            // Reverse path order puts each entry before its parent directory, because a child path
            // sorts after the path it extends. Each directory is therefore already empty when it
            // is deleted.
            files.sorted(java.util.Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
        }
    }
}
