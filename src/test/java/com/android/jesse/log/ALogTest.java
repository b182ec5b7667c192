/*
 * Checks that ALog's logd writes into a file named after today's date under filesDir/log. It also
 * checks that initialising with maxKeepDaily(5) removes a day file five days old while keeping the
 * one from four days ago. Both dated files are written before ALog is set up, so they are there
 * when it looks at the directory.
 */
package com.android.jesse.log;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * A plain Application stands in for App, so only the log module runs.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ALogTest {

    @Test
    public void logdWritesTodaysFileAndFilesOlderThanTheKeptDaysAreRemoved() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File dir = new File(context.getFilesDir(), "log");
        dir.mkdirs();
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        Calendar calendar = Calendar.getInstance();
        // 5 days kept: today and the 4 days before it.
        calendar.add(Calendar.DAY_OF_YEAR, -5);
        File tooOld = new File(dir, day.format(calendar.getTime()) + ".log");
        Files.write(tooOld.toPath(), "old line\n".getBytes(StandardCharsets.UTF_8));
        // One day later is four days ago, the oldest day in the five-day window.
        calendar.add(Calendar.DAY_OF_YEAR, 1);
        File oldestKept = new File(dir, day.format(calendar.getTime()) + ".log");
        Files.write(oldestKept.toPath(), "kept line\n".getBytes(StandardCharsets.UTF_8));

        ALog.init(new LogConfig(context).maxKeepDaily(5).maxLogSizeMb(500.0));
        // logd as the app calls it (ALogKtx.kt compiles to the class ALogKtxKt).
        ALogKtxKt.logd(this, "hello from logd");

        File today = new File(dir, day.format(new Date()) + ".log");
        String text = new String(Files.readAllBytes(today.toPath()), StandardCharsets.UTF_8);
        // The line ends with the level D, the tag ALogTest and the message; the file text is the
        // failure message, so a mismatch shows what was written.
        assertTrue(text, text.contains(",D,ALogTest,hello from logd\n"));
        assertFalse(tooOld.exists());
        assertTrue(oldestKept.exists());
    }
}
