package com.android.jesse.log.Printer;

/**
 * One output of ALog. ALog asks isLoggable before handing a line to log.
 */
public interface Printer {

    boolean isLoggable(int priority, String tag);

    void log(int priority, String tag, String message);

    void flush();
}
