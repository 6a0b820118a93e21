package com.welderel.commot.utils;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

/**
 * Writes each uncaught exception's stack trace to files/crash/crash-<time>.log, then hands it to
 * the handler that was installed before (which ends the process as usual).
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private static CrashHandler instance;
    private Thread.UncaughtExceptionHandler previous;
    private Context context;

    public static synchronized CrashHandler getInstance() {
        if (instance == null) {
            instance = new CrashHandler();
        }
        return instance;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        if (current != this) {
            previous = current;
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        File dir = new File(context.getFilesDir(), "crash");
        dir.mkdirs();
        File file = new File(dir, "crash-" + TimeUtils.longToYMDHMS(System.currentTimeMillis()) + ".log");
        try (PrintWriter out = new PrintWriter(new FileWriter(file))) {
            out.println("thread: " + thread.getName());
            ex.printStackTrace(out);
        } catch (IOException e) {
            Log.e("CrashHandler", "cannot write " + file, e);
        }
        if (previous != null) {
            previous.uncaughtException(thread, ex);
        }
    }
}
