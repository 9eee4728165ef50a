package app.cutout.callbacks

import imageutil.ToastUtils

/**
 * Two-path callback:
 *  - Mode 0: error handler for CutoutActivity; an invalid image shows a toast
 *      and is handled by the activity, any other error passes the path to the
 *      cutout progress.
 *  - Any other mode: forwards both arguments to AccountCenterActivity.
 */
class ErrorOrLoginCallback(private val host: androidx.appcompat.app.AppCompatActivity, private val mode: Int) : Function2<Any, Any?, Any> {
    override fun invoke(first: Any, second: Any?): Any {
        // mode decides which activity host must be. A mismatch throws ClassCastException at the
        // cast.
        return when (mode) {
            0 -> {
                val act = host as com.melvovan.drararix.module.cutout.ui.cutout.CutoutActivity
                val errorInfo = first as java.lang.Exception
                val absolutePath = second as String?
                if (errorInfo is app.cutout2.FileValidationException) {
                    ToastUtils.showToastWithBackground(
                        act.applicationContext,
                        act.getString(com.melvovan.drararix.lib.base.R.string.key_image_invalid)
                    )
                    act.removeOverlayView()
                } else {
                    // With no loadingView, any other error has no effect here.
                    act.loadingView?.apply {
                        resultPath = absolutePath
                        updateState(-1)
                    }
                }
                // Mode 0 returns Unit. The other mode returns whatever onWechatBindProvider
                // returns.
                Unit
            }
            else -> {
                val act = host as com.dratalor.accountui.ui.activity.AccountCenterActivity
                // second must be a non-null Map here. The cast throws on null.
                com.dratalor.accountui.ui.activity.AccountCenterActivity.onWechatBindProvider(act, first as String, second as Map<*, *>)
            }
        }
    }
}
