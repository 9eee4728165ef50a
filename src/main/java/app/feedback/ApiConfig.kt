/*
 * Supplies the encrypted request base with the support service host as its base URL.
 */
package app.feedback

import android.content.Context
import app.support.SupportApi
import network.EncryptedRequest

class ApiConfig(private val context: Context) : EncryptedRequest() {
    override fun getHostUrl(): String {
        return SupportApi.getSupportBaseUrl()
    }
}
