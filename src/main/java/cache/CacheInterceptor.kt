package cache

import okhttp3.Interceptor
import okhttp3.Response

/** Gives a response the Cache-Control its request asked for, so the caller decides the caching. */
class CacheInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        val control = request.header("Cache-Control") ?: return response
        return response.newBuilder().removeHeader("Pragma").header("Cache-Control", control).build()
    }
}
