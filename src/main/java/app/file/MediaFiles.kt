/*
 * Helpers that name, locate and inspect media files through the content resolver and the app's
 * storage directories. resolveAvailableName starts findAvailableName at sequence 0, which takes
 * the source Uri's display name. It asks hasMediaFile whether an image or video with that name
 * already exists under public DCIM. On a match it recurses with a name bumped by incrementFileName
 * until no match remains. getFileExtension and getDisplayName read Uri metadata, and isNotPng and
 * isVideoFile build on them, while the other functions compose cache, log and temp-file paths or
 * measure a Uri's size.
 */
package app.file

import android.content.ContentResolver
import android.content.Context
import android.content.res.AssetFileDescriptor
import android.database.Cursor
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.text.TextUtils
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import java.io.File

/**
 * 增加文件名后缀, 用于防止重名
 */
fun incrementFileName(sequence: Int, fileName: String): String {
    // This fallback is used only when the name has no numeric suffix after its last underscore,
    // and it is the only place sequence is appended.
    val defaultFileName = "${fileName}_${sequence}"
    try {
        // With no underscore, lastIndexOf gives -1, so the suffix is the whole name: "photo" is
        // not a number, so the result is "photo_" plus sequence.
        val suffix = fileName.substring(fileName.lastIndexOf("_") + 1, fileName.length)
        val number = suffix.toIntOrNull()
        // A numeric suffix is incremented in place and sequence is ignored: "photo_3" gives the
        // prefix "photo_" and returns "photo_4".
        if (number != null) {
            val newSuffix = (number + 1).toString()
            val prefix = fileName.substring(0, fileName.length - suffix.length)
            return "${prefix}${newSuffix}"
        }
    } catch (e: Exception) {
        e.printStackTrace()
        return defaultFileName
    }
    return defaultFileName
}

/**
 * 查询手机中是否存在某个照片或视频
 * @param fileName 根据文件名从媒体库中查找文件是否存在. 注意: 文件名只包含文件名称部分,不包含文件扩展名
 */
fun hasMediaFile(context: Context, fileName: String, isImage: Boolean): Boolean {
    var hasFile = false
    // 查询字段
    val path: String = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).absolutePath
    val projection = Array(1) {
        if (isImage) {
            MediaStore.Images.ImageColumns.DATA
        } else {
            MediaStore.Video.VideoColumns.DATA
        }
    }
    // Builds one absolute DCIM path per candidate extension, so fileName must leave out its own
    // extension; each path becomes one selection argument.
    val selectionArgs = mutableListOf<String>().apply {
        if (isImage) {
            listOf(".jpg", ".png", ".jpeg", ".JPG", ".PNG", ".JPEG")
        } else {
            listOf(
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                ""
            )
        }.map {
            add("$path/$fileName$it")
        }
    }.toTypedArray()
    // Each argument maps to the same LIKE clause, giving one placeholder per argument: two paths
    // produce "DATA LIKE ? OR DATA LIKE ?".
    val selection: String = selectionArgs.joinToString(" OR ", transform = DataLikeSelector())
    // The ordering does not change the result, which only checks whether any row exists.
    val sortOrder = "${MediaStore.Images.ImageColumns.DATE_MODIFIED} DESC"
    // 查询
    val cursor: Cursor? = context.contentResolver.query(
        if (isImage) MediaStore.Images.Media.EXTERNAL_CONTENT_URI else MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
        projection,
        selection,
        selectionArgs, sortOrder
    )
    // A null cursor leaves the result false.
    if (cursor != null) {
        cursor.use {
            // The loop runs at most once: the first row alone sets hasFile, and use closes the
            // cursor afterwards.
            while (cursor.moveToFirst()) {
                cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATA))
                hasFile = true
                break
            }
        }
    }
    return hasFile
}

/**
 * Searches recursively for a name not yet present in DCIM and returns it without an extension.
 * Each clash raises sequence and the numeric suffix, so a clash on "photo" tries "photo_1", then
 * "photo_2", and so on. Any exception returns a fresh timestamp name instead.
 */
fun findAvailableName(context: Context, uri: Uri, isImage: Boolean, sequence: Int, fileName: String?): String {
    val defaultFileName = "${timestampName()}"
    try {
        // fileName counts only when sequence is nonzero; at sequence 0 the Uri's display name
        // replaces it.
        var name: String? = fileName ?: defaultFileName
        if (sequence == 0) {
            name = getDisplayName(context, uri, false)
        }
        // getDisplayName never returns null and recursive calls pass a non-null name, so the
        // assertion holds on these paths.
        return if (hasMediaFile(context, name!!, isImage)) {
            val newFileName = incrementFileName(sequence = sequence + 1, name)
            findAvailableName(context, uri, isImage, sequence + 1, newFileName)
        } else {
            name
        }
    } catch (e: Exception) {
        e.printStackTrace()
        return defaultFileName
    }
}

/**
 * Entry point for findAvailableName; it searches images unless isImage is false.
 */
fun resolveAvailableName(context: Context, uri: Uri, isImage: Boolean = true): String {
    return findAvailableName(context, uri, isImage, 0, null)
}

/**
 * 根据当前时间命名
 */
fun timestampName(): String {
    // Produces 17 digits, down to milliseconds, in formatDate's fixed time zone; two calls in the
    // same millisecond give the same name.
    return "${formatDate(pattern = "yyyyMMddHHmmssSSS", time = System.currentTimeMillis())}"
}

/**
 * 创建一个用于存储裁剪结果的临时Uri
 */
fun createCutoutUri(context: Context, removeBackground: Boolean): Uri {
    // Results go in a cutout subfolder of the internal cache, which mkdir creates on first use.
    val cutoutDir = File(context.cacheDir.absolutePath + File.separator + "cutout")
    if (!cutoutDir.exists()) {
        cutoutDir.mkdir()
    }
    val tempFile = File.createTempFile("", if (removeBackground) "" else ".jpg", cutoutDir)
    tempFile.createNewFile()
    // The authority must match a FileProvider declared for this package, and the file must lie
    // inside its configured paths, or getUriForFile throws.
    return FileProvider.getUriForFile(
        context,
        "${context.packageName}.fileprovider",
        tempFile
    )
}

/**
 * Prefers app-specific external storage and falls back to the internal cache when that is null;
 * the Cache subfolder is not created here.
 */
fun getAppCacheDir(context: Context): String {
    var cachePath = context.getExternalFilesDir(null)?.absolutePath
    if (cachePath == null) {
        cachePath = context.cacheDir.absolutePath
    }
    return cachePath + File.separatorChar + "Cache"
}

/**
 * 获得抠图后的图片路径
 */
fun getCutoutPath(context: Context, fileName: String?): String {
    var cachePath: String? = ""
    // The external cache is chosen only when storage is mounted and also removable; otherwise, or
    // if externalCacheDir is null, the internal cache is used, and a null fileName becomes
    // "cutout".
    if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()
        && Environment.isExternalStorageRemovable()
    ) {
        cachePath = context.externalCacheDir?.absolutePath
        if (cachePath == null) {
            cachePath = context.cacheDir.absolutePath
        }
    } else {
        cachePath = context.cacheDir.absolutePath
    }
    return cachePath + File.separatorChar + (fileName?: "cutout")
}

/**
 * 如果是 content:// Uri, 则从 MIME 类型获得扩展名; 如果是其他类型(e.g. file://), 则从 uri path 中获得扩展名
 */
fun getFileExtension(context: Context, uri: Uri?): String {
    // Returns the extension with a leading dot, e.g. ".png" for an image/png content Uri; a null
    // Uri or an unmapped type gives an empty string.
    if (uri == null) return ""
    var extension = ""
    if (ContentResolver.SCHEME_CONTENT == uri.scheme) {
        extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(context.contentResolver.getType(uri))?:""
    } else {
        val filePath = uri.path
        if (!TextUtils.isEmpty(filePath)) {
            // The path is rewrapped as a file Uri string, the URL form that
            // getFileExtensionFromUrl parses.
            extension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(File(filePath)).toString())
        }
    }
    if (extension.isNotEmpty()) {
        extension = ".${extension}"
    }
    return extension
}

/**
 * Reads DISPLAY_NAME from the first row; with withExt false, everything from the last dot on is
 * removed, so "cat.photo.jpg" becomes "cat.photo". A null Uri or an empty result yields a
 * timestamp name.
 */
fun getDisplayName(context: Context, uri: Uri?, withExt: Boolean): String {
    var displayName: String? = null
    if (uri != null) {
        context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
            if (it.moveToFirst()) {
                val columnIndex: Int = it.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME)
                displayName = it.getString(columnIndex)
                if (!withExt && displayName!!.contains(".")) {
                    val lastIndex = displayName!!.lastIndexOf(".")
                    displayName = displayName!!.substring(0, lastIndex)
                }
            }
        }
    }
    return displayName?: timestampName()
}

fun getFileSize(context: Context, uri: Uri): Long {
    // Stays 0 when no descriptor opens or an exception occurs; if getLength reports UNKNOWN_LENGTH
    // (-1), that value is returned as is.
    var fileSize: Long = 0
    try {
        val fileDescriptor: AssetFileDescriptor? = context.contentResolver.openAssetFileDescriptor(uri, "")
        fileSize = fileDescriptor?.getLength()?: 0
        fileDescriptor?.close()
    } catch (e: java.lang.Exception) {
        e.printStackTrace()
    }
    return fileSize
}

fun getLogsDir(context: Context): String {
    // Uses the same storage preference as getAppCacheDir but falls back to filesDir instead of
    // cacheDir and appends Logs.
    var cachePath = context.getExternalFilesDir(null)?.absolutePath
    if (cachePath == null) {
        cachePath = context.filesDir.absolutePath
    }
    return cachePath + File.separatorChar + "Logs"
}

/**
 * 判断该文件是否不是png格式的图片
 */
fun isNotPng(context: Context, uri: Uri?) = getFileExtension(context, uri).equals(".png", true).not()

/**
 * 快速检验文件是不是视频, 只适合不是很严谨的地方
 */
fun hasVideoExtension(fileName: String) =
    "".equals(fileName, ignoreCase = true)
    .or(".avi".equals(fileName, ignoreCase = true))
    .or(".mkv".equals(fileName, ignoreCase = true))
    .or("".equals(fileName, ignoreCase = true))
    .or("".equals(fileName, ignoreCase = true))
    .or("".equals(fileName, ignoreCase = true))


/**
 * 判断 uri 是不是视频
 */
fun isVideoFile(context: Context, videoUri: Uri): Boolean {
    // Null means undecided, which triggers the extension-based fallback below.
    var isVideo: Boolean? = null

    try {
        context.contentResolver.query(videoUri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
            if (it.moveToFirst()) {
                val columnIndex: Int = it.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME)
                val displayName: String = it.getString(columnIndex)
                // A display name without a dot makes lastIndexOf return -1 and substring throw;
                // the catch absorbs this and leaves isVideo null. Otherwise the suffix keeps its
                // dot, e.g. ".mkv", as hasVideoExtension expects.
                val lastIndex = displayName.lastIndexOf(".")
                val suffix = displayName.substring(lastIndex)
                isVideo = hasVideoExtension(suffix)
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }

    // Reached when the query gave no cursor or no row, or threw; the extension then comes from the
    // MIME type or the path.
    if (isVideo == null) {
        isVideo = hasVideoExtension(getFileExtension(context, videoUri))
    }

    return isVideo!!
}
