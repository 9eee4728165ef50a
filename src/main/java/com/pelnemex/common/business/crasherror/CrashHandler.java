/*
 * Singleton installed as the process-wide default uncaught-exception handler by init; setAppType
 * and setBuildDate add context to each log entry.
 */
package com.pelnemex.common.business.crasherror;

import android.content.Context;
import android.util.Log;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.util.Date;

/** Appends an uncaught exception to the crash log, then hands it to the previous handler. */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private static final CrashHandler INSTANCE = new CrashHandler();
    /**
     * The default handler that was set before init; null if there was none.
     */
    private Thread.UncaughtExceptionHandler previous;
    private String appType;
    private String buildDate;
    private String logPath;

    public static CrashHandler getInstance() { return INSTANCE; }

    public void setAppType(String appType) { this.appType = appType; }

    public void setBuildDate(String buildDate) { this.buildDate = buildDate; }

    public void init(Context context, String logPath) {
        this.logPath = logPath;
        // The identity check keeps a repeat init from saving this handler as its own previous one,
        // which would make chaining recurse forever.
        if (Thread.getDefaultUncaughtExceptionHandler() != this) {
            previous = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable e) {
        // Opens the file in append mode so earlier crashes stay; a failure to write is only
        // logged, so chaining still happens afterwards.
        try (PrintWriter out = new PrintWriter(new FileWriter(logPath, true))) {
            out.println(new Date() + " appType=" + appType + " buildDate=" + buildDate + " thread=" + thread.getName());
            e.printStackTrace(out);
        } catch (Exception ex) {
            Log.e("CrashHandler", "write crash log", ex);
        }
        if (previous != null) previous.uncaughtException(thread, e);
    }
}
