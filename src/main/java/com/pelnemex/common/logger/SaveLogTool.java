/*
 * Log sink for Logger that may echo each line to logcat and append it to log.txt in a directory.
 */
package com.pelnemex.common.logger;

import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public final class SaveLogTool {
    private final String dir;
    private final boolean print, save;

    public SaveLogTool(String logDir, boolean printLog, boolean saveLog) {
        dir = logDir;
        print = printLog;
        save = saveLog;
    }

    /**
     * Synchronized so lines from different threads do not interleave in the file; each line is
     * prefixed with epoch milliseconds and the tag, and write errors are dropped.
     */
    synchronized void log(int priority, String tag, String msg) {
        if (print) Log.println(priority, tag, msg);
        if (!save || dir == null) return;
        File d = new File(dir);
        d.mkdirs();
        try (FileWriter w = new FileWriter(new File(d, "log.txt"), true)) {
            w.write(System.currentTimeMillis() + " " + tag + ": " + msg + "\n");
        } catch (IOException ignored) {
        }
    }
}
