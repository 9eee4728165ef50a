/*
 * Reads the encrypted "vipData" file into VipStore.vipStore.value. It uses the key stored in
 * "wx_sp_db" under that file name and parses the text as VipData with Gson.
 */
package app.datastore

import app.localdata.LocalDataHelper
import app.support.ShapeFactory
import com.google.gson.Gson
import java.io.File
import user.model.VipData

// Action 0 loads the stored vip data, any other creates a paint.
class VipLoader(private val index: Int) : () -> Any {
    override fun invoke(): Any {
        return when (index) {
            0 -> loadVipData()
            else -> ShapeFactory.createPaint(1, true, true)
        }
    }

    private fun loadVipData() {
        val data = VipStore.vipStore
        val context = PersistedData.getContext()
        val fileName = data.fileName
        // Sets value only, without posting to liveData. Empty text or any failure gives null.
        data.value = try {
            val key = context.getSharedPreferences("wx_sp_db", 0).getString(fileName, "") ?: ""
            val absolutePath = File(context.filesDir, fileName).absolutePath
            val text = LocalDataHelper.readEncrypted(absolutePath, key)
            if (text.isNullOrEmpty()) null else Gson().fromJson(text, VipData::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
