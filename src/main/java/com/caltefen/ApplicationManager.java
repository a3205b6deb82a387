package com.caltefen;

import android.app.Application;
import android.graphics.Typeface;

/**
 * The application: reachable from anywhere through getInstance(), and the source of the app's
 * typefaces.
 */
public class ApplicationManager extends Application {

    private static ApplicationManager instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static ApplicationManager getInstance() {
        return instance;
    }

    public Typeface getTypeface() {
        return Typeface.DEFAULT;
    }

    public Typeface getBoldTypeface() {
        return Typeface.DEFAULT_BOLD;
    }
}
