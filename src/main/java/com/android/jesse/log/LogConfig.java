package com.android.jesse.log;

import android.content.Context;

/**
 * What ALog.init sets up: logcat output, and daily files under the app's files directory kept for
 * maxKeepDaily days (today included, default 7) and within maxLogSizeMb in all (default 100).
 */
public class LogConfig {

    final Context context;
    int maxKeepDaily = 7;
    double maxLogSizeMb = 100;

    public LogConfig(Context context) {
        this.context = context;
    }

    public LogConfig maxKeepDaily(int maxKeepDaily) {
        this.maxKeepDaily = maxKeepDaily;
        return this;
    }

    public LogConfig maxLogSizeMb(double maxLogSizeMb) {
        this.maxLogSizeMb = maxLogSizeMb;
        return this;
    }
}
