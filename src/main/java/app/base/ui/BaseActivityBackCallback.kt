/*
 * The callback is created enabled, so once registered it takes every back press and hands it to
 * the activity's navigateBack.
 */
package app.base.ui

import androidx.activity.OnBackPressedCallback
import androidx.databinding.ViewDataBinding
import com.melvovan.drararix.lib.common.ui.BaseActivity

/**
 * 返回按钮处理
 */
internal class BaseActivityBackCallback(private val activity: BaseActivity<ViewDataBinding>) :
    OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        activity.navigateBack()
    }
}
