/*
 * Forwards every log and flush call straight to a LogStrategy, by default a PrettyFormatStrategy
 * built with its builder defaults; isLoggable accepts every priority and tag, so this printer
 * filters nothing itself.
 */
package com.android.jesse.log.Printer;

import com.android.jesse.log.stragety.LogStrategy;
import com.android.jesse.log.stragety.PrettyFormatStrategy;

public class AndroidLogPrinter implements Printer {

    private final LogStrategy formatStrategy;

    public AndroidLogPrinter() {
        formatStrategy = PrettyFormatStrategy.newBuilder().build();
    }

    public AndroidLogPrinter(LogStrategy formatStrategy) {
        this.formatStrategy = formatStrategy;
    }

    @Override
    public boolean isLoggable(int priority, String tag) {
        return true;
    }

    @Override
    public void flush() {
        formatStrategy.flush();
    }

    @Override
    public void log(int priority, String tag, String message) {
        formatStrategy.log(priority, tag, message);
    }
}
