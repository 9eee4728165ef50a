/*
 * Offers the alternative login entries (DingTalk, WeChat, QQ, phone), either as a bottom sheet or,
 * on tablets or with useFullScreen, as a centered dialog. Callers set the companion's static
 * flags, and onCreateDialog copies them into instance fields. onCreateView then reads those fields
 * to choose which entries and last-login markers show and which resources supply the text.
 * Dismissal runs onDismissCallback and, if finishOnDismiss is set, finishes the host activity.
 */
package account.login

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatDialog
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.action.CutoutFlagProvider
import app.login.ChineseResources
import app.login.OneKeyHelper
import auth.AuthConstants
import app.event.EventBusHolder
import account.binding.AccountFlowHelper
import account.binding.OneKeyActivityCallback
import accountconfig.CaptchaConfig
import app.event.AppEvent
import policy.PolicyLinkUtil
import com.pelnemex.account.base.R as BaseR
import com.pelnemex.common.DeviceUtil
import com.pelnemex.common.event.LiveEventBus
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dratalor.account.main.R
import com.dratalor.account.main.databinding.WxaccountFragmentBottomOtherLoginBinding
import com.dratalor.accountui.ui.activity.AccountLoginActivity
import java.lang.ref.WeakReference
import login.DingTalkLoginManager
import login.QqLoginManager
import login.WechatLoginManager

/**
 * 其它登录方式
 */
class OtherLoginSheet : BottomSheetDialogFragment() {
    /**
     * 不使用底部弹窗，居中展示
     */
    var useFullScreen = false


    /**
     * Set in onCreateDialog from DeviceUtil.isTablet. Together with useFullScreen, it selects the
     * centered dialog and makes onStart skip the bottom-sheet sizing.
     */
    var isLargeScreen = false

    /**
     * 退出登入页面
     */
    var finishOnDismiss = false

    /**
     * 是否隐藏手机号登录
     */
    var hidePhoneLogin = false

    /**
     * 是否隐藏微信登录
     */
    var hideWechatLogin = false

    /**
     * When true and a context exists, onCreateView takes the title, policy and last-login strings
     * from ChineseResources instead of the fragment's own resources.
     */
    var useSdkResources = false

    /**
     * 是否强制使用登录页面
     */
    var forceLoginPage = false

    var onDismissCallback: (() -> Unit)? = null


    lateinit var viewBinding: WxaccountFragmentBottomOtherLoginBinding

    val policyClickListener = PolicyCheckClickListener(this)

    /**
     * Reports whether the policy checkbox is selected. When it is not, it also hides the soft
     * keyboard from the host activity's window, if there is an activity, and then returns false.
     */
    fun isPolicyChecked(): Boolean {
        if (!viewBinding.ivCheckBox.isSelected) {
            //当没有同意政策时，隐藏软键盘
            activity?.let { activity ->
                val manager =
                    activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                manager.hideSoftInputFromWindow(activity.window.decorView.windowToken, 0)
            }
            return false
        }
        return true
    }

    /**
     * 刷新复选框
     */
    fun refreshCheckBox() {
        // Mirrors the shared agreement flag AccountFlowHelper.forceHome, so an agreement made elsewhere shows
        // here. Called at the end of onCreateView.
        viewBinding.ivCheckBox.isSelected = AccountFlowHelper.forceHome
    }


    /**
     * All four entries share LoginEntryClickListener and differ only in the wrapped action: a
     * ThirdLoginAction bound to a login-manager singleton, or PhoneLoginAction. They are built at
     * construction, before onCreateView attaches them.
     */
    val dingtalkClickListener = LoginEntryClickListener(this, ThirdLoginAction(this, DingTalkLoginManager.instance))
    val wechatClickListener = LoginEntryClickListener(this, ThirdLoginAction(this, WechatLoginManager.instance))
    val qqClickListener = LoginEntryClickListener(this, ThirdLoginAction(this, QqLoginManager.instance))
    val phoneClickListener = LoginEntryClickListener(this, PhoneLoginAction(this))

    /**
     * Starts a login flow from the host activity and then closes the sheet. With no attached
     * activity it does nothing, not even dismiss.
     */
    fun launchLoginAndDismiss() {
        activity?.let { activity ->
            if (forceLoginPage) {
                // forceLoginPage skips the one-key attempt and goes straight to the login activity
                // with empty strings and false.
                AccountLoginActivity.start(activity, "", "", false)
            } else {
                AccountFlowHelper.currentActivity = WeakReference(activity)
                // A false result from tryOneKeyLogin falls back to the normal login activity.
                if (!OneKeyHelper.tryOneKeyLogin(
                        activity,
                        AccountFlowHelper.forceHome,
                        true,
                        CutoutFlagProvider(0),
                        OneKeyActivityCallback(activity),
                        AccountFlowHelper.callback
                    )
                ) {
                    AccountLoginActivity.start(activity, "", "", false)
                }
            }

            // Allowing state loss keeps the dismiss from throwing if the fragment's state has
            // already been saved.
            dismissAllowingStateLoss()
        }
    }

    /**
     * Chooses the dialog type and copies the companion flags into the instance. DialogFragment
     * calls this before onCreateView, so the copied values are the ones onCreateView sees.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // With no context, the default dialog is returned and none of the flags are copied, so the
        // instance fields keep their defaults.
        if (context == null) {
            return super.onCreateDialog(savedInstanceState)
        }

        isLargeScreen = DeviceUtil.isTablet(requireContext())

        finishOnDismiss = sNeedFinishActivity
        hidePhoneLogin = sHidePhoneLogin
        hideWechatLogin = sHideWechatLogin
        useSdkResources = sUseSdkResources
        forceLoginPage = sForceLoginPage

        // Example: on a tablet, isLargeScreen is true, so the dialog is an AppCompatDialog
        // centered by window gravity. On a phone with useFullScreen false, it is a
        // BottomSheetDialog with the bottom animation.
        return if (isLargeScreen || useFullScreen) {
            val dialog = AppCompatDialog(requireContext(), R.style.AccountTranslucent)
            dialog.window?.attributes?.gravity = Gravity.CENTER
            dialog
        } else {
            val dialog = BottomSheetDialog(requireContext(), R.style.AccountTranslucent)
            dialog.window?.attributes?.windowAnimations = R.style.AccountBottomDialogAnim
            dialog
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = WxaccountFragmentBottomOtherLoginBinding.inflate(inflater)
        // The unbind-event observer is registered only when the sheet is set to finish its
        // activity on dismiss.
        if (finishOnDismiss) {
            LiveEventBus.get()
                .with("account_primary_account_unbind", AppEvent.DismissEvent::class.java)
                .myObserve(this, ResultObserver(this))
        }
        EventBusHolder.events.myObserve(this, LoginCloseObserver(this))
        viewBinding.ivClose.setOnClickListener(DismissClickListener(this))
        viewBinding.llAgreePolicy.setOnClickListener(policyClickListener)
        viewBinding.layoutAccountAuth.ivDingtalk.setOnClickListener(dingtalkClickListener)
        viewBinding.layoutAccountAuth.ivWechat.setOnClickListener(wechatClickListener)
        viewBinding.layoutAccountAuth.ivQq.setOnClickListener(qqClickListener)
        viewBinding.layoutAccountAuth.ivPhone.setOnClickListener(phoneClickListener)

        // The WeChat and phone entries follow the hide flags, while DingTalk and QQ follow
        // CaptchaConfig switches.
        viewBinding.layoutAccountAuth.rlWechat.visibility =
            if (!hideWechatLogin) View.VISIBLE else View.GONE
        viewBinding.layoutAccountAuth.rlDingtalk.visibility =
            if (CaptchaConfig.showDingtalkLogin) View.VISIBLE else View.GONE
        viewBinding.layoutAccountAuth.rlQq.visibility =
            if (CaptchaConfig.showQqLogin) View.VISIBLE else View.GONE
        viewBinding.layoutAccountAuth.rlPhone.visibility =
            if (!hidePhoneLogin) View.VISIBLE else View.GONE

        val resources = if (useSdkResources && context != null) {
            ChineseResources.getChineseResources(requireContext())
        } else {
            this.resources
        }

        val policyString = resources.getString(BaseR.string.account_policy)
        val lastTimeLoginText = resources.getString(BaseR.string.account_login_last_time)
        viewBinding.tvTitle.text = resources.getString(BaseR.string.account_other_login)

        viewBinding.layoutAccountAuth.lttWechatTip.setLastTimeText(lastTimeLoginText)
        viewBinding.layoutAccountAuth.lttDingtalkTip.setLastTimeText(lastTimeLoginText)
        viewBinding.layoutAccountAuth.lttQqTip.setLastTimeText(lastTimeLoginText)
        viewBinding.layoutAccountAuth.lttPhoneTip.setLastTimeText(lastTimeLoginText)
        PolicyLinkUtil.setPolicyLink(
            requireActivity(),
            viewBinding.tvPolicy,
            policyString, null, null
        )

        // All last-login markers start INVISIBLE, which keeps their layout space, and at most one
        // is shown below. An unmatched last method leaves none visible.
        viewBinding.layoutAccountAuth.lttWechatTip.visibility = View.INVISIBLE
        viewBinding.layoutAccountAuth.lttDingtalkTip.visibility = View.INVISIBLE
        viewBinding.layoutAccountAuth.lttQqTip.visibility = View.INVISIBLE
        viewBinding.layoutAccountAuth.lttPhoneTip.visibility = View.INVISIBLE

        when (AuthConstants.lastLoginMethod) {
            "quicklogin" -> {
                // Example: with lastLoginMethod "quicklogin" and forceLoginPage true, no marker is
                // shown. Phone-password and verification-code logins mark the phone entry
                // unconditionally.
                if (!forceLoginPage) {
                    viewBinding.layoutAccountAuth.lttPhoneTip.visibility = View.VISIBLE
                }
            }

            "phonepassword" -> {
                viewBinding.layoutAccountAuth.lttPhoneTip.visibility = View.VISIBLE
            }

            "wechat" -> {
                viewBinding.layoutAccountAuth.lttWechatTip.visibility = View.VISIBLE
            }

            "qq" -> {
                viewBinding.layoutAccountAuth.lttQqTip.visibility = View.VISIBLE
            }

            "dingding" -> {
                viewBinding.layoutAccountAuth.lttDingtalkTip.visibility = View.VISIBLE
            }

            "verificationcode" -> {
                viewBinding.layoutAccountAuth.lttPhoneTip.visibility = View.VISIBLE
            }
        }

        refreshCheckBox()

        return viewBinding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (onDismissCallback != null) {
            onDismissCallback?.invoke()
        }
        // This finishes the host activity whenever the sheet closes, whether through the close
        // button, a cancel or a programmatic dismiss.
        if (finishOnDismiss) {
            activity?.finish()
        }
    }

    override fun onStart() {
        super.onStart()

        // The centered dialog has no BottomSheetBehavior parent, so the sizing below applies only
        // to the bottom-sheet path.
        if (isLargeScreen || useFullScreen) {
            return
        }

        val view = viewBinding.root
        val bottomSheet = view.parent as View
        val behavior = BottomSheetBehavior.from(bottomSheet)
        // measure(0, 0) passes UNSPECIFIED specs, so measuredHeight is the content's natural
        // height. Using it as peekHeight makes the sheet open with all content showing rather than
        // a partial peek.
        view.measure(0, 0)
        behavior.peekHeight = view.measuredHeight

        val params = bottomSheet.layoutParams as CoordinatorLayout.LayoutParams
        params.gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
        bottomSheet.layoutParams = params
    }

    /**
     * These static values outlive any one sheet. Each new dialog copies them in onCreateDialog, so
     * they must be set before the sheet is shown.
     */
    companion object {
        @JvmField
        var sNeedFinishActivity: Boolean = false
        @JvmField
        var sHidePhoneLogin: Boolean = false
        @JvmField
        var sHideWechatLogin: Boolean = false
        @JvmField
        var sUseSdkResources: Boolean = false
        @JvmField
        var sForceLoginPage: Boolean = false
    }
}
