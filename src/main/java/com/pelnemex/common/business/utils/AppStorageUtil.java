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

/**
 * The directory paths are resolved once, when the class is first loaded. So
 * CommonBusinessApplication.getContext() must already be usable before any member here is touched.
 */
public class AppStorageUtil { public static final String TAG = "AppStorageUtil";

  public static String CACHE_DIR;

  public static String LOG_DIR;

  public static String CONFIG_DIR;

  public static String PORTRAIT_DIR;

  static {
    initSandbox();
  }

  private static void initSandbox() {
    CACHE_DIR = StoragePath.getCacheDirectory(CommonBusinessApplication.getContext()).getAbsolutePath();
    LOG_DIR = StoragePath.getIndividualFilesDirectory(CommonBusinessApplication.getContext(), "Logs").getAbsolutePath();
    CONFIG_DIR = StoragePath.getIndividualFilesDirectory(CommonBusinessApplication.getContext(), "Config").getAbsolutePath();
    PORTRAIT_DIR = StoragePath.getIndividualFilesDirectory(CommonBusinessApplication.getContext(), "Portrait").getAbsolutePath();
  }

  /**
   * This always reports true, whatever the device.
   */
  public static boolean isGE21() { return true; }

  /**
   * Reads only the "_data" column of the first matching row. It returns null when the query gives
   * no cursor or no rows, and the cursor is closed on every path, including a thrown lookup.
   */
  public static String getDataColumn(Context paramContext, Uri paramUri, String paramString, String[] paramArrayOfString) {
    Cursor cursor = null;
    String str = "_data";
    String[] arrayOfString = { str };
    try {
      cursor = paramContext.getContentResolver().query(paramUri, arrayOfString, paramString, paramArrayOfString, null);
      if (cursor != null && cursor.moveToFirst()) {
        int i = cursor.getColumnIndexOrThrow(str);
        return cursor.getString(i);
      }
    } finally {
      if (cursor != null)
        cursor.close();
    }
    return null;
  }

  /**
   * Copies a regular file into the directory paramString2, creating that directory if needed. It
   * returns the new file's path, or null if the source is missing or is a directory, if mkdirs or
   * createNewFile fails, or on an I/O error.
   */
  public static String copyFile(String paramString1, String paramString2) { File file = new File(paramString1);
    if (file.exists() && !file.isDirectory()) {
      FileInputStream fileInputStream = null;
      FileOutputStream fileOutputStream = null;
      try {
        fileInputStream = new FileInputStream(file);
        File file1 = new File(paramString2);
        if (!file1.exists()) {
          boolean bool = file1.mkdirs();
          if (!bool)
            return null;
        }
        paramString1 = FileUtil.makePath(paramString2, file.getName());
        paramString1 = FileUtil.getNExistsPath(new File(paramString1));
        File file2 = new File(paramString1);
        // createNewFile returns false when the path already exists, so the copy is abandoned
        // rather than overwriting.
        boolean bool1 = file2.createNewFile();
        if (!bool1)
          return null;
        fileOutputStream = new FileOutputStream(file2);
        // The buffer is 102400 bytes (100 × 1024), and each read fills at most that much.
        byte[] arrayOfByte = new byte[102400];
        while (true) {
          int i = fileInputStream.read(arrayOfByte, 0, 102400);
          if (i == -1)
            break;
          fileOutputStream.write(arrayOfByte, 0, i);
        }
        // The streams are still closed by the finally block after this return.
        return paramString1;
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

  public static boolean isMediaDocument(Uri paramUri) { return "com.android.providers.media.documents".equals(paramUri.getAuthority()); }
  public static boolean isExternalStorageDocument(Uri paramUri) {
    return "com.android.externalstorage.documents".equals(paramUri.getAuthority());
  }
  public static boolean isDownloadsDocument(Uri paramUri) { return "com.android.providers.downloads.documents".equals(paramUri.getAuthority()); }
  public static boolean isGooglePhotosUri(Uri paramUri) { return "com.google.android.apps.photos.content".equals(paramUri.getAuthority()); }

  /**
   * Recursively deletes entries older than paramLong milliseconds, judged by lastModified.
   * Children go first so that a directory can be empty when it is checked. The result reflects
   * only paramFile itself, because the children's results are ignored. A missing or null file
   * counts as success.
   */
  public static boolean deleteAgedFileOrDir(File paramFile, long paramLong) {
    if (paramFile == null || !paramFile.exists())
      return true; 
    if (paramFile.isDirectory()) {
      File[] arrayOfFile = paramFile.listFiles();
      if (arrayOfFile != null)
        for (File file : arrayOfFile) {
          deleteAgedFileOrDir(file, paramLong);
        }   
    } 
    long l = System.currentTimeMillis();
    if (l - paramFile.lastModified() > paramLong && paramFile.canWrite()) {
      try {
        return paramFile.delete();
      } catch (Exception exception) {
        exception.printStackTrace();
        return false;
      }
    } 
    return false;
  }

  public static boolean deleteAgedFileOrDir(String paramString, long paramLong) {
    // An empty or null path gives false, unlike a null File, which gives true.
    if (TextUtils.isEmpty(paramString))
      return false; 
    File file = new File(paramString);
    return deleteAgedFileOrDir(file, paramLong);
  }

  public static boolean createDir(String paramString) {
    try {
      boolean bool;
      File file = new File(paramString);
      // The result of mkdirs is ignored, and success is judged afterwards. Any existing, writable
      // path, even a plain file, returns true.
      if (!file.exists())
        file.mkdirs(); 
      if (file.exists() && file.canWrite()) {
        bool = true;
      } else {
        bool = false;
      } 
      return bool;
    } catch (Exception exception) {
      StringBuilder stringBuilder = new StringBuilder();
      stringBuilder.append("createDir exception = ");
      stringBuilder.append(exception.getMessage());
      Log.e("AppStorageUtil", stringBuilder.toString());
      return false;
    } 
  }

}
