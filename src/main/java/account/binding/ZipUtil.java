/*
 * Writes content into a ZipOutputStream owned by the caller, from content URIs, from file paths,
 * or from a file tree walked recursively. Every source ends in copyStreamToZip, which opens an
 * entry through addZipEntry and copies bytes in 2048-byte chunks. These methods only add entries;
 * finishing and closing the zip is left to the caller. The class also holds two click-throttling
 * checks that share the static lastClickTime, and a stack-trace trimmer.
 */
package account.binding;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import app.files.UriFileUtils;

public final class ZipUtil {

    private static final String TAG = "FileZip";
    private static final int BATCH_BUFFER_SIZE = 2048;

    /**
     * The given input stream is closed in every case, including failures, so callers must not
     * reuse it. The zip entry stays open until the next putNextEntry or close.
     */
    public static void copyStreamToZip(InputStream inputStream, String zipEntryName, ZipOutputStream outputStream) throws IOException {
        byte[] buffer = new byte[BATCH_BUFFER_SIZE];
        BufferedInputStream bufferedInputStream = new BufferedInputStream(inputStream, BATCH_BUFFER_SIZE);
        try {
            // If the entry cannot be opened, nothing is copied and the caller sees no error,
            // because the failure is only logged.
            if (addZipEntry(outputStream, zipEntryName)) {
                while (true) {
                    int read = bufferedInputStream.read(buffer, 0, BATCH_BUFFER_SIZE);
                    // read returns -1 at end of stream, and each write copies only the bytes
                    // actually read, at most 2048.
                    if (read == -1) {
                        break;
                    }
                    outputStream.write(buffer, 0, read);
                }
            }
        } finally {
            bufferedInputStream.close();
            inputStream.close();
        }
    }

    /**
     * Returns false instead of throwing, so an entry with a duplicate name, which ZipOutputStream
     * rejects with a ZipException, is skipped with only a log line.
     */
    public static boolean addZipEntry(ZipOutputStream outputStream, String path) {
        try {
            outputStream.putNextEntry(new ZipEntry(path));
            return true;
        } catch (IOException e) {
            Log.e(TAG, "ZipException addNextEntry" + e.getMessage());
            return false;
        }
    }

    /**
     * A null context stops before any work, a null or empty array only logs, and null elements are
     * skipped.
     */
    public static void zipUris(Context context, Uri[] uris, ZipOutputStream zipOutputStream) {
        if (context == null) {
            Log.e(TAG, "zipFiles context is null");
            return;
        }
        if (uris != null && uris.length != 0) {
            // The try wraps the whole loop, so the first URI that fails, for example one the
            // resolver cannot open, stops all later URIs. Entries already written stay in the zip.
            try {
                for (Uri uri : uris) {
                    if (uri != null) {
                        // The entry name is the file name reported for the URI, so a second URI
                        // with the same name is refused by addZipEntry and its bytes are not
                        // copied.
                        String entryName = UriFileUtils.INSTANCE.getFileName(context, uri);
                        copyStreamToZip(context.getContentResolver().openInputStream(uri), entryName, zipOutputStream);
                    }
                }
                return;
            } catch (Exception e) {
                e.printStackTrace();
                Log.e(TAG, "ZipException zipFiles IOException" + e.getMessage());
                return;
            }
        }
        Log.e(TAG, "fileUris is null");
    }

    public static void zipPaths(String[] filePaths, ZipOutputStream zipOutputStream) {
        if (filePaths != null && filePaths.length != 0) {
            try {
                // Missing or unreadable paths are skipped quietly. Each remaining file or folder
                // is stored under its own base name at the zip root.
                for (String path : filePaths) {
                    File file = new File(path);
                    if (file.exists() && file.canRead()) {
                        zipFile(file, file.getName(), zipOutputStream);
                    }
                }
                return;
            } catch (Exception e) {
                e.printStackTrace();
                Log.e(TAG, "ZipException zipFiles IOException" + e.getMessage());
                return;
            }
        }
        Log.e(TAG, "zipFiles filePaths is null.");
    }

    public static void zipFile(File file, String entryName, ZipOutputStream zipOutputStream) throws IOException {
        // Directories recurse and build child entry names as parent/child; for example, folder a
        // holding b.txt yields the entry a/b.txt.
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            // Empty directories still get their own entry
            if (children == null || children.length == 0) {
                // The trailing slash marks the entry as a directory in the zip format.
                addZipEntry(zipOutputStream, entryName + "/");
            }
            if (children != null) {
                for (File child : children) {
                    zipFile(child, entryName + "/" + child.getName(), zipOutputStream);
                }
            }
            return;
        }
        // copyStreamToZip closes this FileInputStream once the copy ends.
        copyStreamToZip(new FileInputStream(file), entryName, zipOutputStream);
    }

    // True when called again within 500 ms of the last accepted click
    public static boolean isRapidClick() {
        long currentTimeMillis = System.currentTimeMillis();
        // Only an accepted click moves lastClickTime, so taps 400 ms apart are accepted at 0, 800
        // and 1600 ms and rejected at 400 and 1200 ms.
        if (currentTimeMillis - lastClickTime <= 500L) {
            return true;
        }
        lastClickTime = currentTimeMillis;
        return false;
    }

    // True when called again within one second; every call resets the timer
    public static boolean isRepeatedTap(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        // Unlike isRapidClick, this moves the timer even on a rapid call, so taps 400 ms apart
        // keep returning true after the first one.
        boolean rapid = currentTimeMillis - lastClickTime <= 1000L;
        lastClickTime = currentTimeMillis;
        return rapid;
    }

    // Keeps the first and last 512 frames of traces longer than 1024 frames
    public StackTraceElement[] trimStackTrace(StackTraceElement[] elements) {
        // For example, a trace of 3000 frames becomes frames 0 to 511 followed by frames 2488 to
        // 2999.
        if (elements.length <= 1024) {
            return elements;
        }
        StackTraceElement[] trimmed = new StackTraceElement[1024];
        System.arraycopy(elements, 0, trimmed, 0, 512);
        System.arraycopy(elements, elements.length - 512, trimmed, 512, 512);
        return trimmed;
    }

    /**
     * Shared by isRapidClick and isRepeatedTap, so a call to either one shifts the other's window.
     * It starts at 0, so the first call is not treated as rapid.
     */
    public static long lastClickTime;
}
