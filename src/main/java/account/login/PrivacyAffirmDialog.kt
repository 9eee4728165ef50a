/*
 * Shows a privacy-policy confirmation either as a centered AppCompatDialog (on tablets or with
 * forceDialog) or as a bottom sheet. The static companion flags are copied into the instance
 * fields in onCreateDialog, and onCreateView then reads those fields to pick the resources and
 * build the policy text. onStart sizes the bottom sheet to its content. onDismiss closes the host
 * activity when finishOnDismiss was copied in as true.
 */
package account.login

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialog
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.login.ChineseResources
import app.login.OneKeyHelper
import policy.PolicyLinkUtil
import com.pelnemex.account.base.R
import com.pelnemex.common.DeviceUtil
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dratalor.account.main.R.style
import com.dratalor.account.main.databinding.WxaccountFragmentBottomPrivacyAffirmBinding

/**
 * 隐私政策确认弹窗。
 * 默认使用底部弹窗，isWideScreen 或 forceDialog 时使用居中弹窗。
 */
class PrivacyAffirmDialog : BottomSheetDialogFragment() {

    /**
     * These are static defaults that onCreateDialog copies unconditionally into each new instance,
     * so they must be set before the dialog is shown; a value set on an instance field beforehand
     * is overwritten.
     */
    companion object {
        @JvmField
        var sFinishOnDismiss: Boolean = false

        @JvmField
        var sHasOperatorInfo: Boolean = false

        @JvmField
        var sShowOperatorPolicy: Boolean = false

        @JvmField
        var sUseAppResources: Boolean = false
    }

    private lateinit var viewBinding: WxaccountFragmentBottomPrivacyAffirmBinding
    private var isWideScreen = false
    /**
     * Has no static counterpart, so it must be set on the instance before showing; both
     * onCreateDialog and onStart read it.
     */
    var forceDialog = false
    var finishOnDismiss = false
    var hasOperatorInfo = false
    var showOperatorPolicy = false
    var useAppResources = false
    var onDismissCallback: (() -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Without a context the default dialog is returned and the companion flags are not copied,
        // so the instance fields keep their current values.
        if (context == null) {
            return super.onCreateDialog(savedInstanceState)
        }
        isWideScreen = DeviceUtil.isTablet(requireContext())
        finishOnDismiss = sFinishOnDismiss
        hasOperatorInfo = sHasOperatorInfo
        showOperatorPolicy = sShowOperatorPolicy
        useAppResources = sUseAppResources

        // For example, a tablet gives a centered dialog, and a phone with forceDialog false gives
        // a bottom sheet with the bottom animation.
        val dialog = if (isWideScreen || forceDialog) {
            AppCompatDialog(requireContext(), style.AccountTranslucent).apply {
                window?.attributes?.gravity = Gravity.CENTER
            }
        } else {
            BottomSheetDialog(requireContext(), style.AccountTranslucent).apply {
                window?.attributes?.windowAnimations = style.AccountBottomDialogAnim
            }
        }
        return dialog
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = WxaccountFragmentBottomPrivacyAffirmBinding.inflate(inflater)
        viewBinding.ivClose.setOnClickListener(DismissClickListener(this))
        viewBinding.tvAgree.setOnClickListener(OneKeyClickListener(this))

        // The local value shadows the fragment's resources: it uses
        // ChineseResources.getChineseResources only when useAppResources is true, and otherwise
        // uses the fragment's own resources.
        val resources = if (useAppResources && context != null) {
            ChineseResources.getChineseResources(requireContext())
        } else {
            resources
        }
        viewBinding.tvTitle.text = resources.getString(R.string.account_privacy_affirm_title)
        viewBinding.tvAgree.text = resources.getString(R.string.account_privacy_affirm_agree)
        val fullDesc = resources.getString(R.string.account_policy)
        if (showOperatorPolicy) {
            val activity = activity
            // Entries 1 and 2 of the operator info are used as name and URL; if either is empty,
            // the link is built without an operator part. The activity!! call throws when the
            // fragment is detached.
            val operatorInfo = OneKeyHelper.getOperatorInfo(activity!!)
            val operatorName = operatorInfo[1]
            val operatorUrl = operatorInfo[2]
            if (!TextUtils.isEmpty(operatorName) && !TextUtils.isEmpty(operatorUrl)) {
                PolicyLinkUtil.setPolicyLink(activity, viewBinding.tvPolicy, fullDesc, operatorName, operatorUrl)
            } else {
                PolicyLinkUtil.setPolicyLink(activity, viewBinding.tvPolicy, fullDesc, null, null)
            }
        } else {
            PolicyLinkUtil.setPolicyLink(requireActivity(), viewBinding.tvPolicy, fullDesc, null, null)
        }

        return viewBinding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // This runs after super.onDismiss, so the dialog is already dismissed when the host
        // activity finishes.
        if (finishOnDismiss) {
            activity?.finish()
        }
    }

    override fun onStart() {
        super.onStart()
        // Centered dialogs have no bottom-sheet parent, so the behavior lookup below applies only
        // to the bottom-sheet case.
        if (isWideScreen || forceDialog) {
            return
        }
        val root = viewBinding.root
        val bottomSheet = root.parent as View
        val behavior = BottomSheetBehavior.from(bottomSheet)
        // Measuring with 0 specs (UNSPECIFIED) gives the content's natural height, and using that
        // as peekHeight makes the sheet open showing all of its content.
        root.measure(0, 0)
        behavior.peekHeight = root.measuredHeight
        val lp = bottomSheet.layoutParams as CoordinatorLayout.LayoutParams
        lp.gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
        bottomSheet.layoutParams = lp
    }
}
