package httpclient

import httpconfig.HttpClientConfig
import okhttp3.OkHttpClient

/** The business layer's client settings; certificate and host checks stay on unless the config says to skip them. */
class HttpClientFactory private constructor(val builder: OkHttpClient.Builder) {
    var config: HttpClientConfig? = null
        private set

    fun init(config: HttpClientConfig) {
        this.config = config
    }

    companion object {
        @Volatile
        private var instance: HttpClientFactory? = null

        @JvmStatic
        fun getInstance(builder: OkHttpClient.Builder?) = instance ?: synchronized(this) {
            instance ?: HttpClientFactory(builder ?: OkHttpClient.Builder()).also { instance = it }
        }
    }
}
