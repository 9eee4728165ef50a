/*
 * A Runnable with two jobs chosen by kind, which casts its three untyped fields to match. Kind 0
 * reports a failed payment on a BasePayFragment: it dismisses the loading dialog, then shows
 * VipFixGoogleAccountDialog for a Google Play failure whose detail JSON has code 3, or the generic
 * failure toast for anything else. Any other kind builds a dynamic proxy for a ReflectionCall's
 * listener interface and reflectively invokes its query method. That call is skipped while
 * ExceptionGuard reports it as crashing.
 */
package vip.purchase

import pay.PayChannel
import app.account.fragment.VipFixGoogleAccountDialog
import app.bitmap3.ToastHelper
import app.guard.ExceptionGuard
import com.melvovan.drararix.lib.base.R
import reflection.ReflectionCall
import reflection.ReflectionUtil
import org.json.JSONObject
import java.lang.reflect.Proxy

class PayCallbackTask(
    private val target: Any,
    private val state: Enum<*>,
    private val data: Any?,
    private val kind: Int
) : Runnable {
    override fun run() {
        if (kind == 0) {
            val fragment = target as BasePayFragment<*>
            val channel = state as PayChannel
            val detail = data as String?
            
            fragment.loadingDialog?.takeIf { it.isAdded }?.dismissAllowingStateLoss()
            // The dismissal comes before this check, so the dialog closes even when there is no
            // view left to show a message.
            if (!fragment.isBindingActive()) return
            if (channel == PayChannel.GOOGLEPAY && !detail.isNullOrEmpty()) {
                try {
                    // optInt gives 0 when code is absent, so that case toasts. Malformed JSON is
                    // printed and also falls through to the toast.
                    if (JSONObject(detail).optInt("code") == 3) {
                        fragment.activity?.supportFragmentManager?.let {
                            VipFixGoogleAccountDialog().show(it, "")
                        }
                        return
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            ToastHelper.showSimpleToast(fragment.context, fragment.getString(R.string.key_pay_failed))
        } else {
            val call = target as ReflectionCall
            val proxyTarget = state as ReflectionUtil.ProxyTarget
            // The proxy handler gets proxyTarget and this callback, so listener calls made by the
            // invoked method are routed back through them.
            val callback = data as Runnable
            // The reflective call only runs while the crash guard has not flagged this class
            if (!ExceptionGuard.isCrashing(ReflectionCall::class.java)) {
                try {
                    val listenerClass = call.listenerClass
                    val listener = Proxy.newProxyInstance(
                        listenerClass.classLoader,
                        arrayOf(listenerClass),
                        call.ListenerHandler(proxyTarget, callback)
                    )
                    val clientClass = call.clientClass
                    val method = call.queryMethod
                    var client: Any? = null
                    // If getting the client fails, the error goes to the guard under this call and
                    // client stays null, but the method is still invoked.
                    if (!ExceptionGuard.isCrashing(call)) {
                        try {
                            client = call.client
                        } catch (e: Throwable) {
                            ExceptionGuard.handleThrowable(e, call)
                        }
                    }
                    ReflectionUtil.invokeMethod(clientClass, method, client, proxyTarget.type, listener)
                } catch (e: Throwable) {
                    // Any other reflective failure goes to the guard under ReflectionCall's class,
                    // the same key that the outer check reads.
                    ExceptionGuard.handleThrowable(e, ReflectionCall::class.java)
                }
            }
        }
    }
}
