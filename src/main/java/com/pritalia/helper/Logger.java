/*
 * Instances come only from getLogger; each keeps one tag for its lifetime and sends error-level
 * messages, with or without a throwable, under that tag.
 */
package com.pritalia.helper;

import android.util.Log;

/**
 * Logs to android.util.Log under the class's simple name.
 */
public class Logger {

    private final String mTag;

    private Logger(String tag) {
        mTag = tag;
    }

    public static Logger getLogger(Class<?> clazz) {
        return new Logger(clazz.getSimpleName());
    }

    public void e(String message) {
        Log.e(mTag, message);
    }

    public void e(String message, Throwable throwable) {
        Log.e(mTag, message, throwable);
    }
}
