/*
 * Static logging front end: each level method passes a priority, tag and text to log, which writes
 * to a SaveLogTool once one is set through init(...).logTool, else straight to logcat. A null tag
 * falls back to the default tag.
 */
package com.pelnemex.common.logger;

import android.util.Log;

public final class Logger {
    private static String defTag = "Logger";
    private static SaveLogTool tool;

    private Logger() {}

    public static Settings init(String tag) {
        // A null tag keeps the previous default, initially "Logger".
        if (tag != null) defTag = tag;
        return new Settings();
    }

    public static final class Settings {
        public Settings logTool(SaveLogTool t) {
            tool = t;
            return this;
        }
    }

    public static void d(Object msg) { log(Log.DEBUG, defTag, msg); }
    public static void d(String tag, Object msg) { log(Log.DEBUG, tag, msg); }
    public static void i(Object msg) { log(Log.INFO, defTag, msg); }
    public static void i(String tag, Object msg) { log(Log.INFO, tag, msg); }
    public static void w(String tag, Object msg) { log(Log.WARN, tag, msg); }
    public static void e(Object msg) { log(Log.ERROR, defTag, msg); }
    public static void e(String tag, Object msg) { log(Log.ERROR, tag, msg); }
    /**
     * Appends the stack trace on a new line under the default tag.
     */
    public static void e(Throwable t, String msg) { log(Log.ERROR, defTag, msg + "\n" + Log.getStackTraceString(t)); }

    private static void log(int priority, String tag, Object msg) {
        String tg = tag == null ? defTag : tag, m = String.valueOf(msg);
        if (tool != null) tool.log(priority, tg, m);
        else Log.println(priority, tg, m);
    }
}
