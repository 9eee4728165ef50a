/*
 * Static helpers for app storage. Loading the class resolves four directory paths once from the
 * application context, so CommonBusinessApplication must have a context before the first use of
 * any member. The other helpers read the _data column behind a content Uri, match Uri authorities
 * against known document providers, copy a file into a directory, delete entries by age and create
 * writable directories.
 */
package com.pelnemex.common.business.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.pelnemex.common.business.CommonBusinessApplication;
import com.pelnemex.common.storage.FileUtil;
import com.pelnemex.common.storage.StoragePath;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class AppStorageUtil { public static final String TAG = "AppStorageUtil";

  /**
   * The directory paths are public and non-final, so any caller can reassign them after the static
   * initialiser sets them.
   */
  public static String CACHE_DIR;

  public static String LOG_DIR;

  public static String CONFIG_DIR;

  public static String PORTRAIT_DIR;

  static {
    initSandbox();
  }

  private static void initSandbox() {
    CACHE_DIR = StoragePath.getCacheDirectory(CommonBusinessApplication.getContext()).getAbsolutePath();
    // The log, config and portrait paths are subdirectories named "Logs", "Config" and "Portrait",
    // resolved through StoragePath.
    LOG_DIR = StoragePath.getIndividualFilesDirectory(CommonBusinessApplication.getContext(), "Logs").getAbsolutePath();
    CONFIG_DIR = StoragePath.getIndividualFilesDirectory(CommonBusinessApplication.getContext(), "Config").getAbsolutePath();
    PORTRAIT_DIR = StoragePath.getIndividualFilesDirectory(CommonBusinessApplication.getContext(), "Portrait").getAbsolutePath();
  }

  /**
   * Returns true whatever the device's API level.
   */
  public static boolean isGE21() { return true; }

  /**
   * Projects only the _data column and returns its value from the first row, or null when the
   * cursor is null or empty. The finally block closes the cursor even when getColumnIndexOrThrow
   * throws because the provider lacks the column.
   */
  public static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
    Cursor cursor = null;
    String column = "_data";
    String[] projection = { column };
    try {
      cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
      if (cursor != null && cursor.moveToFirst()) {
        int columnIndex = cursor.getColumnIndexOrThrow(column);
        return cursor.getString(columnIndex);
      }
    } finally {
      if (cursor != null)
        cursor.close();
    }
    return null;
  }

  /**
   * Copies a regular file into the directory dirPath, creating that directory if needed. It
   * returns the new file's path, or null if the source is missing or is a directory, if mkdirs or
   * createNewFile fails, or on an I/O error.
   */
  public static String copyFile(String path, String dirPath) { File file = new File(path);
    if (file.exists() && !file.isDirectory()) {
      FileInputStream fileInputStream = null;
      FileOutputStream fileOutputStream = null;
      try {
        // The input stream opens before the directory checks, so the early null returns still
        // close it in finally.
        fileInputStream = new FileInputStream(file);
        File dir = new File(dirPath);
        if (!dir.exists()) {
          boolean madeDirs = dir.mkdirs();
          if (!madeDirs)
            return null;
        }
        // The target keeps the source file's name, passed through getNExistsPath; if createNewFile
        // then finds a file already at that path, the copy returns null.
        path = FileUtil.makePath(dirPath, file.getName());
        path = FileUtil.getNExistsPath(new File(path));
        File newFile = new File(path);
        boolean created = newFile.createNewFile();
        if (!created)
          return null;
        fileOutputStream = new FileOutputStream(newFile);
        // Copies in 102400-byte chunks: a 250000-byte file reads 102400, 102400 and 45200 bytes,
        // then -1 ends the loop.
        byte[] buffer = new byte[102400];
        while (true) {
          int count = fileInputStream.read(buffer, 0, 102400);
          if (count == -1)
            break;
          fileOutputStream.write(buffer, 0, count);
        }
        // Returning here still runs the finally block, which closes both streams.
        return path;
      } catch (FileNotFoundException fileNotFoundException) {
        fileNotFoundException.printStackTrace();
      } catch (IOException iOException) {
        iOException.printStackTrace();
      } finally {
        try {
          if (fileInputStream != null)
            fileInputStream.close();
          if (fileOutputStream != null)
            fileOutputStream.close();
        } catch (IOException iOException) {
          iOException.printStackTrace();
        }
      }
    }
    return null; }

  /**
   * The authority is compared by calling equals on the constant, so a Uri with no authority gives
   * false.
   */
  public static boolean isMediaDocument(Uri uri) { return "com.android.providers.media.documents".equals(uri.getAuthority()); }
  public static boolean isExternalStorageDocument(Uri uri) {
    return "com.android.externalstorage.documents".equals(uri.getAuthority());
  }
  public static boolean isDownloadsDocument(Uri uri) { return "com.android.providers.downloads.documents".equals(uri.getAuthority()); }
  public static boolean isGooglePhotosUri(Uri uri) { return "com.google.android.apps.photos.content".equals(uri.getAuthority()); }

  /**
   * Recursively deletes entries older than maxAgeMillis, judged by lastModified.
   * Children go first so that a directory can be empty when it is checked. The result reflects
   * only fileOrDir itself, because the children's results are ignored. A missing or null file
   * counts as success.
   */
  public static boolean deleteAgedFileOrDir(File fileOrDir, long maxAgeMillis) {
    if (fileOrDir == null || !fileOrDir.exists())
      return true; 
    if (fileOrDir.isDirectory()) {
      File[] children = fileOrDir.listFiles();
      if (children != null)
        for (File file : children) {
          deleteAgedFileOrDir(file, maxAgeMillis);
        }   
    } 
    long now = System.currentTimeMillis();
    // For example, with maxAgeMillis of 86400000 (one day), an entry modified 25 hours ago is
    // deleted and one modified 23 hours ago is kept. A directory that still holds children makes
    // delete return false.
    if (now - fileOrDir.lastModified() > maxAgeMillis && fileOrDir.canWrite()) {
      try {
        return fileOrDir.delete();
      } catch (Exception exception) {
        exception.printStackTrace();
        return false;
      }
    } 
    // Entries that are too new or not writable also return false, so false does not by itself mean
    // an error.
    return false;
  }

  public static boolean deleteAgedFileOrDir(String path, long maxAgeMillis) {
    // A null or empty path gives false, while the File overload returns true for a null file.
    if (TextUtils.isEmpty(path))
      return false; 
    File file = new File(path);
    return deleteAgedFileOrDir(file, maxAgeMillis);
  }

  public static boolean createDir(String path) {
    try {
      boolean usable;
      File file = new File(path);
      // The mkdirs result is ignored; the exists and canWrite checks decide the result, so an
      // existing writable file at the path also gives true.
      if (!file.exists())
        file.mkdirs(); 
      if (file.exists() && file.canWrite()) {
        usable = true;
      } else {
        usable = false;
      } 
      return usable;
    } catch (Exception exception) {
      StringBuilder stringBuilder = new StringBuilder();
      stringBuilder.append("createDir exception = ");
      stringBuilder.append(exception.getMessage());
      Log.e("AppStorageUtil", stringBuilder.toString());
      return false;
    } 
  }

}
