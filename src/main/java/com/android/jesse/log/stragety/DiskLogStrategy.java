package com.android.jesse.log.stragety;

/**
 * A strategy that writes to files.
 */
public interface DiskLogStrategy extends LogStrategy {

    /**
     * Writes a line describing the app and the device.
     */
    void writeCommonInfo();

    /**
     * The directory the log files are written to.
     */
    String getLogPath();
}
