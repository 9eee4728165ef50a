package account.fragment

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.text.TextUtils
import account.binding.EditTextUtils
import account.captcha.ResetPasswordViewModel
import androidx.fragment.app.viewModels
import app.account.AccountHolder
import app.account.log.LoginLogger
import app.account.login.ErrorDialogHelper
import app.action.ClickThrottle
import app.http.HttpClient
import app.user.api.BaseResponseHandler
import app.util.PhoneValidator
import com.pelnemex.account.base.R
import com.pelnemex.common.network.NetWorkUtil
import com.pelnemex.common.util.ToastUtil
import com.zhy.http.okhttp.model.State
import model.LoginResult
import network.ResponseParser
import com.pelnemex.mvvmframework.BaseFragment
import com.dratalor.account.main.R as MainR
import com.dratalor.account.main.databinding.WxaccountFragmentResetPwdBinding

internal class ResetPasswordFragment : BaseFragment() {
    lateinit var viewBinding: WxaccountFragmentResetPwdBinding

    /**
     * Must be set before the view is created. onCreateView reads it once to pick the title, and
     * the result handler reads it again when a result arrives.
     */
    var isModifyMode = false
    private val viewModel by viewModels<ResetPasswordViewModel>()

    /**
     * Evaluated once, when the fragment instance is constructed, not on each result.
     */
    val isFromLogin: Boolean = PhoneValidator.isMainland()

    var userId: String = ""

    var account: String = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = WxaccountFragmentResetPwdBinding.inflate(inflater)

        if (isModifyMode) {
            viewBinding.tvTitle.setText(R.string.account_center_enterNewPassword)
        }
        // brabeto.AccountClickListener / PasswordVisibilityListener branch 1 inline (their branch 0 needs EditImageDialog)
        viewBinding.tvSubmit.setOnClickListener {
            // Rapid repeat taps return before validation, so a double tap cannot send two reset requests.
            if (ClickThrottle.isRapidClick()) return@setOnClickListener
            val pwd = viewBinding.etPassword.text.toString()
            if (TextUtils.isEmpty(pwd)) {
                ToastUtil.showSafe(context, R.string.account_password_empty)
                return@setOnClickListener
            }
            // Length must be 6 to 20 characters inclusive, so "12345" is rejected.
            if (pwd.length < 6 || pwd.length > 20) {
                ToastUtil.showSafe(context, R.string.account__password_invalid)
                return@setOnClickListener
            }
            if (!NetWorkUtil.isConnectNet(context)) {
                ToastUtil.show(context, R.string.account_not_net)
                LoginLogger.logNetworkError("ResetNewPwdFragment", "accountReset")
                return@setOnClickListener
            }
            viewModel.action = "accountReset"
            // userId holds the api token and account the user id (AccountResetPwdActivity)
            val api = AccountHolder.tokenParamsApi
            api.token = userId
            val state = viewModel.loginStateLiveData
            val params = LinkedHashMap<String?, String?>()
            params["password"] = pwd
            params["verified_status"] = "0"
            val body = api.toJson(params)
            state.postValue(State.loading())
            val url = api.getHostUrl() + "/v2/users/$account/cipher"
            val content = api.handleRequest(url, "PUT", body)
            HttpClient.Request("PUT").setUrl(url).setHeaders(api.getHeader()).setContent(content).build()
                .execute(ResponseParser.Callback(viewModel.successLiveData, state, LoginResult::class.java, BaseResponseHandler(api)))
        }
        viewBinding.ivSetPwdIcon.setOnClickListener {
            // The icon is set from the state before the toggle, so selected means the password becomes visible.
            viewBinding.ivSetPwdIcon.isSelected = !EditTextUtils.isPasswordShown(viewBinding.etPassword)
            if (EditTextUtils.isPasswordShown(viewBinding.etPassword)) {
                EditTextUtils.hidePassword(viewBinding.etPassword)
            } else {
                EditTextUtils.showPassword(viewBinding.etPassword)
            }
        }
        viewBinding.ivSetPwdIcon.isSelected = false
        viewBinding.etPassword.typeface = Typeface.DEFAULT
        // app.cutout.support.ActionSupplier branch 3 inline: Done on the keyboard submits
        EditTextUtils.setOnDoneAction(viewBinding.etPassword) { viewBinding.tvSubmit.performClick() }

        viewBinding.etPassword.setHintTextColor(resources.getColor(MainR.color.account__gray_8C8B99_50))

        // Both observers are tied to the view lifecycle. They detach when the view is destroyed,
        // so a recreated view registers fresh ones without duplicates.
        viewModel.successLiveData.observe(viewLifecycleOwner, ResetPasswordResultHandler(this))
        viewModel.loginStateLiveData.observe(viewLifecycleOwner) { state ->
            // androidx.room.StateErrorFunction's branch for this fragment inline (its other branch needs Room internals)
            if (state is State.Error) context?.let { ErrorDialogHelper.showError(it, state) }
        }
        return viewBinding.root
    }
}
