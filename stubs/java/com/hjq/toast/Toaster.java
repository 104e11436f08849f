// A small replacement for the Toaster library (com.hjq.toast), written for this build: plain android.widget.Toast.
package com.hjq.toast;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public final class Toaster {

    private static Application application;

    private Toaster() {
    }

    public static void init(Application app) {
        application = app;
    }

    public static void show(CharSequence text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public static void show(int id) {
        show(application.getString(id), Toast.LENGTH_SHORT);
    }

    public static void showLong(CharSequence text) {
        show(text, Toast.LENGTH_LONG);
    }

    public static void showLong(int id) {
        show(application.getString(id), Toast.LENGTH_LONG);
    }

    // Callers may be on any thread; the toast is shown from the main one.
    private static void show(CharSequence text, int duration) {
        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(application, text, duration).show());
    }
}
