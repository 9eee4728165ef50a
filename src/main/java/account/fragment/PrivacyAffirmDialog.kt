/*
 * Shows a privacy-consent prompt as either a centered dialog or a bottom sheet, with a title,
 * agree and close buttons, and a policy text carrying links. Each time the dialog is created, the
 * companion flags are copied into the instance. onCreateView then uses those copies to pick the
 * resources and decide whether an operator agreement link is added. Agree taps go to
 * PrivacyAgreeClickListener, which reads oneKeyEnabled and onAgreed.
 */
package account.fragment

import account.login.DismissClickListener
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialog
import androidx.coordinatorlayout.widget.CoordinatorLayout
import policy.PolicyLinkUtil
import app.login.ChineseResources
import app.login.OneKeyHelper
import com.pelnemex.common.DeviceUtil
import com.pelnemex.account.base.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dratalor.account.main.R as MainR
import com.dratalor.account.main.databinding.WxaccountFragmentBottomPrivacyAffirmBinding

class PrivacyAffirmDialog : BottomSheetDialogFragment() {
    lateinit var viewBinding: WxaccountFragmentBottomPrivacyAffirmBinding
    /**
     * True on tablets; together with hasShownPrivacy it selects the centered dialog and makes
     * onStart skip bottom sheet sizing.
     */
    var compactLayout: Boolean = false
    /**
     * Not set in this class; when true the centered dialog is used instead of the bottom sheet.
     */
    @JvmField
    var hasShownPrivacy: Boolean = false
    var finishOnDismiss: Boolean = false
    /**
     * Read by PrivacyAgreeClickListener to decide whether agreeing also makes the one-key login
     * call.
     */
    var oneKeyEnabled: Boolean = false
    var showOperatorPolicy: Boolean = false
    /**
     * When true, the title, agree label and policy text come from ChineseResources instead of the
     * fragment's own resources.
     */
    @JvmField
    var useLocalizedContext: Boolean = false
    /**
     * Runs on agree before the dialog dismisses itself; when null, agreeing only dismisses.
     */
    @JvmField
    var onAgreed: (() -> Unit)? = null

    /**
     * Defaults copied into the instance fields at the start of onCreateDialog whenever a context
     * exists, overwriting any values set directly on the instance before that.
     */
    companion object {
        @JvmField
        var finishOnDismissDefault: Boolean = false

        @JvmField
        var oneKeyDefault: Boolean = false

        @JvmField
        var operatorPolicyDefault: Boolean = false

        @JvmField
        var localeDefault: Boolean = false
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Without a context no defaults are copied, and the base dialog is returned.
        if (context == null) {
            return super.onCreateDialog(savedInstanceState)
        }

        compactLayout = DeviceUtil.isTablet(requireContext())
        finishOnDismiss = finishOnDismissDefault
        oneKeyEnabled = oneKeyDefault
        showOperatorPolicy = operatorPolicyDefault
        useLocalizedContext = localeDefault

        // Tablets or an already-shown prompt get a centered translucent dialog; otherwise a bottom
        // sheet with the slide animation style is used.
        return if (compactLayout || hasShownPrivacy) {
            AppCompatDialog(requireContext(), MainR.style.AccountTranslucent).apply {
                this.window?.attributes?.gravity = Gravity.CENTER
            }
        } else {
            BottomSheetDialog(requireContext(), MainR.style.AccountTranslucent).apply {
                this.window?.attributes?.windowAnimations = MainR.style.AccountBottomDialogAnim
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = WxaccountFragmentBottomPrivacyAffirmBinding.inflate(inflater)
        viewBinding.ivClose.setOnClickListener(DismissClickListener(this))
        viewBinding.tvAgree.setOnClickListener(PrivacyAgreeClickListener(this))

        // The localized resources need a context, so a missing one falls back to the fragment's
        // resources.
        val dialogResources = if (useLocalizedContext && context != null) {
            ChineseResources.getChineseResources(requireContext())
        } else {
            resources
        }
        viewBinding.tvTitle.text = dialogResources.getString(R.string.account_privacy_affirm_title)
        viewBinding.tvAgree.text = dialogResources.getString(R.string.account_privacy_affirm_agree)

        val translatedTouristString =
            dialogResources.getString(R.string.account_policy)
        if (showOperatorPolicy) {
            val hostActivity = requireActivity()
            var operatorType = ""
            // The operator type stays empty when the SDK is unavailable or the reflective call
            // throws; a null or non-String result also throws at the cast and leaves it empty.
            if (OneKeyHelper.isSdkAvailable()) {
                // The one-key login SDK is only reachable through reflection
                try {
                    val oneKeyClass = OneKeyHelper.sdkClass!!
                    val type = oneKeyClass.getMethod("getOperatorType", Context::class.java)
                        .invoke(OneKeyHelper.sdkInstance, hostActivity)
                    Log.d("OneKeyUtil", "getOperatorType invoke over!")
                    operatorType = type as String
                } catch (e: Exception) {
                    Log.e("OneKeyUtil", "getOperatorType " + e.javaClass.simpleName)
                    e.printStackTrace()
                    operatorType = ""
                }
            }
            var operatorName = ""
            val operatorProtocol: String
            // Operator names always come from the localized resources, whatever
            // useLocalizedContext says.
            val localeResources = ChineseResources.getChineseResources(hostActivity)
            // Each of the three known operator codes sets a display name and an agreement address;
            // any other value, including empty, leaves both empty.
            when (operatorType) {
                "CMCC" -> {
                    operatorName = localeResources.getString(R.string.account_privacy_operator_cmcc)
                    operatorProtocol = "https://wap.cmpassport.com/resources/html/contract.html"
                }

                "CTCC" -> {
                    operatorName = localeResources.getString(R.string.account_privacy_operator_ctcc)
                    operatorProtocol = "https://e.189.cn/sdk/agreement/detail.do?hidetop=true"
                }

                "CUCC" -> {
                    operatorName = localeResources.getString(R.string.account_privacy_operator_cucc)
                    operatorProtocol =
                        "https://opencloud.wostore.cn/authz/resource/html/disclaimer.html?fromsdk=true"
                }

                else -> {
                    operatorProtocol = ""
                }
            }
            // The extra link is added only when both the name and the address are set. For
            // example, an empty type gives an empty name, so the second call adds the same links
            // as when the operator policy is off.
            if (!TextUtils.isEmpty(operatorName) && !TextUtils.isEmpty(operatorProtocol)) {
                PolicyLinkUtil.setPolicyLink(
                    hostActivity,
                    viewBinding.tvPolicy,
                    translatedTouristString,
                    operatorName,
                    operatorProtocol
                )
            } else {
                PolicyLinkUtil.setPolicyLink(
                    hostActivity,
                    viewBinding.tvPolicy,
                    translatedTouristString,
                    null,
                    null
                )
            }
        } else {
            // The policy links open pages from the host activity, which is attached while the
            // view is created.
            PolicyLinkUtil.setPolicyLink(
                requireActivity(),
                viewBinding.tvPolicy,
                translatedTouristString,
                null,
                null,
            )
        }
        return viewBinding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (finishOnDismiss) {
            val activity = activity
            if (activity != null) {
                activity.finish()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // The centered dialog has no bottom sheet parent, so sizing is skipped for it.
        if (compactLayout || hasShownPrivacy) {
            return
        }

        // The root's parent is the sheet container created by BottomSheetDialog, and its behavior
        // controls the collapsed height.
        val bottomSheet = viewBinding.root.parent as View
        val behavior = BottomSheetBehavior.from<View?>(bottomSheet)
        // Measuring with (0, 0), which are unspecified specs, gives the content's natural height,
        // so the sheet's peek height shows the whole prompt.
        viewBinding.root.measure(0, 0)
        behavior.peekHeight = viewBinding.root.measuredHeight


        val params: CoordinatorLayout.LayoutParams =
            bottomSheet.getLayoutParams() as CoordinatorLayout.LayoutParams
        params.gravity = Gravity.CENTER_HORIZONTAL or Gravity.TOP
        bottomSheet.setLayoutParams(params)
    }
}
