/*
 * Fans each log call out to the printers set up by init: a logcat printer and a disk printer whose
 * lines pass through CsvFormatStrategy into daily files. d, i and e all end in log, which turns a
 * null message into "null" and asks each printer in array order.
 */
package com.android.jesse.log;

import android.util.Log;

import com.android.jesse.log.Printer.AndroidLogPrinter;
import com.android.jesse.log.Printer.DiskLogPrinter;
import com.android.jesse.log.Printer.Printer;
import com.android.jesse.log.stragety.CsvFormatStrategy;
import com.android.jesse.log.stragety.DiskDailyLogStrategy;

/**
 * Hands each line to the printers set up by init, each asked isLoggable first. Before init, lines
 * go nowhere.
 */
public final class ALog {

    /**
     * Replaced whole by init and never changed in place; volatile, so a thread logging while init
     * runs sees either the empty array or the full one.
     */
    private static volatile Printer[] printers = new Printer[0];

    private ALog() {
    }

    public static void init(LogConfig config) {
        DiskDailyLogStrategy daily = DiskDailyLogStrategy.newBuilder()
                .context(config.context.getApplicationContext())
                .maxKeepDaily(config.maxKeepDaily)
                .maxLogSizeMb(config.maxLogSizeMb)
                .build();
        printers = new Printer[]{
                new AndroidLogPrinter(),
                new DiskLogPrinter(CsvFormatStrategy.newBuilder().logStrategy(daily).build())
        };
    }

    public static void d(String tag, String msg) {
        log(Log.DEBUG, tag, msg);
    }

    public static void i(String tag, String msg) {
        log(Log.INFO, tag, msg);
    }

    /**
     * The throwable's stack trace, when there is one, follows msg on the next lines.
     */
    public static void e(String tag, Throwable th, String msg) {
        if (null != th) {
            String trace = Log.getStackTraceString(th);
            // An empty or null msg gives the trace alone, with no blank first line; e.g. e(tag,
            // ex, "") logs just the trace.
            msg = null == msg || msg.isEmpty() ? trace : msg + "\n" + trace;
        }
        log(Log.ERROR, tag, msg);
    }

    private static void log(int priority, String tag, String msg) {
        if (null == msg) {
            msg = "null";
        }
        for (Printer printer : printers) {
            if (printer.isLoggable(priority, tag)) {
                printer.log(priority, tag, msg);
            }
        }
    }
}
