/*
 * As an uncaught exception handler, appends a timestamp, the thread name and the stack trace to
 * crash.log in the app's files directory, then asks ShotApplication to kill the app.
 */
package com.xy.pdxxt.tools;

import android.content.Context;

import com.xy.pdxxt.ShotApplication;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

/**
 * Writes an uncaught exception's stack trace to crash.log in the app's files dir, then ends the app.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private final Context context;

    public CrashHandler(Context context) {
        this.context = context;
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        // The FileWriter opens in append mode, so each crash adds to the same log. An IOException
        // is only printed, and the app is still killed.
        try (PrintWriter writer = new PrintWriter(new FileWriter(new File(context.getFilesDir(), "crash.log"), true))) {
            writer.println(System.currentTimeMillis() + " " + t.getName());
            e.printStackTrace(writer);
        } catch (IOException ioe) {
            ioe.printStackTrace();
        }
        ShotApplication.getInstance().killApp();
    }
}
