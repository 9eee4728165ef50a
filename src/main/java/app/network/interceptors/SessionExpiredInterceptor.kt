/*
 * OkHttp interceptor that checks each response for HTTP 401 and then treats the login session as
 * expired. On a 401 it clears the in-memory login and VIP values, starts cache actions for both
 * stores and shows a toast. The response is always returned unchanged, so callers still receive
 * the 401.
 */
package app.network.interceptors

import android.app.Application
import app.datastore.CacheActions
import app.datastore.LoginStore
import app.datastore.VipStore
import app.thread.InvokeThread
import com.pelnemex.account.base.R
import com.pelnemex.common.logger.Logger
import com.pelnemex.common.util.ToastUtil
import okhttp3.Interceptor
import okhttp3.Response

class SessionExpiredInterceptor(private val app: Application) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        val response = chain.proceed(original)
        if (response.code == 401) {
            Logger.d(
                "SessionExpiredInterceptor",
                "response code 401.The token may have expired. url=${original.url}"
            )
            //401清空登录信息
            LoginStore.loginStore.value = null
            // Each store's value is nulled first, then CacheActions for that store runs on its own
            // started InvokeThread.
            InvokeThread(CacheActions(LoginStore.loginStore, 0)).start()
            VipStore.vipStore.value=null
            InvokeThread(CacheActions(VipStore.vipStore, 0)).start()
            // The toast uses the Application this interceptor was built with.
            ToastUtil.showSafe(app, R.string.account_login_session_expired)
        }
        return response
    }
}
