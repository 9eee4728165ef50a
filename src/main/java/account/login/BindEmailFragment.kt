/*
 * Shows the email-binding form and reacts to an OneKeyBindViewModel owned by this fragment; the
 * confirm tap and the password field's Done both go through BindEmailClickListener. Arguments
 * packed by newInstance are read back in initArguments, and the scene read there picks the title
 * in onCreateView. A user from either userLiveData or bindLiveData goes to onEmailBound, which
 * broadcasts it, shows a toast and tells an AccountBinderActivity host; bindState and loginState
 * share one BindStateObserver.
 */
package account.login

import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import account.binding.hidePassword
import account.binding.setOnDoneAction
import account.binding.showPassword
import app.account.OneKeyBindViewModel
import app.user.api.CaptchaApi.CaptchaScene
import user.model.BaseUserInfo
import com.pelnemex.account.base.R
import com.pelnemex.common.DeviceUtil
import com.pelnemex.common.event.LiveEventBus
import com.pelnemex.common.util.ToastUtil
import com.pelnemex.mvvmframework.BaseFragment
import com.dratalor.account.main.R.color
import com.dratalor.account.main.databinding.WxaccountFragmentBindEmailBinding
import com.dratalor.accountui.ui.activity.AccountBinderActivity
import policy.PolicyLinkUtil

/**
 * 邮箱绑定
 */
class BindEmailFragment : BaseFragment() {

    companion object {
        const val PARAM_EXTRA_ACCOUNT = "extra_user_id"

        const val PARAM_EXTRA_TOKEN = "extra_token"

        const val PARAM_EXTRA_SCENE = "extra_scene"

        const val PARAM_EXTRA_FROM = "extra_from"

        /**
         * Packs the four values under the keys above; the scene goes in as a Serializable, so
         * initArguments reads it with getSerializable and casts it back.
         */
        fun newInstance(userId: String, token: String, scene: CaptchaScene, fromLogin: Boolean) =
            BindEmailFragment().apply { arguments = Bundle().apply {
                putString(PARAM_EXTRA_ACCOUNT, userId); putString(PARAM_EXTRA_TOKEN, token)
                putSerializable(PARAM_EXTRA_SCENE, scene); putBoolean(PARAM_EXTRA_FROM, fromLogin) } }
    }

    lateinit var viewBinding: WxaccountFragmentBindEmailBinding

    lateinit var bindViewModel: OneKeyBindViewModel
    /**
     * Filled from the fromLogin flag that newInstance stores under PARAM_EXTRA_FROM.
     */
    var launchedFromOther: Boolean = false
    var userId = ""
    var token = ""
    /**
     * Stays SCENE_BIND until initArguments runs; onCreateView picks the title from it, so the
     * arguments must be read before the view is built.
     */
    var scene: CaptchaScene = CaptchaScene.SCENE_BIND

    override fun initArguments(bundle: Bundle?) {
        // A missing bundle or key leaves the string empty rather than null.
        userId = bundle?.getString(PARAM_EXTRA_ACCOUNT, "") ?: ""
        token = bundle?.getString(PARAM_EXTRA_TOKEN, "") ?: ""
        scene = bundle?.getSerializable(PARAM_EXTRA_SCENE) as CaptchaScene
        launchedFromOther = bundle!!.getBoolean(PARAM_EXTRA_FROM)
    }

    private val emailObserver = BindStateObserver(this)

    /**
     * 点击事件
     */
    private val confirmClickListener = BindEmailClickListener(this)

    fun onEmailBound(user: BaseUserInfo?) {
        // Posts even a null user, so listeners on this channel must accept null.
        LiveEventBus.get().with("account_new_binding_email", BaseUserInfo::class.java).postValue(user)
        ToastUtil.showSafe(context, R.string.account_bind_success)
        (activity as? AccountBinderActivity)?.onBindSuccess()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewBinding = WxaccountFragmentBindEmailBinding.inflate(inflater)
        bindViewModel = ViewModelProvider(this)[OneKeyBindViewModel::class.java]

        // Both sources end in the same handler, so a value on either gives the same broadcast,
        // toast and host callback.
        bindViewModel.userLiveData.observe(viewLifecycleOwner, ::onEmailBound)
        bindViewModel.bindLiveData.observe(viewLifecycleOwner, ::onEmailBound)
        bindViewModel.bindState.observe(viewLifecycleOwner, emailObserver)
        bindViewModel.loginState.observe(viewLifecycleOwner, emailObserver)

        // The same listener object is also called from the password field's Done action.
        viewBinding.tvConfirm.setOnClickListener(confirmClickListener)

        viewBinding.etPassword.typeface = Typeface.DEFAULT
        // On EMUI at API 27 and above, inputType TYPE_CLASS_TEXT is forced, then hidePassword is
        // applied again.
        if (DeviceUtil.isEMUI() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            viewBinding.etPassword.inputType = InputType.TYPE_CLASS_TEXT
            viewBinding.etPassword.hidePassword()
        }
        viewBinding.etEmail.typeface = Typeface.DEFAULT
        viewBinding.etEmail.showPassword()
        viewBinding.ivSetPwdIcon.setOnClickListener(PasswordVisibilityClickListener(this))
        viewBinding.ivSetPwdIcon.isSelected = false

        //点击软键盘
        viewBinding.etEmail.setOnDoneAction {
            // Done on the email field moves focus and the keyboard to the password field instead
            // of submitting.
            showKeyboard(viewBinding.etPassword)
        }
        viewBinding.etPassword.setOnDoneAction {
            // Done on the password field submits by calling the confirm listener directly, as if
            // tvConfirm were tapped.
            confirmClickListener.onClick(viewBinding.tvConfirm)
        }

        viewBinding.etEmail.setHintTextColor(resources.getColor(color.account__gray_8C8B99_50))
        viewBinding.etPassword.setHintTextColor(resources.getColor(color.account__gray_8C8B99_50))
        //服务条款隐私政策
        activity?.let {
            // Only runs while attached to an activity, which supplies the context and the policy
            // string.
            PolicyLinkUtil.applyPolicyLink(
                it,
                viewBinding.tvPolicy, it.getString(
                    R.string.account_policy), null, null)
        }

        // Only SCENE_REBIND shows the change-email title; every other scene shows the bind-email
        // title.
        if (scene == CaptchaScene.SCENE_REBIND) {
            viewBinding.tvTitle.setText(R.string.account_center_changeEmail)
        }else{
            viewBinding.tvTitle.setText(R.string.account_center_binding_email)
        }

        return viewBinding.root
    }

}
