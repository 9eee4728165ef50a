/*
 * Derives a display file name and a dotted extension from an Android Uri. Content Uris ask the
 * ContentResolver for the display name and MIME type. File Uris use the file's own name, and other
 * schemes read the extension from the path. When no name is found, a random UUID name is used and
 * keeps the extension from getFileExtension.
 */
package com.pelnemex.common.oss.helper

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap

import androidx.core.net.toFile

import java.io.File
import java.util.UUID

object FileUriUtil {

    // 如果无法从 Uri 中获取有效的文件名，则生成一个随机命名（保留原始文件的扩展名）
    @JvmStatic
    private fun generateRandomFileName(context: Context, uri: Uri): String {
        val extension = getFileExtension(context, uri)
        // 扩展名已带有 "."
        return "${UUID.randomUUID()}$extension"
    }

    @JvmStatic
    fun getFileExtension(context: Context, uri: Uri?): String {
        uri ?: return ""  // 如果提供的 URI 为空，返回空字符串

        val extension: String?
        if (uri.scheme == ContentResolver.SCHEME_CONTENT) {
            val mimeType = context.contentResolver.getType(uri)
            // Maps the provider's MIME type to an extension without a dot, for example image/png
            // gives png. An unknown type gives null.
            extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType)
        } else {
            val path = uri.path
            extension = if (path != null) {
                // Turns the path into a file URL so the extension is read from its last segment. A
                // null result becomes an empty string.
                MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(File(path)).toString()) ?: ""
            } else ""
        }
        // Adds the dot here, so callers get ".png" or an empty string, never a bare dot.
        return if (extension.isNullOrEmpty()) "" else ".$extension"
    }

    // 获取文件名
    // 检查 URI 的 scheme 是否为 "content"
    @JvmStatic
    fun getFileName(context: Context, fileUri: Uri): String {
        return when (fileUri.scheme) {
            ContentResolver.SCHEME_CONTENT -> {
                // 从内容提供器获取文件的显示名称
                queryDisplayName(context, fileUri)
                    // 如果无法从 Uri 中获取有效的文件名，则生成一个随机命名
                    ?: generateRandomFileName(context, fileUri)
            }

            ContentResolver.SCHEME_FILE -> {
                // 从文件对象获取文件的名称
                fileUri.toFile().name
            }

            else -> {
                // 如果无法从 Uri 中获取有效的文件名，则生成一个随机命名
                generateRandomFileName(context, fileUri)
            }
        }
    }



    // 通过内容提供器查询文件的显示名称
    @JvmStatic
    private fun queryDisplayName(context: Context, uri: Uri): String? {
        // A null cursor or a missing display-name column gives null. An exception from the query
        // or the cursor reads also gives null, so getFileName falls back to a random name.
        return try {
            // 使用 ContentResolver 查询文件的信息
            context.contentResolver.query(uri, null, null, null, null, null)?.use { cursor ->
                cursor.moveToFirst()  // 移动到查询结果的第一行
                // 查找名为 "_display_name" 的列的索引
                val columnIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                // 如果列索引有效，返回文件名；否则返回 null
                if (columnIndex in 0 until cursor.columnCount) cursor.getString(columnIndex) else null
            }
        } catch (e: Exception) {
            // 如果发生异常，返回 null
            null
        }
    }
}
