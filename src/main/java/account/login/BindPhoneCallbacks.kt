/*
 * Connects the bind-phone screen's views and live data. The agreement box toggles its own
 * selection, Done clicks confirm, the countdown drives the get-code button, and the code request's
 * state drives the loading dialog and the error path. Only an AccountBinderActivity host gets the
 * loading dialog; the error dialogs show either way.
 */
package account.login

import accountconfig.CaptchaConfig
import action.FragmentAction
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.Observer
import account.ui.BindResultDialog
import app.account.login.ErrorDialogHelper
import app.privacy.PrivacyManager
import com.dratalor.account.main.databinding.WxaccountFragmentBindPhoneBinding
import com.dratalor.accountui.ui.activity.AccountBinderActivity
import com.pelnemex.account.base.R
import com.zhy.http.okhttp.model.State
import listener.FragmentCallback

// BindPhoneFragment's callbacks: the agreement box, the keyboard's Done, the resend countdown, the code state.

class BindPhoneCheckBoxListener(private val target: WxaccountFragmentBindPhoneBinding) : View.OnClickListener {
    override fun onClick(v: View) {
        val imageView: ImageView = target.ivCheckBox
        // Each click inverts the box's selected state.
        imageView.isSelected = !imageView.isSelected
    }
}

class BindPhoneDoneAction(private val target: WxaccountFragmentBindPhoneBinding) : () -> Unit {
    override fun invoke() {
        target.tvConfirm.performClick()
    }
}

class BindPhoneCountdownObserver(private val fragment: BindPhoneFragment) : Observer<Int> {
    override fun onChanged(value: Int) {
        val times = value
        // A negative value ends the countdown, making the button clickable with the get-code text;
        // for example, 30 shows "30s" and ignores clicks.
        fragment.viewBinding.tvCaptchaGet.isClickable = times < 0
        fragment.viewBinding.tvCaptchaGet.text = if (times < 0) fragment.getString(R.string.account_get) else times.toString() + "s"
    }
}

class BindPhoneCodeStateObserver(private val bindPhoneFragment: BindPhoneFragment) : Observer<State?> {
    override fun onChanged(value: State?) {
        val state = value
        val activity = bindPhoneFragment.activity
        // Any other host leaves this null, so the loading dialog calls are skipped.
        val accountBinderActivity: AccountBinderActivity? = if (activity is AccountBinderActivity) activity else null
        if (state is State.Loading) {
            accountBinderActivity?.showLoadingDialog("", false)
        } else if (state is State.Error) {
            accountBinderActivity?.hideLoadingDialog()
            val error = state
            // Status 11020 with the custom bind dialog opens it with the conflict hint; every other
            // error goes to the generic error dialog.
            if (error.status == 11020 && CaptchaConfig.isCustomBindDialog()) {
                // The shared defaults are reset before the dialog is built, then set afterwards to
                // the same failure flag and conflict tip given to this instance.
                BindResultDialog.bindFailedDefault = false
                BindResultDialog.contentDefault = ""
                val dialog = BindResultDialog()
                dialog.bindFailed = true
                BindResultDialog.bindFailedDefault = true
                val hint = CaptchaConfig.bindConflictTip
                dialog.contentText = hint
                BindResultDialog.contentDefault = hint
                // Confirm and cancel both go back to the fragment, as FragmentCallback kind 1 and
                // FragmentAction kind 5.
                dialog.onConfirm = FragmentCallback(bindPhoneFragment, 1)
                dialog.onCancel = FragmentAction(bindPhoneFragment, 5)
                // Shown in the fragment's child fragment manager, so the dialog belongs to the
                // fragment.
                dialog.show(bindPhoneFragment.childFragmentManager, "")
            } else {
                // The error is shown with the application context rather than the
                // fragment's activity, which may be null here.
                ErrorDialogHelper.showError(PrivacyManager.appContext, error)
            }
        } else {
            // Success and null states also hide the loading dialog.
            accountBinderActivity?.hideLoadingDialog()
        }
    }
}
