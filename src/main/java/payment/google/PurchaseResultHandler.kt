package payment.google

import android.content.Context
import account.dialog.AccountBindDialog
import account.login.BindPhoneFragment
import app.ai.model.EnhanceImageInfo
import app.login.ErrorDialogs
import app.privacy.PrivacyManager
import app.ui.actions2.CallbackDispatcher
import app.ui.actions2.LoginErrorListener
import captcha.CaptchaConfig
import com.pelnemex.payment.bean.ProductBean
import com.dratalor.accountui.ui.activity.AccountBinderActivity
import com.dratalor.accountui.ui.activity.AccountCenterActivity
import com.melvovan.drararix.module.cutout.ui.enhance.PhotoEnhancePreviewActivity
import com.zhy.http.okhttp.model.State
import user.model.BaseUserInfo
import java.net.ConnectException

// Handles one of several callback results, chosen by index.
class PurchaseResultHandler(private val arg: Any?, private val index: Int) : (Any?) -> Any? {
    override fun invoke(obj: Any?): Any? {
        return when (index) {
            0 -> {
                val productBean = arg as ProductBean
                // reportErrors is true only after loadProductsAsync with isAsync true. In that
                // case a failed Google service connection is posted to errorLiveData; otherwise
                // the bean is cached as it was loaded.
                if (ProductManager.reportErrors) {
                    ProductManager.errorLiveData.postValue(ConnectException("Google service connect failed."))
                } else {
                    ProductManager.cacheProducts("Collect google service failed.", productBean)
                }
                Unit
            }
            1 -> AccountCenterActivity.qqClickCallback(arg as AccountCenterActivity, obj as BaseUserInfo)
            2 -> {
                val photoEnhancePreviewActivity = arg as PhotoEnhancePreviewActivity
                val enhanceImageInfo = obj as EnhanceImageInfo
                photoEnhancePreviewActivity.toastHelper?.dismiss()
                Unit
            }
            else -> {
                val bindPhoneFragment = arg as BindPhoneFragment
                val state = obj as State
                val activity = bindPhoneFragment.activity
                // The activity may be null or of another type, in which case the loading dialog
                // calls are skipped but error handling still runs.
                val accountBinderActivity: AccountBinderActivity? = if (activity is AccountBinderActivity) activity else null
                if (state is State.Loading) {
                    accountBinderActivity?.showLoadingDialog("", false)
                } else if (state is State.Error) {
                    accountBinderActivity?.hideLoadingDialog()
                    val error = state
                    // Status 11020 with captcha enabled opens a bind dialog with the security
                    // hint; every other error goes to the generic error dialog.
                    if (error.status == 11020 && CaptchaConfig.isEnabled()) {
                        // The static defaults are cleared first, then set to the same failed state
                        // and hint as this dialog instance.
                        AccountBindDialog.defaultBindFailed = false
                        AccountBindDialog.defaultContent = ""
                        val dialog = AccountBindDialog()
                        dialog.bindFailed = true
                        AccountBindDialog.defaultBindFailed = true
                        val hint = CaptchaConfig.securityHint
                        dialog.content = hint
                        AccountBindDialog.defaultContent = hint
                        dialog.positiveAction = CallbackDispatcher(bindPhoneFragment, 2)
                        dialog.negativeAction = LoginErrorListener(bindPhoneFragment, 2)
                        dialog.show(bindPhoneFragment.childFragmentManager, "")
                    } else {
                        // The error is shown with PrivacyManager.context rather than the
                        // fragment's activity, which may be null here.
                        val applicationContext: Context = PrivacyManager.context
                        ErrorDialogs.showError(applicationContext, error)
                    }
                } else {
                    // Any state other than Loading or Error only hides the loading dialog.
                    accountBinderActivity?.hideLoadingDialog()
                }
                Unit
            }
        }
    }
}
