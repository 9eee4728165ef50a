/*
 * Scans one dex or zip file for class names in the ARouter generated routes package and adds them
 * to a set supplied by the caller; the latch is counted down when the scan ends, so a caller can
 * wait for several tasks.
 */
package app.router.scan;

import android.util.Log;

import dalvik.system.DexFile;

import java.util.Enumeration;
import java.util.HashSet;
import java.util.concurrent.CountDownLatch;

public final class DexScanTask implements Runnable {
    public final String dexPath;
    public final HashSet routeNames;
    public final CountDownLatch latch;

    public DexScanTask(String dexPath, HashSet routeNames, CountDownLatch latch) {
        this.dexPath = dexPath;
        this.routeNames = routeNames;
        this.latch = latch;
    }

    @Override
    public final void run() {
        CountDownLatch countDownLatch = this.latch;
        String dexPath = this.dexPath;
        DexFile dexFile = null;
        try {
            // Zip paths are loaded with an optimized output file beside them, so app.zip writes
            // app.zip.tmp; other paths are opened directly as dex files.
            dexFile = dexPath.endsWith(".zip") ? DexFile.loadDex(dexPath, dexPath.concat(".tmp"), 0) : new DexFile(dexPath);
            Enumeration entries = dexFile.entries();
            while (entries.hasMoreElements()) {
                String className = (String) entries.nextElement();
                if (className.startsWith("com.alibaba.android.arouter.routes")) {
                    this.routeNames.add(className);
                }
            }
        } catch (Throwable th) {
            Log.e("ARouter", "Scan map file in dex files made error.", th);
        } finally {
            if (dexFile != null) {
                try {
                    dexFile.close();
                } catch (Throwable ignored) {
                }
            }
            // Counting down in finally releases waiting threads even when the scan failed partway.
            countDownLatch.countDown();
        }
    }
}
