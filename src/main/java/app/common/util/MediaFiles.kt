/*
 * Builds and checks media file names and cache locations. resolveUriName takes a display name from
 * displayNameFromUri and hands it to resolveUniqueName, which asks MediaStore whether that name
 * exists under DCIM and recursively adds or bumps a numeric suffix. Timestamp names from
 * generateTimestampName stand in when no name is found or a lookup throws. The other helpers
 * create cutout files in the cache, exposed through FileProvider, and detect PNG content.
 */
package app.common.util

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.provider.MediaStore.MediaColumns
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import java.io.File

object MediaFiles {
/**
 * 在 DCIM 目录中查询同名文件, 存在时追加或递增数字后缀, 直到不再重名
 */
fun resolveUniqueName(applicationContext: Context, fileName: String, useImages: Boolean, index : Int): String {
    // Only the public DCIM directory is checked, in Images or Video content depending on
    // useImages.
    val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
    val dirPath = dir.absolutePath
    val projection = arrayOf(MediaColumns.DATA)
    val orderBy = MediaColumns.DATE_MODIFIED + " DESC"

    val extensions = if (useImages) listOf(".jpg", ".png", ".jpeg", ".JPG", ".PNG", ".JPEG") else listOf(
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        ""
    )
    // Each extension yields one exact candidate path, such as DCIM/photo.jpg and DCIM/photo.png
    // for images.
    val selectionArgs = extensions.map { "$dirPath/$fileName$it" }.toTypedArray<String>()
    // The clause is repeated once per candidate and joined by OR, so the placeholder count always
    // equals the selectionArgs size.
    val selector = selectionArgs.joinToString(
        separator = " OR ",
        transform = DataLikeSelector()
    )
    // A null cursor counts as no conflict.
    val query = applicationContext.contentResolver.query(
        if (useImages) MediaStore.Images.Media.EXTERNAL_CONTENT_URI else MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
        projection,
        selector,
        selectionArgs,
        orderBy
    ) ?: return fileName

    query.use { cursor ->
        var result = false
        // Any matching row means the name is taken; with no row, the recursion stops here.
        if (cursor.moveToFirst()) {
            val pathCol = cursor.getColumnIndexOrThrow(MediaColumns.DATA)
            val path = cursor.getString(pathCol)
            result = true
        }
        if (!result) {
            return fileName
        }
    }
    val nextIndex = index + 1
    var newFileName = fileName + "_$nextIndex"
    try {
        // If the text after the first underscore is an integer, it is incremented in place;
        // otherwise _nextIndex is appended. So photo becomes photo_1, and then photo_1 becomes
        // photo_2 rather than photo_1_2.
        val numericSuffix = fileName.substring(fileName.indexOf("_")+1, fileName.length)
        val number = numericSuffix.toIntOrNull()
        if (number != null) {
            newFileName = fileName.substring(0, fileName.length - numericSuffix.length) + "${number + 1}"
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    // There is one recursion level per taken name, until a query finds no match.
    return resolveUniqueName(applicationContext, newFileName, useImages, nextIndex)
}

fun resolveUniqueNameSafe(context: Context, fileName: String) : String {
    try {
        return resolveUniqueName(context, fileName, true, 0)
    } catch (e : Exception) {
        e.printStackTrace()
        return fileName
    }
}


fun resolveUriName(
    context: Context,
    inputUri: Uri?,
    selectImages : Boolean = true,
): String {
    // This is computed before the lookup so that a timestamp name is ready if the lookup throws.
    val fileName = generateTimestampName()
    try {
        return resolveUniqueName(context, displayNameFromUri(context, inputUri), selectImages, 0)
    } catch (e: Exception) {
        e.printStackTrace()
        return fileName
    }
}

/**
 * 生成 時間戳
 */
fun generateTimestampName(): String {
    return "" + formatTimestamp(4, "", System.currentTimeMillis())
}

/**
 * 过程生成切图文件
 *
 * @param isImage 目标文件是图片
 */
fun createCutoutUri(context: Context, isImage: Boolean): Uri {
    val file = File("${context.cacheDir.absolutePath}${File.separator}cutout")
    if (!file.exists()) {
        file.mkdir()
    }
    val temp = File.createTempFile("", if (isImage) "" else ".jpg", file)
    temp.createNewFile()
    // FileProvider.getUriForFile throws if this authority or the file's directory isn't configured
    // for the provider.
    return FileProvider.getUriForFile(context, context.packageName + ".fileprovider", temp)
}

/**
 * 切图文件目录生成
 *
 * @param fileName 文件名
 */
fun cutoutDirPath(context: Context, fileName: String?): String {
    // External cache is used only when storage is mounted and removable, falling back to internal
    // cache if externalCacheDir is null.
    val cachePath: String = if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()
        && Environment.isExternalStorageRemovable()
    ) {
        context.externalCacheDir?.absolutePath ?: context.cacheDir.absolutePath
    } else {
        context.cacheDir.absolutePath
    }
    return buildString {
        append(cachePath)
        append(File.separator)
        append(fileName ?: "cutout")
    }
}

/**
 * [ContentResolver] 获取 [Uri] 对应文件名
 *
 * @param isSuffix 是否包含后缀
 * @return 为空默认使用当前时间戳
 */
fun displayNameFromUri(context: Context, uri: Uri?, isSuffix: Boolean = false): String {
    var displayName: String? = null
    uri?.let {
        context.contentResolver.query(it, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) {
                val idx = cursor.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME)
                displayName = cursor.getString(idx)
                // Without isSuffix, the name is cut at its first dot, so a.b.jpg becomes a.
                if (!isSuffix && displayName!!.contains(".")) {
                    displayName = displayName!!.substring(0, displayName!!.indexOf("."))
                }
            }
        }
    }
    // A null uri, a null cursor or no row all fall back to a timestamp name.
    return displayName ?: generateTimestampName()
}

/**
 * 判断uri 对应文件是否是png格式
 */
fun isPngUri(context: Context, uri: Uri?): Boolean {
    var postFix = ""
    uri?.run {
        // Content URIs are judged by their reported MIME type, and other URIs by the extension in
        // their path.
        postFix = if (scheme == ContentResolver.SCHEME_CONTENT) {
            MimeTypeMap.getSingleton().getExtensionFromMimeType(context.contentResolver.getType(this))
                ?: ""
        } else {
            val path = path
            if (!path.isNullOrEmpty()) {
                val file = File(path)
                MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(file).toString())
            } else {
                ""
            }
        }
        // The dot is prepended so the check below matches the extension png in any case; a null
        // uri gives false.
        if (postFix.isNotEmpty()) {
            postFix = ".$postFix"
        }
    }
    return postFix.equals(".png", ignoreCase = true)
}
}
