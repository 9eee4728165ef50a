package com.pelnemex.common.storage;

import java.io.File;

public class FileUtil {
    public static String makePath(String dir, String name) {
        return new File(dir, name).getPath();
    }

    /** The path itself if free, else "name(n).ext" with the first free n. */
    public static String getNExistsPath(File file) {
        if (!file.exists()) return file.getPath();
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        String base = dot > 0 ? name.substring(0, dot) : name;
        String ext = dot > 0 ? name.substring(dot) : "";
        for (int n = 1; ; n++) {
            File next = new File(file.getParentFile(), base + "(" + n + ")" + ext);
            if (!next.exists()) return next.getPath();
        }
    }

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
