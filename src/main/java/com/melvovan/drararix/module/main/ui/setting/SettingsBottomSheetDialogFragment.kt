/*
 * Builds the main settings sheet: a version label, VIP and user state bound into the layout, and a
 * click handler that routes each row to login, account, web pages, social pages, the VIP screen or
 * a quit confirmation. initView sets up observers so the binding is refreshed whenever VIP info or
 * login state changes, and it requests fresh VIP info right after the first bind. The sheet makes
 * itself the DialogCallback of any QuitAppDialog attached to its child manager and closes on any
 * action from that dialog. It also closes on an UnregisterSuccessEvent.
 */
package com.melvovan.drararix.module.main.ui.setting

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import app.AppContext
import callback.DialogCallback
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.melvovan.drararix.lib.base.biz.user.LoginLiveData
import com.melvovan.drararix.lib.base.biz.user.UserManager
import com.melvovan.drararix.lib.base.biz.vip.VipLiveData
import com.melvovan.drararix.lib.base.biz.vip.VipManager
import com.melvovan.drararix.lib.common.ext.launchActivity
import com.melvovan.drararix.lib.common.ui.BaseDialogFragment
import com.melvovan.drararix.module.login.export.provider.LoginCnService
import com.melvovan.drararix.module.main.R
import com.melvovan.drararix.module.main.databinding.BottomSheetDialogSettingsBinding
import com.melvovan.drararix.module.main.event.UnregisterSuccessEvent
import com.melvovan.drararix.module.main.ui.setting.dialog.QuitAppDialog
import com.melvovan.drararix.module.main.ui.web.WebViewActivity
import eventbus.EventBus
import instagram.IGManager
import listener.DebounceClickListener
import locale.LocalLanguageHelper
import router.Router
import statistics.StatisticsManager
import com.google.android.material.R as MaterialR
import com.melvovan.drararix.lib.base.R as BaseR
import com.melvovan.drararix.lib.common.R as CommonR

class SettingsBottomSheetDialogFragment :
    BaseDialogFragment<BottomSheetDialogSettingsBinding>(BottomSheetDialogSettingsBinding::inflate),
    View.OnClickListener,
    DialogCallback {

    /**
     * A debounced wrapper around this fragment's onClick, created lazily; every binding click goes
     * through it.
     */
    private val singleClickListener by lazy { DebounceClickListener(listener = this) }

    override fun initView(bundle: Bundle?) {
        binding!!.setClickListener(singleClickListener)

        // Spaces are removed from the app name before the version is appended. For example, "Pic
        // Wish" with version 2.1.0 gives "DraraRix 2.1.0". If the lookup fails, the placeholder
        // prints "null".
        val format = getString(BaseR.string.key_drararix).replace(" ", "") + " %s"
        val context = requireContext()
        // getPackageInfo throws when the package name is not found; the error is printed and
        // versionName falls back to null.
        val versionName = try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        binding!!.versionTv.text = format.format(versionName)

        // Binds once with the current data before the request, so the layout is filled before any
        // VIP update arrives.
        bindData()
        VipManager.getInstance().requestVipInfo()
        VipLiveData.get().observe(this) {
            bindData()
        }

        // Reuses the shared LoginLiveData if one exists; otherwise it creates one marked
        // initialized and stores it back, so later callers share this same instance.
        val loginLiveData = LoginLiveData.instance ?: LoginLiveData().apply { initialized = true }
        LoginLiveData.instance = loginLiveData
        // On a login change only the VIP manager is rebound; the user manager is rebound through
        // bindData when VIP info changes.
        loginLiveData.observe(this) {
            binding!!.setVipManager(
                VipManager.getInstance()
            )
        }

        // Setting the callback when a fragment attaches covers every QuitAppDialog added to this
        // manager, including the one shown from onClick.
        childFragmentManager.addFragmentOnAttachListener { _, fragment ->
            if (fragment is QuitAppDialog) {
                fragment.setDialogCallback(this@SettingsBottomSheetDialogFragment)
            }
        }

        EventBus.get(UnregisterSuccessEvent::class.java.name, UnregisterSuccessEvent::class.java)
            .observe(this) {
                dismiss()
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dialog?.let { shownDialog ->
            shownDialog.setOnShowListener {
                // Open the sheet fully once it is shown
                val bottomSheet = shownDialog.findViewById<View>(MaterialR.id.design_bottom_sheet)
                    ?: return@setOnShowListener
                BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    /**
     * Pushes the singleton managers into the binding, whose layout reads its displayed state from
     * them; it is called again on each VIP update.
     */
    fun bindData() {
        binding!!.setVipManager(VipManager.getInstance())
        binding!!.setUserManager(UserManager.getInstance())
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.closeIv -> {
                dismiss()
            }

            R.id.loginLayout -> {
                // A logged-out user is sent to a login flow and the sheet closes; a logged-in user
                // gets the account sheet as a child, and this sheet stays open.
                if (!UserManager.getInstance().isLogin()) {
                    activity?.let {
                        val channel = android.support.v4.media.b_2.c(AppContext.context)
                        // Overseas channels use the overseas login page, the rest the domestic login service
                        val isOverseaChannel = channel == "chn-googleplay" ||
                            ((channel == "chn-huawei" || channel == "chn-samsung") &&
                                LocalLanguageHelper.getCountry() != "cn")
                        // Example: channel "chn-huawei" with country "cn" is not overseas and goes
                        // to LoginCnService, while the same channel with any other country takes
                        // the first branch.
                        if (isOverseaChannel) {
                            com.facebook.appevents.codeless.internal.b_2.F(it, "/login/OverseaLoginActivity", null)
                        } else {
                            val loginService: LoginCnService =
                                Router.getInstance().navigation(LoginCnService::class.java)
                            loginService.startLogin(it, null, null)
                        }
                    }
                    dismiss()
                } else {
                    AccountBottomSheetDialogFragment().show(childFragmentManager, "")
                }
            }

            R.id.privacyPolicyTv -> {
                val privacyTitle = requireActivity().getString(BaseR.string.key_privacy_policy)
                // The privacy and terms rows follow the same pattern: the region picks the host,
                // and openWeb opens the page and closes the sheet.
                val privacyUrl = if (LocalLanguageHelper.isChinaRegion()) {
                    "https://site-cn.example/app-privacy?isapp=1"
                } else {
                    "https://site.example/app-privacy?isapp=1"
                }

                openWeb(
                    title = privacyTitle,
                    url = privacyUrl
                )
            }

            R.id.termsTv -> {
                val termsTitle = requireActivity().getString(BaseR.string.key_user_terms)
                val termsUrl = if (LocalLanguageHelper.isChinaRegion()) {
                    "https://site-cn.example/app-terms?isapp=1"
                } else {
                    "https://site.example/app-terms?isapp=1"
                }

                openWeb(
                    title = termsTitle,
                    url = termsUrl
                )
            }

            R.id.instagramTv -> {
                // Each social entry logs its own click code before it navigates.
                StatisticsManager.getInstance().logSocialClick(1)
                IGManager.navigationAppPage(context)
            }

            R.id.facebookTv -> {
                StatisticsManager.getInstance().logSocialClick(2)
                val context = context
                val language = LocalLanguageHelper.getLanguage()
                // Any language value containing "fr", such as "fr" or "fr-CA", gets the first
                // page; every other language gets the group page.
                val url = if (language.contains("fr"))
                    "https://www.facebook.com/ExamplePageFr" else "https://www.facebook.com/groups/000000000000000"

                // When the fragment has no attached context, nothing is opened.
                if (context != null) {
                    val intent = Intent(Intent.ACTION_VIEW).apply {
                        data = Uri.parse(url)
                    }
                    context.startActivity(intent)
                }
            }

            R.id.vipTipsTv -> {
                Router.getInstance().build("/vip/VipActivity")
                    .with(null)
                    .withTransition(
                        CommonR.anim.page_slide_in_right,
                        CommonR.anim.page_slide_out_left
                    )
                    .navigation(activity)

                // dismissAllowingStateLoss does not throw if the host has already saved its state
                // by the time the new screen starts.
                dismissAllowingStateLoss()
            }

            R.id.quitTv -> {
                QuitAppDialog().show(childFragmentManager, "")
            }
        }
    }

    /**
     * Used by the privacy and terms rows. It uses the same key_web_title and key_web_url keys as
     * the help sheet's online-service entry, and it dismisses even when no activity is attached.
     */
    private fun openWeb(title: String, url: String) {
        val args = bundleOf(
            "key_web_title" to title,
            "key_web_url" to url
        )

        activity?.launchActivity(WebViewActivity::class.java, args)

        dismiss()
    }

    /**
     * The action type is ignored, so any callback from QuitAppDialog closes this sheet.
     */
    override fun onDialogAction(type: Int) {
        dismiss()
    }
}
