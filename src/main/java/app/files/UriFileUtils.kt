/*
 * Turns a Uri into a file name. getFileName uses the file's own name for file: Uris and the
 * provider's "_display_name" column for content: Uris. Every other scheme, and any failed lookup,
 * falls back to buildFileName. That method makes a random UUID name and adds an extension. The
 * extension comes from the MIME type for content: Uris and from the path for other schemes.
 */
package app.files

import android.content.ContentResolver
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.webkit.MimeTypeMap
import androidx.core.net.toFile
import androidx.core.net.toUri
import java.io.File
import java.util.UUID

object UriFileUtils {
    fun buildFileName(context: Context, uri: Uri): String {
        // For a content: Uri whose type is "image/png" this gives "<uuid>.png". A null or empty
        // extension leaves just the UUID with no dot.
        return "${UUID.randomUUID()}${
            (if (uri.scheme == ContentResolver.SCHEME_CONTENT) MimeTypeMap.getSingleton()
                .getExtensionFromMimeType(context.contentResolver.getType(uri))
            else uri.path?.let { MimeTypeMap.getFileExtensionFromUrl(File(it).toUri().toString()) })
                ?.takeIf { it.isNotEmpty() }?.let { ".$it" } ?: ""
        }"
    }

    fun getFileName(context: Context, uri: Uri): String {
        return when (uri.scheme) {
            // toFile accepts only file: Uris, and this branch guarantees that scheme.
            ContentResolver.SCHEME_FILE -> uri.toFile().name
            ContentResolver.SCHEME_CONTENT -> {
                var cursor: Cursor? = null
                val columnName = "_display_name"
                var fileName: String? = null
                try {
                    // A null projection asks the provider for all of its columns, so the display
                    // name column is looked up by name below.
                    cursor = context.contentResolver.query(uri, null, null, null, null, null)
                    cursor?.let {
                        it.moveToFirst()
                        val columnIndex = it.getColumnIndex(columnName)
                        // getColumnIndex returns -1 when the provider has no such column, so this
                        // check keeps getString from being called with a bad index.
                        if (columnIndex >= 0 && columnIndex < it.columnCount) {
                            fileName = it.getString(columnIndex)
                        }
                        it.close()
                    }
                } catch (e: Exception) {
                } finally {
                    cursor?.close()
                }
                // A missing column, a null cursor or a thrown query all end here with a generated
                // UUID name.
                fileName ?: buildFileName(context, uri)
            }

            else -> null
        } ?: buildFileName(context, uri)
    }
}
