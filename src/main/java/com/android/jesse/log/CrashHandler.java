/*
 * Becomes the process-wide default uncaught-exception handler once init is called, chaining to
 * whatever default existed at construction. Each uncaught throwable goes first to the optional
 * listener; a true result counts as handled and the previous handler is skipped.
 */
package com.android.jesse.log;

public class CrashHandler implements Thread.UncaughtExceptionHandler {

    public interface HandleExceptionListener {
        boolean onHandleException(Throwable e);
    }

    private final Thread.UncaughtExceptionHandler mDefaultHandler;

    private HandleExceptionListener mHandleExceptionListener;

    public CrashHandler() {
        // Captured here rather than in init, so the chained handler is whichever default was set
        // when this object was built.
        mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
    }

    public void init(HandleExceptionListener listener) {
        mHandleExceptionListener = listener;
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        if (null != mHandleExceptionListener &&
                mHandleExceptionListener.onHandleException(throwable)) {
            return;
        }
        if (mDefaultHandler != null) {
            mDefaultHandler.uncaughtException(thread, throwable);
        }
    }
}
