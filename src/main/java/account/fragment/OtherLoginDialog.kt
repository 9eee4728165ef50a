/*
 * Shows the alternative login choices with a privacy-agreement checkbox, as a bottom sheet on
 * phones or as a centered dialog on tablets and in full-screen mode. onCreateDialog copies the
 * companion flags into instance fields before onCreateView reads them, so callers must set the
 * flags before the dialog is shown. onCreateView wires the click listeners, row visibility,
 * localized text and the tip for the last-used login method. onStart sizes the bottom sheet, and
 * onDismiss runs the caller's callback and, in the unbind flow, finishes the host activity.
 */
package account.fragment

import account.login.DismissClickListener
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
import com.pelnemex.account.base.R
import com.pelnemex.common.event.LiveEventBus
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dratalor.account.main.R as MainR
import com.dratalor.account.main.databinding.WxaccountFragmentBottomOtherLoginBinding
import com.dratalor.accountui.ui.activity.AccountLoginActivity
import app.action.CutoutFlagProvider
import app.action.PrivacyFlags
import app.action.PrivacyAffirmListener
import app.login.ChineseResources
import app.login.OneKeyHelper
import config.AccountConstants
import app.event.AppEvent
import app.event.EventBusHolder
import auth.AuthConstants
import login.DingTalkLoginManager
import login.QqLoginManager
import policy.PolicyLinkUtil
import com.pelnemex.common.DeviceUtil
import java.lang.ref.WeakReference

class OtherLoginDialog : BottomSheetDialogFragment() {
    /**
     * The DingTalk, WeChat and QQ listeners share one class and differ only by the manager passed
     * in; WeChat uses the default.
     */
    val policyClickListener = CheckBoxClickListener(this)

val dingtalkClickListener = WechatLoginClickListener(this, DingTalkLoginManager.instance)

val wechatClickListener = WechatLoginClickListener(this)

val qqClickListener = WechatLoginClickListener(this, QqLoginManager.instance)

val phoneClickListener = PhoneLoginClickListener(this)

    lateinit var viewBinding: WxaccountFragmentBottomOtherLoginBinding
    /**
     * This is set in onCreateDialog and decides both which dialog type is created and whether
     * onStart adjusts the sheet.
     */
    var isTablet: Boolean = false
    /**
     * Unlike the other flags, this one is not copied from the companion, so it must be set on the
     * instance before the dialog is shown.
     */
    @JvmField
    var isFullScreen: Boolean = false
    var unbindFlow: Boolean = false
    var phoneLoginHidden: Boolean = false
    var wechatLoginHidden: Boolean = false
    @JvmField
    var useAlternateResources: Boolean = false
    var useAccountLogin: Boolean = false

    /**
     * Returns whether the checkbox is selected; when it is not, the method also hides the soft
     * keyboard from the activity's decor-view window, and with no activity it just returns false.
     */
    fun isAgreementChecked(): Boolean {
        if (!viewBinding.ivCheckBox.isSelected) {
            activity?.let { activity ->
                val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                val view = activity.window.decorView
                // 隐藏软键盘
                imm.hideSoftInputFromWindow(view.windowToken, 0)
            }
            return false
        }
        return true
    }

    /**
     * Mirrors the global PrivacyFlags.agreed value into the checkbox, so the dialog shows the
     * agreement state already recorded elsewhere.
     */
    fun refreshCheckBox() {
        viewBinding.ivCheckBox.isSelected = PrivacyFlags.agreed
    }

    /**
     * Does nothing at all when the fragment is detached, including no dismissal; otherwise it
     * opens a login path and then dismisses with state loss allowed, so calling it after
     * onSaveInstanceState does not throw.
     */
    fun startLogin() {
        activity?.let {
            if (useAccountLogin) {
                AccountLoginActivity.start(it, "", "", false)
            } else {
                // A WeakReference lets this global hold the activity without keeping it from being
                // garbage-collected.
                PrivacyFlags.activityRef = WeakReference(it)
                // 一键登录不可用时回退到账号登录页
                if (!OneKeyHelper.tryOneKeyLogin(
                        it,
                        PrivacyFlags.agreed,
                        true,
                        CutoutFlagProvider(0),
                        AccountLoginPageAction(it),
                        PrivacyAffirmListener()
                    )
                ) {
                    // A false result from OneKeyHelper.tryOneKeyLogin falls back to the account login
                    // page.
                    AccountLoginActivity.start(it, "", "", false)
                }
            }
            dismissAllowingStateLoss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Without a context, the default dialog is returned and every flag keeps its default
        // value.
        if (context == null) {
            return super.onCreateDialog(savedInstanceState)
        }
        isTablet = DeviceUtil.isTablet(requireContext())
        // This snapshot means a companion flag changed after creation does not affect this dialog
        // instance.
        unbindFlow = unbindEnabled
        phoneLoginHidden = phoneLoginHiddenFlag
        wechatLoginHidden = wechatLoginHiddenFlag
        useAlternateResources = alternateResourcesFlag
        useAccountLogin = accountLoginFlag
        return if (isTablet || isFullScreen) {
            AppCompatDialog(requireContext(), MainR.style.AccountTranslucent).apply {
                window?.attributes?.apply { gravity = Gravity.CENTER }
            }
        } else {
            BottomSheetDialog(requireContext(), MainR.style.AccountTranslucent).apply {
                window?.attributes?.windowAnimations = MainR.style.AccountBottomDialogAnim
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        viewBinding = WxaccountFragmentBottomOtherLoginBinding.inflate(inflater)

        // Only the unbind flow listens for the "account_primary_account_unbind" dismiss event,
        // with the fragment as lifecycle owner.
        if (unbindFlow) {
            LiveEventBus.get().with("account_primary_account_unbind", AppEvent.DismissEvent::class.java).myObserve(this, ResultObserver(this))
        }

        EventBusHolder.events.myObserve(this, OtherLoginDismissObserver(this))

        viewBinding.apply {
            ivClose.setOnClickListener(DismissClickListener(this@OtherLoginDialog))

            llAgreePolicy.setOnClickListener(policyClickListener)

            layoutAccountAuth.ivDingtalk.setOnClickListener(dingtalkClickListener)

            layoutAccountAuth.ivWechat.setOnClickListener(wechatClickListener)

            layoutAccountAuth.ivQq.setOnClickListener(qqClickListener)

            layoutAccountAuth.ivPhone.setOnClickListener(phoneClickListener)

            // WeChat and phone visibility come from the per-instance flags, while DingTalk and QQ
            // visibility come from global AccountConstants values.
            layoutAccountAuth.rlWechat.visibility =
                if (!wechatLoginHidden) View.VISIBLE else View.GONE
            layoutAccountAuth.rlDingtalk.visibility =
                if (AccountConstants.dingtalkEnabled) View.VISIBLE else View.GONE

            layoutAccountAuth.rlQq.visibility = if (AccountConstants.qqEnabled) View.VISIBLE else View.GONE
            layoutAccountAuth.rlPhone.visibility = if (phoneLoginHidden) View.GONE else View.VISIBLE

            // The title, policy and tip strings are read from alternate resources only when that
            // flag is set and a context exists; otherwise the fragment's own resources are used.
            val resources = (if (useAlternateResources && context != null) {
                ChineseResources.getChineseResources(requireContext())
            } else {
                this@OtherLoginDialog.resources
            })
            val agreeTxt = resources.getString(R.string.account_policy)
            val lastLoginTxt = resources.getString(R.string.account_login_last_time)
            tvTitle.text = resources.getString(R.string.account_other_login)
            layoutAccountAuth.lttWechatTip.setLastTimeText(lastLoginTxt)
            layoutAccountAuth.lttDingtalkTip.setLastTimeText(lastLoginTxt)
            layoutAccountAuth.lttQqTip.setLastTimeText(lastLoginTxt)
            layoutAccountAuth.lttPhoneTip.setLastTimeText(lastLoginTxt)
            PolicyLinkUtil.setPolicyLink(requireActivity(), tvPolicy, agreeTxt, null, null)

            // All tips are hidden with INVISIBLE, which keeps their space in the layout, and then
            // the block below reveals at most one of them.
            layoutAccountAuth.lttWechatTip.visibility = View.INVISIBLE
            layoutAccountAuth.lttDingtalkTip.visibility = View.INVISIBLE
            layoutAccountAuth.lttQqTip.visibility = View.INVISIBLE
            layoutAccountAuth.lttPhoneTip.visibility = View.INVISIBLE

            // 标记上次使用的登录方式
            if (AuthConstants.lastLoginMethod != null) {
                when (AuthConstants.lastLoginMethod) {
                    "wechat" -> layoutAccountAuth.lttWechatTip.visibility = View.VISIBLE
                    "dingding" -> layoutAccountAuth.lttDingtalkTip.visibility = View.VISIBLE
                    "qq" -> layoutAccountAuth.lttQqTip.visibility = View.VISIBLE
                    "quicklogin" -> if (!useAccountLogin) layoutAccountAuth.lttPhoneTip.visibility = View.VISIBLE
                    "verificationcode", "phonepassword" -> layoutAccountAuth.lttPhoneTip.visibility = View.VISIBLE
                    else -> {}
                }
            }

            refreshCheckBox()
        }

        return viewBinding.root
    }

    /**
     * This runs on every dismissal, after the framework's own handling.
     */
    var dismissCallback: (() -> Unit)? = null

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissCallback?.invoke()
        if (unbindFlow) {
            activity?.finish()
        }
    }

    override fun onStart() {
        super.onStart()
        // Only the bottom-sheet variant is adjusted; the root's parent view is the sheet
        // container, and its layout params are cast to CoordinatorLayout params.
        if (!isTablet && !isFullScreen) {
            val root = viewBinding.root
            val parent = root.parent as View
            BottomSheetBehavior.from<View>(parent).apply {
                // measure(0, 0) passes UNSPECIFIED specs, so measuredHeight is the content's
                // natural height; using it as the peek height opens the sheet showing the whole
                // content.
                root.measure(0, 0)
                peekHeight = root.measuredHeight
            }
            val params = parent.layoutParams as CoordinatorLayout.LayoutParams
            params.gravity = Gravity.TOP or Gravity.CENTER
            parent.layoutParams = params
        }
    }

    /**
     * These values belong to the process, not to a single dialog, so they carry over to later
     * instances until a caller resets them.
     */
    companion object {
        var unbindEnabled = false
        var phoneLoginHiddenFlag = false
        var wechatLoginHiddenFlag = false
        var alternateResourcesFlag = false
        var accountLoginFlag = false
    }
}
