/*
 * Both directory getters choose per call, so results can switch when external storage comes or
 * goes.
 */
package com.pelnemex.common.storage;

import android.content.Context;
import java.io.File;

/** The app's own folders: on external storage when it is there, else internal. */
public class StoragePath {
    public static File getCacheDirectory(Context context) {
        File dir = context.getExternalCacheDir();
        return dir != null ? dir : context.getCacheDir();
    }

    public static File getIndividualFilesDirectory(Context context, String name) {
        File root = context.getExternalFilesDir(null);
        File dir = new File(root != null ? root : context.getFilesDir(), name);
        // Creates the folder and any missing parents; an existing folder is left as is.
        dir.mkdirs();
        return dir;
    }

    public static String getInitStorageLog(Context context) {
        // filesDir here is the external one and prints null when external storage is missing.
        return "cacheDir=" + getCacheDirectory(context) + ", filesDir=" + context.getExternalFilesDir(null);
    }
}
