/*
 * Publishes the running Application through a static field set in onCreate, so code without a
 * Context can reach it.
 */
package com;

import android.app.Application;

/**
 * The application; {@code URApplication.Companion.getInstance()} gives the running instance.
 */
public class URApplication extends Application {

    private static URApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static class Companion {

        public static URApplication getInstance() {
            // Returns null until onCreate has run.
            return instance;
        }
    }
}
