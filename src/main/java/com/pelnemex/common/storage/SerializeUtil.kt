/*
 * Save and read fail quietly: any exception gives false or null. Lists are copied into an
 * ArrayList before writing.
 */
package com.pelnemex.common.storage

import android.content.Context
import java.io.File
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

/** Keeps Serializable objects in files of the app's files dir. */
object SerializeUtil {
    @JvmStatic
    fun saveObject(context: Context, obj: Any?, name: String): Boolean = try {
        ObjectOutputStream(File(context.filesDir, name).outputStream()).use { it.writeObject(obj) }
        true
    } catch (e: Exception) {
        false
    }

    @JvmStatic
    fun readObject(context: Context, name: String): Any? = try {
        // A missing file, unreadable data or a class mismatch all return null.
        ObjectInputStream(File(context.filesDir, name).inputStream()).use { it.readObject() }
    } catch (e: Exception) {
        null
    }

    @JvmStatic
    fun saveList(context: Context, list: List<*>, name: String): Boolean = saveObject(context, ArrayList(list), name)

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun <T> readList(context: Context, name: String): List<T>? = readObject(context, name) as? List<T>
}
