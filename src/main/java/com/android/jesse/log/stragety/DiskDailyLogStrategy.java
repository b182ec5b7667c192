package com.android.jesse.log.stragety;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import com.android.jesse.log.encrypt.LogEncrypt;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Writes each line to one file per day, filesDir/log/yyyy-MM-dd.log, appending and unbuffered
 * (a line is in the file as soon as log returns).
 *
 * On the first line of a day, files dated before the last maxKeepDaily days (today included) are
 * deleted. Before each line, if the daily files would grow past maxLogSizeMb, the oldest files
 * other than today's are deleted; if today's file alone fills the limit, the line is dropped.
 * Other files in the directory are left alone.
 */
public class DiskDailyLogStrategy implements DiskLogStrategy {

    private static final String TAG = "DiskDailyLogStrategy";

    private static final Pattern DAILY_FILE = Pattern.compile("\\d{4}-\\d{2}-\\d{2}\\.log");

    private final SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

    private final Context context;
    private final LogEncrypt logEncrypt;
    private final File logDir;
    private final int maxKeepDaily;
    private final long maxLogBytes;

    // The day of the open file, null before the first line.
    private String currentDay;
    private FileOutputStream out;
    // Bytes in all daily files, counted at the last cleanup and kept up to date since.
    private long totalBytes;

    private DiskDailyLogStrategy(Builder builder) {
        context = builder.context;
        logEncrypt = builder.logEncrypt;
        logDir = new File(context.getFilesDir(), "log");
        maxKeepDaily = Math.max(1, builder.maxKeepDaily);
        maxLogBytes = (long) (builder.maxLogSizeMb * 1024 * 1024);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public synchronized void log(int priority, String tag, String message) {
        String day = dayFormat.format(new Date());
        if (!day.equals(currentDay)) {
            close();
            currentDay = day;
            removeOldFiles();
        }
        String text = (null == logEncrypt ? message : logEncrypt.encrypt(message)) + "\n";
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        if (totalBytes + bytes.length > maxLogBytes && !makeRoom(bytes.length)) {
            return;
        }
        try {
            if (null == out) {
                logDir.mkdirs();
                out = new FileOutputStream(new File(logDir, day + ".log"), true);
            }
            out.write(bytes);
            totalBytes += bytes.length;
        } catch (IOException e) {
            Log.w(TAG, "cannot write " + new File(logDir, day + ".log"), e);
            close();
        }
    }

    @Override
    public void writeCommonInfo() {
        String version = "";
        try {
            version = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException ignored) {
            // Left empty.
        }
        log(Log.INFO, TAG, "app " + context.getPackageName() + " " + version
                + ", Android " + Build.VERSION.RELEASE + " (SDK " + Build.VERSION.SDK_INT + "), "
                + Build.MANUFACTURER + " " + Build.MODEL);
    }

    @Override
    public synchronized void flush() {
        try {
            if (null != out) {
                out.flush();
            }
        } catch (IOException e) {
            Log.w(TAG, "flush failed", e);
        }
    }

    @Override
    public String getLogPath() {
        return logDir.getAbsolutePath();
    }

    private void close() {
        if (null != out) {
            try {
                out.close();
            } catch (IOException ignored) {
                // Nothing left to do with it.
            }
            out = null;
        }
    }

    /**
     * Deletes the daily files dated before the kept days and counts the bytes of the rest.
     */
    private void removeOldFiles() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR, 1 - maxKeepDaily);
        // "yyyy-MM-dd" names sort in date order, so names compare as dates.
        String oldestKept = dayFormat.format(calendar.getTime()) + ".log";
        totalBytes = 0;
        for (File file : dailyFiles()) {
            if (file.getName().compareTo(oldestKept) < 0) {
                file.delete();
            } else {
                totalBytes += file.length();
            }
        }
    }

    /**
     * Deletes the oldest daily files, never today's, until needed more bytes fit under the limit.
     * Returns whether they fit.
     */
    private boolean makeRoom(long needed) {
        String today = currentDay + ".log";
        File[] files = dailyFiles();
        long total = 0;
        for (File file : files) {
            total += file.length();
        }
        for (int i = 0; i < files.length && total + needed > maxLogBytes; i++) {
            long length = files[i].length();
            if (!files[i].getName().equals(today) && files[i].delete()) {
                total -= length;
            }
        }
        totalBytes = total;
        return total + needed <= maxLogBytes;
    }

    /**
     * The daily files in the log directory, oldest first.
     */
    private File[] dailyFiles() {
        File[] files = logDir.listFiles(file -> DAILY_FILE.matcher(file.getName()).matches());
        if (null == files) {
            return new File[0];
        }
        Arrays.sort(files);
        return files;
    }

    public static class Builder {

        private Context context;
        private LogEncrypt logEncrypt;
        private int maxKeepDaily = 7;
        private double maxLogSizeMb = 100;

        private Builder() {
        }

        /**
         * Null (the default) writes lines as they are.
         */
        public Builder setLogEncrypt(LogEncrypt logEncrypt) {
            this.logEncrypt = logEncrypt;
            return this;
        }

        public Builder context(Context context) {
            this.context = context;
            return this;
        }

        /**
         * Days of files kept, today included (default 7).
         */
        public Builder maxKeepDaily(int maxKeepDaily) {
            this.maxKeepDaily = maxKeepDaily;
            return this;
        }

        /**
         * Limit on the size of all daily files together (default 100).
         */
        public Builder maxLogSizeMb(double maxLogSizeMb) {
            this.maxLogSizeMb = maxLogSizeMb;
            return this;
        }

        public DiskDailyLogStrategy build() {
            if (null == context) {
                throw new IllegalStateException("context is not set");
            }
            return new DiskDailyLogStrategy(this);
        }
    }
}
