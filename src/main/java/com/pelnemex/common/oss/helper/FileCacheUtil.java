package com.pelnemex.common.oss.helper;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.util.UUID;

/** Bytes of a multipart upload kept in a cache file while the SDK uploads from it. */
public final class FileCacheUtil {
    private FileCacheUtil() {}

    /** Writes the bytes to a new file under the cache dir; null when that fails. */
    public static String save2Cache(Context context, byte[] bytes) {
        File file = new File(new File(context.getCacheDir(), "oss"), UUID.randomUUID().toString());
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
            return file.getAbsolutePath();
        } catch (Exception e) {
            return null;
        }
    }

    public static void deleteFile(String path) {
        if (path != null) new File(path).delete();
    }
}
