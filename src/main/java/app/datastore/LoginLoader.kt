/*
 * Reads the encrypted "loginData" file back into LoginStore.loginStore.value. It decrypts with the
 * key that DataSaveAction stored in "wx_sp_db" under the file name, then parses the text as
 * BaseUserInfo with Gson.
 */
package app.datastore

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import app.localdata.LocalDataHelper
import com.google.gson.Gson
import java.io.File
import user.model.BaseUserInfo

// Action 0 loads the stored login data, 1 gives a clearing xfermode, any other does nothing.
class LoginLoader(private val index: Int) : () -> Any {
    override fun invoke(): Any {
        return when (index) {
            0 -> loadLoginData()
            1 -> PorterDuffXfermode(PorterDuff.Mode.CLEAR)
            else -> Unit
        }
    }

    private fun loadLoginData() {
        val data = LoginStore.loginStore
        val context = PersistedData.getContext()
        val fileName = data.fileName
        // Only the in-memory value is set; liveData is not posted. A missing file, empty text or
        // any exception leaves value null.
        data.value = try {
            val key = context.getSharedPreferences("wx_sp_db", Context.MODE_PRIVATE).getString(fileName, "") ?: ""
            val absolutePath = File(context.filesDir, fileName).absolutePath
            val text = LocalDataHelper.readEncrypted(absolutePath, key)
            if (text.isNullOrEmpty()) null else Gson().fromJson(text, BaseUserInfo::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
