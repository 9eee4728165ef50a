/*
 * Shows the bind-failure toast for each error state observed; any other state, or null, shows
 * nothing.
 */
package app.action

import android.app.Activity
import androidx.lifecycle.Observer
import com.pelnemex.account.base.R
import com.pelnemex.common.util.ToastUtil
import com.zhy.http.okhttp.model.State

class BindFailListener(val startTime: Long, private val activity: Activity) : Observer<State?> {
    override fun onChanged(value: State?) {
        if (value is State.Error) ToastUtil.showSafe(activity, R.string.account_bind_fail)
    }
}
