package app.cutout.callbacks

import app.login.ErrorDialogs
import app.model2.VipInfo
import app.vip.VipManager
import account.AccountApplication
import account.login.LoginFragment
import account.statistics.LoginStatistics
import com.dratalor.accountui.ui.activity.AccountLoginActivity
import com.melvovan.drararix.module.cutout.ui.cutout.CutoutPreviewActivity
import com.zhy.http.okhttp.model.State

/**
 * caseId 0 refreshes the preview watermark; any other id handles login states for a LoginFragment.
 */
class PreviewLoginStateCallback(
    val owner: Any,
    val caseId: Int
) : (Any) -> Unit {
    override fun invoke(value: Any) {
        when (caseId) {
            0 -> {
                val activity = owner as CutoutPreviewActivity
                val vipInfo = value as VipInfo
                // The watermark follows feature access; vipInfo itself is not read.
                val canUse = VipManager.instance.canUseFeature(0)
                activity.binding.transformView.setShowWatermark(canUse.not())
            }

            else -> {
                val fragment = owner as LoginFragment
                val state = value as State
                // Null when the fragment is not hosted by AccountLoginActivity, so the
                // loading-dialog calls are skipped.
                val accountActivity = (fragment.activity as? AccountLoginActivity)
                when (state) {
                    is State.Loading -> {
                        accountActivity?.showLoadingDialog("", false)
                    }

                    is State.Error -> {
                        // The loading dialog is hidden before the error dialog shows; the error
                        // dialog uses the application context.
                        accountActivity?.hideLoadingDialog()
                        val error = state
                        ErrorDialogs.showErrorDialog(AccountApplication.getContext(), error)
                        val loginType = fragment.loginType
                        AccountApplication.getInstance()
                        // Only status 11080 is recorded as a login failure; other errors just show
                        // the dialog.
                        if (error.status == 11080) {
                            LoginStatistics.logLoginFailure(
                                loginType,
                                "verificationlimit_error",
                                error.status.toString(),
                                error.errorMessage
                            )
                        }
                    }

                    else -> {
                        // Any state other than loading or error hides the loading dialog.
                        accountActivity?.hideLoadingDialog()
                    }
                }
            }
        }
    }
}
