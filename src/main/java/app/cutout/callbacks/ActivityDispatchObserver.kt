package app.cutout.callbacks

import account.login.LoginCloseObserver
import account.login.OtherLoginSheet
import androidx.lifecycle.Observer
import app.event.SimpleEvent
import com.melvovan.drararix.module.cutout.ui.cutout.CutoutActivity

/**
 * 合并的 Observer：统一处理 LiveData.observer / Activity.finish
 *
 * 分发逻辑：
 *   kind=0 → target 是 CutoutActivity，调用 finish()
 *   其他   → target 是 OtherLoginSheet，收到关闭事件时调用 dismissAllowingStateLoss()
 */
class ActivityDispatchObserver(
    private val target: Any,
    private val kind: Int
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        if (kind == 0) {
            // finish：关闭 CutoutActivity
            val activity = target as CutoutActivity
            // The event value is never read, so any emission finishes the activity.
            val event = value as SimpleEvent?
            activity.finish()
        } else {
            // observer：监听登录事件
            LoginCloseObserver(target as OtherLoginSheet).onChanged(value)
        }
    }
}
