/*
 * In ALog's setup it sits between DiskLogPrinter and DiskDailyLogStrategy: log puts a local
 * timestamp and a one-letter level in front of tag and message, while writeCommonInfo, flush and
 * getLogPath go straight to the wrapped strategy. The wrapped strategy is chosen once through the
 * Builder and cannot change afterwards; build fails at once rather than leaving a null to be hit
 * on the first line.
 */
package com.android.jesse.log.stragety;

import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Turns each call into one line "time,level,tag,message" (the message as it is, line breaks
 * included) and hands it on to logStrategy, which must be set.
 */
public class CsvFormatStrategy implements DiskLogStrategy {

    /**
     * Formats in the device's default time zone; Locale.US only fixes the digits and symbols.
     */
    private final SimpleDateFormat dateFormat =
            new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);

    private final DiskLogStrategy logStrategy;

    private CsvFormatStrategy(Builder builder) {
        logStrategy = builder.logStrategy;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public synchronized void log(int priority, String tag, String message) {
        // Synchronized: SimpleDateFormat is not thread safe, and lines reach the file in the
        // order of their times.
        String line = dateFormat.format(new Date()) + ',' + level(priority) + ',' + tag + ','
                + message;
        // Nothing is quoted or escaped: time and level hold no commas, so only the first two
        // commas split fields reliably; e.g. tag "Net" and message "a,b" give "<time>,D,Net,a,b".
        logStrategy.log(priority, tag, line);
    }

    @Override
    public void writeCommonInfo() {
        // The line this writes goes through the wrapped strategy's own path, not this class's log,
        // so it gets no time, level and tag prefix from here.
        logStrategy.writeCommonInfo();
    }

    @Override
    public void flush() {
        logStrategy.flush();
    }

    @Override
    public String getLogPath() {
        return logStrategy.getLogPath();
    }

    private static String level(int priority) {
        switch (priority) {
            case Log.VERBOSE:
                return "V";
            case Log.DEBUG:
                return "D";
            case Log.INFO:
                return "I";
            case Log.WARN:
                return "W";
            case Log.ERROR:
                return "E";
            case Log.ASSERT:
                return "A";
            default:
                // Priorities outside the six android.util.Log levels are written as their number,
                // e.g. 9 becomes "9".
                return String.valueOf(priority);
        }
    }

    public static class Builder {

        private DiskLogStrategy logStrategy;

        private Builder() {
        }

        public Builder logStrategy(DiskLogStrategy logStrategy) {
            this.logStrategy = logStrategy;
            return this;
        }

        public CsvFormatStrategy build() {
            if (null == logStrategy) {
                throw new IllegalStateException("logStrategy is not set");
            }
            return new CsvFormatStrategy(this);
        }
    }
}
