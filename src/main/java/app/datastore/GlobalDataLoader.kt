/*
 * Fills GlobalState.globalMap from the encrypted "globalPersistData" file, which is decrypted with
 * the key stored under the same name in "wx_sp_db".
 */
package app.datastore

import app.localdata.LocalDataHelper
import com.google.gson.Gson
import java.io.File

// Action 0 loads the global persisted map, any other answers false.
class GlobalDataLoader(private val index: Int) : () -> Any {
    override fun invoke(): Any {
        return when (index) {
            0 -> loadGlobalData()
            else -> false
        }
    }

    private fun loadGlobalData() {
        // Without a context the map is left untouched, not reset.
        val context = ContextHolder.Singleton.instance.context ?: return Unit
        @Suppress("UNCHECKED_CAST")
        GlobalState.globalMap = try {
                val prefs = context.getSharedPreferences("wx_sp_db", 0)
                val key = prefs.getString("globalPersistData", "") ?: ""
                val absolutePath = File(context.getFilesDir(), "globalPersistData").getAbsolutePath()
                val text = LocalDataHelper.readEncrypted(absolutePath, key)
                // Gson gives back a generic Map, cast unchecked. Empty or unreadable data, or any
                // exception, sets the map to null.
                if (text.isNullOrEmpty()) null else Gson().fromJson(text, Map::class.java) as Map<String, Any>?
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        return Unit
    }
}
