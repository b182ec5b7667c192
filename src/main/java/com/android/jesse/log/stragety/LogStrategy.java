package com.android.jesse.log.stragety;

/**
 * Where a printer sends its lines.
 */
public interface LogStrategy {

    void log(int priority, String tag, String message);

    void flush();
}
