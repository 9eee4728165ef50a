/*
 * Renders a profile page whose login, VIP-expiry and points sections are rebuilt from the user and
 * VIP singletons, and routes taps on its rows to login, account, web, share, rating and dialog
 * screens. initView attaches the throttled listener to the binding, renders once, then subscribes
 * to the shared VIP-info and config LiveData so that every change re-runs updateUi over the whole
 * page. onResume asks VipManager for VIP info each time the page returns to the foreground.
 * onClick switches on the tapped view's id, and handlers that need a host first check that
 * activity or context is non-null.
 */
package home

import app.analytics.EventTracker
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import app.base.BaseFragment
import app.click.ThrottledClickListener
import com.pelnemex.common.LocalEnvUtil
import com.pelnemex.common.business.api.AppConfig
import com.pelnemex.common.logger.Logger
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.module.login.export.provider.LoginService
import com.melvovan.drararix.module.main.R as MainR
import com.melvovan.drararix.module.main.databinding.FragmentMineBinding
import com.melvovan.drararix.module.main.ui.api.DeveloperApiActivity
import com.melvovan.drararix.module.main.ui.setting.AboutActivity
import com.melvovan.drararix.module.main.ui.setting.AccountInfoActivity
import app.dialog3.ServiceWechatDialog
import imageutil.AppActionHelper
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import app.providers.ActivityNavigator
import providers.visibleOnMainThread
import questionnaire.web.QuestionnaireDialogFragment
import router.ServiceRouter
import app.user2.ConfigLiveData
import app.user.UserManager
import app.util.ArouterNavigator
import app.vip.VipInfoLiveData
import app.vip.VipManager

/**
 * 我的
 */
class MineFragment : BaseFragment<FragmentMineBinding>(FragmentMineBinding::inflate), View.OnClickListener {

    /**
     * Wraps this fragment's onClick, so taps pass through ThrottledClickListener before reaching
     * the id dispatch; lazy, so it is built on first access in initView.
     */
    private val clickListener by lazy {
        ThrottledClickListener(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The layout's clickable views get this listener through the binding variable, which is
        // how their ids arrive in onClick.
        binding.clickListener = clickListener

        // First render happens before the observers attach, so the page shows current singleton
        // state even before either LiveData emits.
        updateUi()
        // Shared instance, created on first use
        var vipInfoLiveData = VipInfoLiveData.instance
        if (vipInfoLiveData == null) {
            vipInfoLiveData = VipInfoLiveData()
            vipInfoLiveData.isShared = true
        }
        // Writing the instance back lets later callers reuse it; when one already existed this
        // reassigns the same object.
        VipInfoLiveData.instance = vipInfoLiveData
        // Bound to the view's lifecycle, so delivery stops once the view is destroyed. Each change
        // re-renders the whole page.
        vipInfoLiveData.observe(viewLifecycleOwner) {
            updateUi()
        }

        // Shared instance, created on first use
        var configLiveData = ConfigLiveData.instance
        if (configLiveData == null) {
            configLiveData = ConfigLiveData()
            configLiveData.isShared = true
        }
        ConfigLiveData.instance = configLiveData
        configLiveData.observe(viewLifecycleOwner) {
            updateUi()
        }

        // The service lookup on the next line may give null, and the safe call then skips
        // refreshLoginState.
        e0.a_2.b()
        (e0.a_2.d(LoginService::class.java) as LoginService?)?.refreshLoginState()
    }

    /**
     * Returns early when the fragment is detached, because getString and requireContext below need
     * an attached host. Otherwise it rewrites every section for whichever login state holds at
     * call time.
     */
    private fun updateUi() {
        if (!this.isAdded) return

        if (UserManager.getInstance().isLoggedIn) {
            binding.accountIv.visibleOnMainThread(false)
            binding.loginTv.visibleOnMainThread(false)
            // A disabled view dispatches no clicks, so logged-in taps on loginLayout are dropped,
            // while accountLayout still reaches onClick.
            binding.loginLayout.isEnabled = false

            val userInfo = UserManager.getInstance().userInfo

            binding.nameTv.visibleOnMainThread(true)
            // A null userInfo leaves the name text empty.
            binding.nameTv.text = userInfo?.nickname

            val vipManager = VipManager.getInstance()
            if (vipManager.isAvailable()) {
                binding.expiredDateLayout.visibleOnMainThread(true)
                binding.expiredTv.text =
                    String.format(getString(R.string.key_vip_deadline), vipManager.getExpireDateText())
            } else {
                binding.expiredDateLayout.visibleOnMainThread(false)
            }

            // Permanent and month points are read inside try blocks; any exception falls back to
            // 0, which hides that row. Member points are read without one.
            val permanentPoints = try {
                vipManager.vipInfo?.permanentPoints ?: 0L
            } catch (e: Exception) {
                e.printStackTrace()
                0L
            }
            val memberPoints = vipManager.vipInfo?.memberPoints ?: 0L
            binding.permanentPointsTv.text = permanentPoints.toString()
            binding.memberPointsTv.text = memberPoints.toString()
            // Zero or negative counts hide both the value and its label; for example memberPoints
            // 0 hides both, while 5 shows "5".
            if (memberPoints <= 0) {
                binding.memberPointsTv.visibleOnMainThread(false)
                binding.memberPointsText.visibleOnMainThread(false)
            } else {
                binding.memberPointsTv.visibleOnMainThread(true)
                binding.memberPointsText.visibleOnMainThread(true)
            }

            // The text colour is set in both branches, so it is ready whenever the row is visible.
            if (permanentPoints <= 0) {
                binding.permanentPointsTv.visibleOnMainThread(false)
                binding.permanentPointsText.visibleOnMainThread(false)
                binding.permanentPointsTv.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.colorE55757
                    )
                )
            } else {
                binding.permanentPointsTv.visibleOnMainThread(true)
                binding.permanentPointsText.visibleOnMainThread(true)
                binding.permanentPointsTv.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.color5555FF
                    )
                )
            }

            val monthPoints = try {
                vipManager.vipInfo?.monthPoints ?: 0L
            } catch (e: Exception) {
                e.printStackTrace()
                0L
            }
            if (monthPoints <= 0) {
                binding.monthPointsText.visibleOnMainThread(false)
                binding.monthPointsTv.visibleOnMainThread(false)
                binding.monthPointsExpireTv.visibleOnMainThread(false)
            } else {
                binding.monthPointsText.visibleOnMainThread(true)
                binding.monthPointsTv.visibleOnMainThread(true)
                binding.monthPointsExpireTv.visibleOnMainThread(true)
                binding.monthPointsTv.text = monthPoints.toString()

                val pattern = "yyyy/MM/dd"
                val timezone = TimeZone.getDefault()
                // Expire time is given in seconds
                val expireTime = vipManager.vipInfo?.expireTime?.times(1000) ?: 0L
                var expireTimeText: String?
                val sdf = SimpleDateFormat(pattern, Locale.getDefault())
                // If formatting throws, an empty string fills the key_expire_time template.
                try {
                    sdf.timeZone = timezone
                    expireTimeText = sdf.format(Date(expireTime))
                } catch (e: Exception) {
                    e.printStackTrace()
                    expireTimeText = ""
                }
                binding.monthPointsExpireTv.text =
                    String.format(getString(R.string.key_expire_time), expireTimeText)
            }

            // Whether the whole points block shows depends only on a positive VIP expiry time,
            // separately from the per-row checks above.
            binding.pointsLayout.visibleOnMainThread(vipManager.getExpireTimeMillis() > 0L)

            // The order-management row appears only for the mainland distribution.
            binding.orderManageTv.visibleOnMainThread(AppConfig.distribution().isMainland)
        } else {
            // The logged-out branch re-enables the login entry and hides every member-only
            // section, so values from an earlier logged-in render stay out of view.
            binding.loginLayout.isEnabled = true
            binding.accountIv.visibleOnMainThread(true)
            binding.loginTv.visibleOnMainThread(true)
            binding.nameTv.visibleOnMainThread(false)
            binding.expiredDateLayout.visibleOnMainThread(false)
            binding.pointsLayout.visibleOnMainThread(false)
            binding.orderManageTv.visibleOnMainThread(false)
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            // Both layouts share one action: start login when logged out, otherwise open account
            // info.
            MainR.id.loginLayout, MainR.id.accountLayout -> {
                if (!UserManager.getInstance().isLoggedIn) {
                    activity?.let {
                        (ServiceRouter.getService(LoginService::class.java) as LoginService?)?.startLogin(
                            it
                        )
                    }
                } else {
                    activity?.let { activity ->
                        ActivityNavigator.startActivity(
                            activity,
                            AccountInfoActivity::class.java,
                            null
                        )
                    }
                }
            }

            MainR.id.developerApiTv -> {
                activity?.let { activity ->
                    ActivityNavigator.startActivity(
                        activity,
                        DeveloperApiActivity::class.java,
                        null
                    )
                }
            }

            MainR.id.facebookTv -> {
                // Two tracking events are sent before the browser is launched.
                EventTracker.getInstance().trackEvent("click_ProfilePage_Community")
                EventTracker.getInstance().trackEvent("click_fb")
                launchFacebook(context)
            }

            MainR.id.communicationTv -> {
                // The tag names the dialog inside this fragment's child manager.
                ServiceWechatDialog().show(
                    this@MineFragment.childFragmentManager,
                    "ServiceWechatDialogFragment"
                )
            }

            MainR.id.shareAppTv -> {
                context?.apply {
                    // The download link is appended directly after the localized text, with no
                    // separator.
                    val shareText =
                        getString(R.string.key_share_text) + "https://download.example/down.php?softid=photoeditor"
                    AppActionHelper.share(this, shareText)
                }
            }

            MainR.id.rateTv -> {
                context?.let {
                    AppActionHelper.rateApp(it)
                }
            }

            MainR.id.aboutTv -> {
                activity?.let { activity -> ActivityNavigator.startActivity(activity, AboutActivity::class.java, null) }
            }

            MainR.id.questionnaireTv -> {
                QuestionnaireDialogFragment.newInstance(
                    3
                ).show(childFragmentManager, "")
            }

            MainR.id.orderManageTv -> {
                // Returns silently when logged out, because the URL below needs the session token.
                if (!UserManager.getInstance().isLoggedIn) return
                val token = UserManager.getInstance().token
                // The token fills the api_token query parameter through %s. A null token would be
                // written as the text "null".
                val url = String.format(Locale.getDefault(), "https://shop.example/my-order?api_token=%s", token)
                // Opens the web screen through its route path, passing the title and URL under the
                // keys that screen reads.
                ArouterNavigator.navigateTo(
                    this, "/main/WebViewActivity", bundleOf(
                        "key_web_title" to getString(R.string.key_mine_order_manage),
                        "key_web_url" to url
                    )
                )
            }
        }
    }

    private fun launchFacebook(context: Context?) {
        // Languages starting with "fr" get the French page. Every other language gets the group
        // page.
        val facebookUrl = if (LocalEnvUtil.getLanguage().startsWith("fr")) {
            "https://www.facebook.com/ExampleApp_fr"
        } else {
            "https://www.facebook.com/groups/example"
        }
        if (context != null) {
            try {
                // ACTION_VIEW lets the system choose a handler for the link. Any exception, such
                // as having no handler, is only logged. A null context does nothing.
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(facebookUrl))
                context.startActivity(intent)
            } catch (e: Exception) {
                Logger.e("launchFacebook error: ${e.message}")
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // VIP info is requested on every resume, not only the first.
        VipManager.getInstance().requestVipInfo()
    }
}
