package com.android.jesse.log.stragety;

import android.util.Log;

/**
 * Sends each line to logcat with its priority and tag.
 */
public class PrettyFormatStrategy implements LogStrategy {

    private PrettyFormatStrategy() {
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public void log(int priority, String tag, String message) {
        Log.println(priority, tag, message);
    }

    @Override
    public void flush() {
        // logcat needs no flushing.
    }

    public static class Builder {

        private Builder() {
        }

        public PrettyFormatStrategy build() {
            return new PrettyFormatStrategy();
        }
    }
}
