/*
 * Moves a saved user record to a newer layout after trading the old API token for a new one.
 * migrateUserData posts the token API's combined parameters as a form to /v2/tokens and reads the
 * new token from the parsed reply. It then loads the stored record through LocalDataHelper, lifts
 * the nested user fields to the top level and saves the result. Finally the new token goes into
 * seven shared clients in StoreRegistry and onUpdated is called. Exceptions from the network step
 * reach the caller.
 */
package user.update

import android.content.Context
import com.pelnemex.common.logger.Logger
import com.google.gson.Gson
import com.google.gson.JsonParser
import kotlin.Unit
import app.datastore.LoginStore
import app.datastore.PersistedData
import app.functional.Function1
import app.user.api.AccessTokenApi
import app.user.api.AuthResponseHandler
import app.http.HttpClient
import app.localdata.LocalDataHelper
import user.model.BaseUserInfo
import network.ResponseParser
import okhttp3.FormBody
import java.io.File

object UserDataMigrator {
    /**
     * Optional callback, run only after a record has been saved, with that saved record.
     */
    @JvmField
    var onUpdated: Function1<BaseUserInfo, Unit>? = null

    @JvmStatic
    fun migrateUserData(apiToken: String) {
        // Reused later to hold the decrypted stored text, so after the try block it no longer
        // holds the token.
        var oldToken: String? = apiToken
        // Exchange the old token for a new one
        val tokenApi = AccessTokenApi()
        tokenApi.token=oldToken
        val url = tokenApi.getHostUrl() + "/v2/tokens"
        val request=HttpClient.post()
        request.url = url
        request.headers = tokenApi.getHeader()
        var params = tokenApi.combineParams(null)
        val formBuilder = FormBody.Builder()
        val formentrys= params.entries
        for (entry in formentrys) {
            formBuilder.add(entry.key, entry.value)
        }
        val formBody = formBuilder.build()
        request.body = formBody
        val response = request.build().execute()
        val response1 = ResponseParser.parse(
            response,
            BaseUserInfo::class.java,
            AuthResponseHandler(tokenApi)
        )
        var userInfo = response1 as BaseUserInfo
        val newToken = userInfo.apiToken
        // A null or empty new token ends the call here: stored data and client tokens stay as they
        // were.
        if (newToken == null || newToken.isEmpty()) return
        val store = LoginStore.loginStore
        val localSharedPref = PersistedData.context
        val defaultValue=""
        val name=store.fileName
        try {
            val preferences= localSharedPref.getSharedPreferences("wx_sp_db", Context.MODE_PRIVATE)
            val string= preferences.getString(name, defaultValue)
            val storedValue: String= string?:defaultValue
            val fullPath = File(localSharedPref.filesDir, name).absolutePath
            // Decrypts the file named by the store using the preference value saved under the same
            // name, or "" when none exists. Any failure prints the trace and skips the rest
            // quietly.
            val s=LocalDataHelper.readEncrypted(fullPath, storedValue)
            oldToken=s
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            oldToken= null
        }
        if (oldToken!=null){
            com.pelnemex.common.logger.Logger.d("UserUpdateManager", "user v1 data read")
            // Expects a JSON object with a nested user object. For example,
            // {"user":{"id":1},"x":2} becomes {"x":2,"id":1}, and user keys overwrite top-level
            // keys of the same name.
            val jsonObj = JsonParser.parseString(oldToken).asJsonObject
            // Move the fields of the nested "user" object to the top level
            val user = jsonObj.remove("user")
            val v1Set = user.asJsonObject.entrySet()
            for (entryNew in v1Set) {
                jsonObj.add(entryNew.key, entryNew.value)
            }
            com.pelnemex.common.logger.Logger.d("UserUpdateManager", "user v2 data built")
            val baseUserInfo=Gson().fromJson(jsonObj, BaseUserInfo::class.java)
            // Replaces the token read from the stored record, so the saved record carries the new
            // one.
            baseUserInfo.apiToken=newToken
            com.pelnemex.common.logger.Logger.d("UserUpdateManager", "user v2 bean created")
            LoginStore.loginStore.save(baseUserInfo)
            StoreRegistry.authStore.token=newToken
            StoreRegistry.sessionStore.token=newToken
            StoreRegistry.accountStore.token=newToken
            StoreRegistry.tokenStore.token=newToken
            StoreRegistry.userStore.token=newToken
            StoreRegistry.syncStore.token=newToken
            StoreRegistry.credentialStore.token=newToken
            onUpdated?.invoke(baseUserInfo)

        }
    }
}
