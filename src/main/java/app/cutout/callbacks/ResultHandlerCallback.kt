/*
 * Routes a result by type. Type 0 forwards it to CutoutPreviewLayerListener, and type 1 refreshes
 * MineActivity after a VipInfo arrives. Any other type turns a binding-request State from
 * BindPhoneFragment into loading-dialog changes and failure dialogs. The loading-dialog calls are
 * skipped when the fragment's activity is not an AccountBinderActivity.
 */
package app.cutout.callbacks

import com.dratalor.accountui.ui.activity.AccountBinderActivity
import com.melvovan.drararix.module.cutout.ui.cutout.CutoutPreviewActivity
import com.melvovan.drararix.module.main.ui.mine.MineActivity
import com.zhy.http.okhttp.model.State
import vip.VipInfo
import accountconfig.AccountConstants
import account.ui.BindResultDialog
import appcontext.AppContextHolder
import app.account.login.ErrorDialogHelper
import app.callbacks2.BindDelegateInvoker
import app.cutout.support.ViewFactory3
import account.fragment.BindPhoneFragment

/**
 * Callback for binding results.
 * Handles errors from binding requests, including showing loading progress and managing binding dialogs.
 */
class ResultHandlerCallback(private val target: Any, private val type: Int) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        when (type) {
            0 -> {
                // The preview branch: app.cutout.callbacks.CutoutPreviewLayerListener.
                CutoutPreviewLayerListener(target as CutoutPreviewActivity).invoke(result)
            }

            1 -> {
                val activity = target as MineActivity
                // The cast throws if the result has another type, and updateUi reads nothing from
                // this value here.
                val vipInfo = result as VipInfo
                activity.updateUi()
            }

            else -> {
                val fragment = target as BindPhoneFragment
                val state = result as State

                val activity = fragment.activity as? AccountBinderActivity
                when (state) {
                    is State.Loading -> {
                        activity?.showLoadingDialog("", false)
                    }

                    is State.Error -> {
                        activity?.hideLoadingDialog()
                        // Status 11020 opens the bind-result dialog only when
                        // AccountConstants.needsBinding holds. Every other error goes to the
                        // generic failure dialog, built on the application context.
                        if (state.status == 11020 && AccountConstants.needsBinding()) {
                            // The shared defaults are false and empty only while this dialog
                            // instance is built. They are then set to true and the bind message,
                            // and that message is also copied into this dialog's text.
                            BindResultDialog.bindFailedDefault = false
                            BindResultDialog.contentDefault = ""
                            val dialog = BindResultDialog().apply {
                                bindFailed = true
                                onConfirm = ViewFactory3(fragment, 3)
                                onCancel = BindDelegateInvoker(fragment, 1)
                            }
                            BindResultDialog.bindFailedDefault = true
                            BindResultDialog.contentDefault = AccountConstants.bindMessage
                            dialog.contentText = BindResultDialog.contentDefault
                            dialog.show(fragment.childFragmentManager, "")
                        } else {
                            ErrorDialogHelper.showFailureDialog(AppContextHolder.getContext(), state)
                        }
                    }

                    else -> {
                        activity?.hideLoadingDialog()
                    }
                }
            }
        }
    }
}
