/*
 * Base for values kept in memory, published through LiveData and saved encrypted on a background
 * thread. save updates value right away and hands the write to DataSaveAction. That action posts
 * to liveData only once the write has been attempted.
 */
package app.datastore

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.localdata.LocalDataHelper
import kotlin.concurrent.thread

open class PersistedData<T>(val fileName: String) {
    val cipher = LocalDataHelper
    val liveData = MutableLiveData<T>()

    var value: T? = null

    companion object {
        fun getContext(): Context {
            // Throws when ContextHolder has no context, so every loader and save depends on it
            // being set first.
            return ContextHolder.Singleton.instance.context ?: throw Exception("context is null")
        }
    }

    fun save(newValue: T) {
        // Set synchronously, so reads right after save see the new value even though the file
        // write is still running.
        this.value = newValue
        val saveThread = thread(start = false, block = DataSaveAction<T>(this, newValue))
        saveThread.start()
    }
}
