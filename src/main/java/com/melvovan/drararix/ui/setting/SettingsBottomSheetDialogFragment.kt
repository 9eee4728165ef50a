/*
 * Shows the settings bottom sheet: it fills in the version label, binds the user and VIP managers
 * to the layout, and sends each tapped row to login, account, web page, social, VIP or quit
 * screens. Clicks reach onClick through an ActionHandler built with this fragment and set as the
 * binding proxy. VIP data, user data, child fragment attachment and the unregister-success event
 * are observed with listeners that get this fragment, so they can refresh the bindings or close
 * the sheet. These subscriptions are bound to the fragment's own lifecycle, not the view's.
 */
package com.melvovan.drararix.ui.setting

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.pelnemex.baselib.base.ui.BaseBottomSheetDialogFragment
import com.pelnemex.baselib.common.livedata.UserLiveData
import com.pelnemex.baselib.common.livedata.VipLiveData
import com.pelnemex.baselib.common.log.LogHelper
import com.pelnemex.baselib.common.manager.UserManager
import com.pelnemex.baselib.common.manager.VipManager
import com.pelnemex.baselib.event.UnregisterSuccessEvent
import com.pelnemex.baselib.ui.web.WebViewActivity
import com.jeremyliao.liveeventbus.LiveEventBus
import com.melvovan.drararix.R
import com.melvovan.drararix.databinding.BottomSheetDialogSettingsBinding
import com.melvovan.drararix.ui.setting.dialog.QuitAppDialog
import com.melvovan.drararix.ui.vip.VipActivity
import unnamed.ActionHandler
import unnamed.DialogShowListener
import unnamed.DimensionUtils
import unnamed.DismissRequestListener
import unnamed.StringRes
import unnamed.ChildFragmentAttachListener
import unnamed.SettingsUnregisterObserver
import unnamed.UserObserver
import unnamed.VipObserver
import unnamed.InstagramHelper

class SettingsBottomSheetDialogFragment :
    BaseBottomSheetDialogFragment<BottomSheetDialogSettingsBinding>(BottomSheetDialogSettingsBinding::inflate),
    View.OnClickListener, DismissRequestListener {

    companion object {
        const val requestCode = 0
    }

    /**
     * Created on first use and handed to the layout binding, so this fragment's onClick is reached
     * through it rather than being set on each view.
     */
    private val singleClickListener: ActionHandler by lazy {
        ActionHandler(
            block = this
        )
    }

    override fun initViews(savedInstanceState: Bundle?) {
        binding.proxy = singleClickListener
        // Spaces are removed from the resource and a %s slot is added, so a resource of "A B" with
        // version 2.1 shows "AB 2.1"; a null version prints as "null".
        val draraRixStr = getString(R.string.key_drararix).replace(" ", "") + " %s"
        val context = requireContext()
        // Installed version name, or null when the package info can't be read
        val versionName = try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        val versionStr = String.format(draraRixStr, versionName)
        binding.cloudText5.text = versionStr
        // Bindings are set once here before any observer fires, so the layout has values straight
        // away.
        updateBindings()

        // The VIP request is sent before subscribing, and the result reaches the view through
        // VipLiveData.
        VipManager.getInstance().requestVipInfo()
        VipLiveData.getInstance().observe(this, VipObserver(this))

        UserLiveData.getInstance().observe(this, UserObserver(this))

        childFragmentManager.addFragmentOnAttachListener(ChildFragmentAttachListener(this))

        LiveEventBus
            .get(UnregisterSuccessEvent::class.java.name, UnregisterSuccessEvent::class.java)
            .observe(this, SettingsUnregisterObserver(this))
    }

    /**
     * Reassigning the manager singletons makes data binding evaluate the layout's expressions
     * again; it is public so code holding this fragment can refresh the sheet.
     */
    fun updateBindings() {
        binding.vipManager = VipManager.getInstance()
        binding.userManager = UserManager.getInstance()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.closeIv -> {
                dismiss()
            }

            R.id.loginLayout -> {
                // A logged-in user gets the account sheet as a child of this one, so the settings
                // sheet stays open; otherwise the login screen opens and this sheet closes.
                if (UserManager.getInstance().isLogin()) {
                    AccountBottomSheetDialogFragment().show(childFragmentManager, "")
                } else {
                    activity?.let { DimensionUtils.goToLogin(it) }
                    dismiss()
                }
            }

            R.id.privacyPolicyTv -> {
                val activity = requireActivity()
                val title = activity.getString(StringRes.key_privacy_policy)
                // The region picks which host serves the page; the title and URL reach
                // WebViewActivity under the keys key_web_title and key_web_url.
                val url = if (DimensionUtils.isChinaRegion()) {
                    "https://app-cn.example/app-privacy?isapp=1"
                } else {
                    "https://app.example/app-privacy?isapp=1"
                }
                DimensionUtils.startActivity(
                    activity,
                    WebViewActivity::class.java,
                    bundleOf(
                        "key_web_title" to title,
                        "key_web_url" to url
                    )
                )
                dismiss()
            }

            R.id.termsTv -> {
                val activity = requireActivity()
                val title = activity.getString(StringRes.key_user_terms)
                val url = if (DimensionUtils.isChinaRegion()) {
                    "https://app-cn.example/app-terms?isapp=1"
                } else {
                    "https://app.example/app-terms?isapp=1"
                }
                DimensionUtils.startActivity(
                    activity,
                    WebViewActivity::class.java,
                    bundleOf(
                        "key_web_title" to title,
                        "key_web_url" to url
                    )
                )
                dismiss()
            }

            R.id.instagramTv -> {
                // Each social row logs its own source number, 1 here and 2 for Facebook, before
                // leaving the app.
                LogHelper.getInstance().logClickSource(1)
                InstagramHelper.openInstagram(context)
            }

            R.id.facebookTv -> {
                LogHelper.getInstance().logClickSource(2)
                val context = context
                val location = DimensionUtils.getLanguage()
                // The match is by substring, so any language string containing "fr" gets the
                // French page.
                val uri = if (location.contains("fr")) {
                    "https://www.facebook.com/ExampleApp_fr"
                } else {
                    "https://www.facebook.com/groups/example"
                }
                // If the fragment is no longer attached, context is null and nothing opens.
                context?.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri)))
            }

            R.id.vipTipsTv -> {
                // Unlike the web links, the sheet stays open while the VIP screen runs.
                activity?.let { DimensionUtils.startActivityForResult(it, VipActivity::class.java) }
            }

            R.id.quitTv -> {
                val quitAppDialog = QuitAppDialog()
                quitAppDialog.show(childFragmentManager, "")
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The dialog exists only once the base class has created it, so the show listener is set
        // after super and skipped when there is no dialog.
        dialog?.let { it.setOnShowListener(DialogShowListener(it)) }
    }

    /**
     * The request code is ignored; any dismiss request closes the sheet.
     */
    override fun onDismissRequest(requestCode: Int) {
        dismiss()
    }
}
