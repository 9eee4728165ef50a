/*
 * Builds the password login screen, wiring its fields and buttons to listener classes and its
 * login view model's result and state streams to handler objects. A second view model, scoped to
 * the host activity, supplies a telephone number to prefill and an optional pending oauthId. When
 * the view is created with a known oauthId, the matching third-party login starts at once. The
 * listeners read the public viewBinding, so they work only after onCreateView has assigned it.
 */
package account.login

import account.binding.EditTextUtils
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.account.AccountLoginViewModel
import app.account.OauthBindViewModel
import app.cutout.support.ClickDispatcher
import com.pelnemex.account.base.R
import com.pelnemex.common.DeviceUtil
import com.pelnemex.mvvmframework.BaseFragment
import com.dratalor.account.main.databinding.WxaccountLayoutAccountLoginPwdCnBinding
import login.DingTalkLoginManager
import login.QqLoginManager
import login.WechatLoginManager
import statehandler.LoginStateHandler
import accountconfig.CaptchaConfig
import vip.purchase.LoginResultHandler

class LoginFragment2 : BaseFragment() {
    lateinit var viewBinding: WxaccountLayoutAccountLoginPwdCnBinding
    lateinit var viewModel: AccountLoginViewModel
    /**
     * Scoped to the host activity's store, so the telephone and oauthId read below are shared with
     * other fragments of that activity; resolved on first access, which needs the fragment
     * attached because requireActivity throws otherwise.
     */
    private val viewModelLazy: Lazy<OauthBindViewModel> = createViewModelLazy(OauthBindViewModel::class, {
        requireActivity().viewModelStore
    }, {
        requireActivity().defaultViewModelCreationExtras
    }, {
        requireActivity().defaultViewModelProviderFactory
    })
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        viewBinding = WxaccountLayoutAccountLoginPwdCnBinding.inflate(inflater)


        viewModel = ViewModelProvider(this).get(AccountLoginViewModel::class.java)
        // Results and state changes are both observed with the view lifecycle owner, and each goes
        // to its own handler through the same LoginObserver adapter.
        viewModel.resultLiveData.observe(this.getViewLifecycleOwner(), LoginObserver(
            LoginResultHandler(1)))
        viewModel.stateLiveData.observe(this.getViewLifecycleOwner(), LoginObserver(
            LoginStateHandler(this, 2)))

        // On this password screen the switch to password login is hidden and the switch to captcha
        // login is shown instead.
        viewBinding.layoutAccountReset.tvPsdLogin.setVisibility(View.GONE)
        viewBinding.layoutAccountReset.tvCaptchaLogin.setVisibility(View.VISIBLE)
        viewBinding.layoutAccountReset.tvCaptchaLogin.setOnClickListener(CaptchaLoginSwitchListener(this))

        viewBinding.layoutAccountReset.tvResetPsd.setOnClickListener(ResetPasswordClickListener(this))



        // Only on the Google keyboard is the account field given the email-address variation of
        // text input.
        if (EditTextUtils.isGoogleKeyboard(requireContext())) {
            viewBinding.etAccount.setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
        }
        viewBinding.etAccount.setHint(R.string.account_phone_email)
        viewBinding.tvLogin.setOnClickListener(loginClickListener)
        viewBinding.etPassword.setTypeface(Typeface.DEFAULT)
        // On EMUI with an SDK level above O, that is API 27 and up, the password field is set to
        // plain text input and then hidden through EditTextUtils.
        if (DeviceUtil.isEMUI() && Build.VERSION.SDK_INT > Build.VERSION_CODES.O) {
            viewBinding.etPassword.setInputType(InputType.TYPE_CLASS_TEXT)
            EditTextUtils.hidePassword(viewBinding.etPassword)
        }
        viewBinding.etAccount.setTypeface(Typeface.DEFAULT)
        EditTextUtils.showPassword(viewBinding.etAccount)
        viewBinding.ivSetPwdIcon.setOnClickListener(PasswordVisibilityListener(this))
        // Starts unselected; PasswordVisibilityListener then sets it from whether the password is
        // shown each time it is tapped.
        viewBinding.ivSetPwdIcon.setSelected(false)
        // The done action of each field gets its own handler: one for the account field, one for
        // the password field.
        EditTextUtils.setOnDoneAction(viewBinding.etAccount, PasswordKeyboardAction(this))
        EditTextUtils.setOnDoneAction(viewBinding.etPassword, LoginDoneAction(this))
        viewBinding.etAccount.setHintTextColor(
            getResources().getColor(com.dratalor.account.main.R.color.account__gray_8C8B99_50)
        )
        viewBinding.etPassword.setHintTextColor(
            getResources().getColor(com.dratalor.account.main.R.color.account__gray_8C8B99_50)
        )


        // Prefills the account field from the shared view model; this is the first access, so the
        // lazy value is created here.
        viewBinding.etAccount.setText(viewModelLazy.value.telephone)
        // Any value other than wechat, qq or dingding does nothing, and each branch is skipped
        // when no activity is attached.
        viewModelLazy.value.oauthId?.let {
            when(it) {
                "wechat" -> {
                    activity?.let {
                        WechatLoginManager.instance.login(it, null)
                    }
                }
                "qq" -> {
                    activity?.let {
                        QqLoginManager.instance.login(it, null)
                    }
                }
                "dingding" -> {
                    activity?.let {
                        DingTalkLoginManager.instance.login(it, null)
                    }
                }
            }

        }
        return viewBinding.getRoot()
    }

    private val loginClickListener: View.OnClickListener = ClickDispatcher(this, 1)
    /**
     * Lets a plain Function1 handler serve as a LiveData Observer; each value is forwarded as is.
     */
    internal class LoginObserver(private val function: Function1<Any?, Unit>) :
        Observer<Any?> {
        override fun onChanged(any: Any?) {
            function.invoke(any)
        }
    }

    /**
     * This runs when the fragment is constructed, before any view is created.
     */
    init{
        // touches CaptchaConfig so that it is initialized
        CaptchaConfig
    }
}
