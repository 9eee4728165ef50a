/*
 * Background task that persists one PersistedData value. It encrypts the payload into a file named
 * after the owner's file name, using a new random key each time. It stores that key in preferences
 * under the same name, then posts the payload to the owner's LiveData.
 */
package app.datastore

import android.content.Context
import app.localdata.LocalDataHelper
import java.io.File
import java.util.UUID

class DataSaveAction<T>(private val owner: PersistedData<T>, private val payload: T) :
    () -> Unit {
    override fun invoke() {
        val context = PersistedData.Companion.getContext()
        val fileName = this.owner.fileName
        try {
            val prefs = context.getSharedPreferences("wx_sp_db", Context.MODE_PRIVATE)
            val key = UUID.randomUUID().toString()
            val absolutePath = File(context.getFilesDir(), fileName).getAbsolutePath()
            LocalDataHelper.writeEncrypted(payload, absolutePath, key)
            // Written only after the file write succeeds, so a failed write leaves the previous
            // key paired with the previous file.
            prefs.edit().putString(fileName, key).apply()
        }  catch (e: Exception) {
            e.printStackTrace()
        }
        // Posted even when saving failed.
        this.owner.liveData.postValue(this.payload)
        return Unit
    }
}
