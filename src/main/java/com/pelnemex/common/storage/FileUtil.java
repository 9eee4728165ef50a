package com.pelnemex.common.storage;

import java.io.File;

public final class FileUtil {
    private FileUtil() {}

    /** "a/b/c.png" gives "c.png". */
    public static String getNameFromFilepath(String filePath) {
        return filePath == null ? "" : new File(filePath).getName();
    }

    /** "c.tar.png" gives "c.tar"; a name without a dot is returned as it is. */
    public static String getNameFromFilename(String fileName) {
        int dot = fileName.lastIndexOf('.');
        return dot < 0 ? fileName : fileName.substring(0, dot);
    }

    /** "c.png" gives "png"; a name without a dot gives "". */
    public static String getExtFromFilename(String fileName) {
        int dot = fileName.lastIndexOf('.');
        return dot < 0 ? "" : fileName.substring(dot + 1);
    }
}
