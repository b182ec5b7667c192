/*
 * Sends log lines, flushes, common-info writes and log-path lookups straight to a DiskLogStrategy,
 * acting as both a printer and a disk strategy. The Context constructor builds that strategy as a
 * CSV formatter wrapped around a daily disk strategy configured with the given encryptor.
 */
package com.android.jesse.log.Printer;

import android.content.Context;
import android.util.Log;

import com.android.jesse.log.encrypt.LogEncrypt;
import com.android.jesse.log.stragety.CsvFormatStrategy;
import com.android.jesse.log.stragety.DiskDailyLogStrategy;
import com.android.jesse.log.stragety.DiskLogStrategy;

public class DiskLogPrinter implements DiskLogStrategy, Printer {

    private DiskLogStrategy formatStrategy;

    public DiskLogPrinter(DiskLogStrategy formatStrategy) {
        this.formatStrategy = formatStrategy;
    }

    public DiskLogPrinter(Context context, LogEncrypt encrypt) {
        // Only the application context reaches the daily strategy, so a passed Activity is not
        // handed on.
        formatStrategy = CsvFormatStrategy.newBuilder()
                .logStrategy(DiskDailyLogStrategy.newBuilder().setLogEncrypt(encrypt)
                        .context(context.getApplicationContext()).build()).build();
    }

    @Override
    public boolean isLoggable(int priority, String tag) {
        // Log.DEBUG is 3 and Log.VERBOSE is 2, so VERBOSE lines are the only ones rejected here.
        return priority >= Log.DEBUG;
    }

    @Override
    public void log(int priority, String tag, String message) {
        formatStrategy.log(priority, tag, message);
    }

    @Override
    public void writeCommonInfo() {
        formatStrategy.writeCommonInfo();
    }

    @Override
    public void flush() {
        formatStrategy.flush();
    }

    @Override
    public String getLogPath() {
        return formatStrategy.getLogPath();
    }
}
