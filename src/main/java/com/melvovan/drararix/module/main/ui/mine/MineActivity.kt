package com.melvovan.drararix.module.main.ui.mine

import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.core.graphics.Insets
import androidx.core.os.bundleOf
import androidx.core.view.doOnLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.pelnemex.common.LocalEnvUtil
import com.pelnemex.common.logger.Logger
import com.melvovan.drararix.lib.base.R as BaseR
import com.melvovan.drararix.lib.common.ui.BaseActivity
import com.melvovan.drararix.module.login.export.provider.LoginService
import com.melvovan.drararix.module.main.R
import com.melvovan.drararix.module.main.databinding.ActivityMineBinding
import com.melvovan.drararix.module.main.ui.api.DeveloperApiActivity
import com.melvovan.drararix.module.main.ui.feedback.FeedbackActivity
import com.melvovan.drararix.module.main.ui.setting.AboutActivity
import com.melvovan.drararix.module.main.ui.setting.AccountInfoActivity
import app.dialog3.ServiceWechatDialog
import ai.dialog.NorlaNexTipsDialog
import app.providers.ActivityNavigator
import app.analytics.EventTracker
import app.user2.ConfigLiveData
import app.user.UserManager
import app.file.ScreenUtils
import app.vip.VipInfoLiveData
import app.vip.VipManager
import imageutil.AppActionHelper
import questionnaire.web.QuestionnaireDialogFragment
import app.util.ArouterNavigator
import router.ServiceLocator
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

@Route(path = "/main/MineActivity")
class MineActivity : BaseActivity<ActivityMineBinding>(ActivityMineBinding::inflate),
    View.OnClickListener {

    override fun initView(savedInstanceState: Bundle?) {
        binding.backIv.setOnClickListener(this)
        binding.proIv.setOnClickListener(this)
        binding.loginLayout.setOnClickListener(this)
        binding.accountLayout.setOnClickListener(this)
        binding.developerApiTv.setOnClickListener(this)
        binding.facebookTv.setOnClickListener(this)
        binding.communicationTv.setOnClickListener(this)
        binding.shareAppTv.setOnClickListener(this)
        binding.rateTv.setOnClickListener(this)
        binding.aboutTv.setOnClickListener(this)
        binding.questionnaireTv.setOnClickListener(this)
        binding.orderManageTv.setOnClickListener(this)
        binding.serviceOnlineTv.setOnClickListener(this)
        binding.serviceOnlineTv1.setOnClickListener(this)
        binding.feedbackTv.setOnClickListener(this)
        binding.feedbackTv1.setOnClickListener(this)
        binding.educationDiscountTv.setOnClickListener(this)
        binding.norlaNexTv.setOnClickListener(this)

        // This runs once before the observers are registered, so the first frame already matches
        // the current login and VIP state.
        updateUi()

        //监听vip购买变化
        VipInfoLiveData.getInstance().observe(this) {
            updateUi()
        }

        ConfigLiveData.getInstance().observe(this) {
            updateUi()
        }

        // The ?. skips the refresh when no LoginService is registered with ARouter.
        ARouter.getInstance().navigation(LoginService::class.java)?.refreshAccountSession()

        // 标题栏高度和顶部内边距加上状态栏高度
        binding.root.doOnLayout {
            val layoutParams = binding.titleLayout.layoutParams
            val statusBarHeight = ScreenUtils.statusBarHeight(this@MineActivity)
            layoutParams.height += statusBarHeight
            binding.titleLayout.layoutParams = layoutParams
            binding.titleLayout.updatePadding(top = statusBarHeight)
        }
    }

    /**
     * Only the bottom padding takes the inset, so the last rows clear the navigation bar while the
     * other sides keep their layout values.
     */
    override fun onWindowInsetsApplied(insets: Insets) {
        binding.contentLayout.setPadding(
            binding.contentLayout.paddingLeft,
            binding.contentLayout.paddingTop,
            binding.contentLayout.paddingRight,
            insets.bottom
        )
    }

    /**
     * This is rerun by both observers, so each view's visibility is assigned on every call.
     * shouldShowFacebook picks one of two row sets. True shows facebook, serviceOnlineTv1,
     * feedbackTv1 and the education discount row. False shows communication, serviceOnlineTv,
     * feedbackTv and the AI watermark row.
     */
    fun updateUi() {
        binding.facebookTv.isVisible = AppActionHelper.shouldShowFacebook()
        binding.communicationTv.isGone = AppActionHelper.shouldShowFacebook()
        binding.communicationDivider.isGone = AppActionHelper.shouldShowFacebook()

        binding.divider1.isGone = AppActionHelper.shouldShowFacebook()
        binding.serviceOnlineTv.isGone = AppActionHelper.shouldShowFacebook()
        binding.divider2.isGone = AppActionHelper.shouldShowFacebook()
        binding.feedbackTv.isGone = AppActionHelper.shouldShowFacebook()

        binding.divider3.isVisible = AppActionHelper.shouldShowFacebook()
        binding.serviceOnlineTv1.isVisible = AppActionHelper.shouldShowFacebook()
        binding.divider4.isVisible = AppActionHelper.shouldShowFacebook()
        binding.feedbackTv1.isVisible = AppActionHelper.shouldShowFacebook()

        binding.educationDiscountTv.isVisible = AppActionHelper.shouldShowFacebook()
        binding.educationDivider.isVisible = AppActionHelper.shouldShowFacebook()

        binding.norlaNexTv.isGone = AppActionHelper.shouldShowFacebook()
        binding.norlaNexDivider.isGone = AppActionHelper.shouldShowFacebook()
        // The margin is 16dp rounded to whole pixels using the system density rather than the
        // activity's resources. For example, density 3.0 gives 48 + 0.5 = 48.5, which truncates to
        // 48.
        if (AppActionHelper.shouldShowFacebook()) {
            binding.feedbackTv.background =
                ContextCompat.getDrawable(this, BaseR.drawable.ripple_setting_round_bottom)
            binding.developerApiTv.background =
                ContextCompat.getDrawable(this, BaseR.drawable.ripple_setting_round_top)
            (binding.developerApiTv.layoutParams as? LinearLayoutCompat.LayoutParams)?.topMargin =
                (Resources.getSystem().displayMetrics.density * 16 + 0.5f).toInt()
        } else {
            binding.feedbackTv.background =
                ContextCompat.getDrawable(this, BaseR.drawable.ripple_setting_middle)
            binding.developerApiTv.background =
                ContextCompat.getDrawable(this, BaseR.drawable.ripple_setting_middle)
            (binding.developerApiTv.layoutParams as? LinearLayoutCompat.LayoutParams)?.topMargin = 0
        }
        val userManager = UserManager.getInstance()
        if (userManager.isLoggedIn()) {
            binding.apply {
                accountIv.isVisible = false
                loginTv.isVisible = false
                loginLayout.isEnabled = false

                val userInfo = userManager.userInfo
                nameTv.isVisible = true
                nameTv.text = userInfo?.user?.email

                if (VipManager.getInstance().isVip) {
                    expiredDateLayout.isVisible = true
                    expiredTv.text = String.format(
                        getString(BaseR.string.key_vip_deadline),
                        VipManager.getInstance().getExpireDateText()
                    )
                } else {
                    expiredDateLayout.isVisible = false
                }

                //设置右侧点数信息 永久点数
                val permanentPoints = try {
                    VipManager.getInstance().vipInfo?.candy ?: 0L
                } catch (e: Exception) {
                    e.printStackTrace()
                    0L
                }

                //设置会员点数
                val memberPoints = VipManager.getInstance().vipInfo?.quota ?: 0L

                permanentPointsTv.text = permanentPoints.toString()
                memberPointsTv.text = memberPoints.toString()

                // A zero or negative count hides both the number and its label.
                if (memberPoints <= 0) {
                    memberPointsTv.visibility = View.GONE
                    memberPointsText.visibility = View.GONE
                } else {
                    memberPointsTv.visibility = View.VISIBLE
                    memberPointsText.visibility = View.VISIBLE
                }


                // The red colour is set even though the row is hidden at zero or below.
                if (permanentPoints <= 0) {
                    permanentPointsTv.visibility = View.GONE
                    permanentPointsText.visibility = View.GONE
                    permanentPointsTv.setTextColor(
                        ContextCompat.getColor(
                            this@MineActivity, BaseR.color.colorE55757
                        )
                    )
                } else {
                    permanentPointsTv.visibility = View.VISIBLE
                    permanentPointsText.visibility = View.VISIBLE
                    permanentPointsTv.setTextColor(
                        ContextCompat.getColor(
                            this@MineActivity, BaseR.color.color5555FF
                        )
                    )
                }

                //设置月度点数信息
                val monthlyPoints = try {
                    VipManager.getInstance().vipInfo?.limit ?: 0L
                } catch (e: Exception) {
                    e.printStackTrace()
                    0L
                }
                if (monthlyPoints <= 0) {
                    monthPointsText.visibility = View.GONE
                    monthPointsTv.visibility = View.GONE
                    monthPointsExpireTv.visibility = View.GONE
                } else {
                    monthPointsText.visibility = View.VISIBLE
                    monthPointsTv.visibility = View.VISIBLE
                    monthPointsExpireTv.visibility = View.VISIBLE
                    monthPointsTv.text = monthlyPoints.toString()

                    // Expiry is multiplied by 1000, so it is read as seconds and turned into
                    // milliseconds, e.g. 1,700,000,000 becomes 1,700,000,000,000. Missing vip info
                    // falls back to 0.
                    val expireTimeMillis =
                        VipManager.getInstance().vipInfo?.let { it.expiredAt * 1000 } ?: 0L

                    // The date is formatted in the device time zone with the yyyy/MM/dd pattern.
                    // If formatting fails, the expire text gets an empty date.
                    val timeZone = TimeZone.getDefault()
                    val dateFormat = SimpleDateFormat("yyyy/MM/dd", Locale.getDefault())
                    val expireTime = try {
                        dateFormat.timeZone = timeZone
                        dateFormat.format(Date(expireTimeMillis))
                    } catch (e: Exception) {
                        e.printStackTrace()
                        ""
                    }

                    monthPointsExpireTv.text = String.format(
                        getString(BaseR.string.key_expire_time),
                        expireTime
                    )
                }

                // This depends only on the expire time, not on the point counts. The whole block
                // can show with every count hidden.
                pointsLayout.isVisible = VipManager.getInstance().getExpireTimeMillis() > 0L

                // Logged-out users never see order management, and in the facebook layout it stays
                // hidden even after login.
                orderManageTv.isVisible = !AppActionHelper.shouldShowFacebook()
            }

        } else {
            binding.loginLayout.isEnabled = true
            binding.accountIv.isVisible = true
            binding.loginTv.isVisible = true

            binding.nameTv.isVisible = false
            binding.expiredDateLayout.isVisible = false

            binding.pointsLayout.isVisible = false
            binding.orderManageTv.isVisible = false
        }

        //订单管理隐藏时，在线客服要变成圆角、并下移位置
        if (binding.orderManageTv.isGone && !AppActionHelper.shouldShowFacebook()) {
            binding.divider1.isGone = true
            binding.serviceOnlineTv.background =
                ContextCompat.getDrawable(this, BaseR.drawable.ripple_online_help_round_top)
            (binding.serviceOnlineTv.layoutParams as? LinearLayoutCompat.LayoutParams)?.topMargin =
                (Resources.getSystem().displayMetrics.density * 16 + 0.5f).toInt()
        } else {
            binding.serviceOnlineTv.background =
                ContextCompat.getDrawable(this, BaseR.drawable.ripple_setting_middle)
            (binding.serviceOnlineTv.layoutParams as? LinearLayoutCompat.LayoutParams)?.topMargin =
                0
        }
    }

    /**
     * A null view gives a null id, which matches no branch.
     */
    override fun onClick(v: View?) {
        val viewId = v?.id
        val userManager = UserManager.getInstance()
        when (viewId) {
            // loginLayout is disabled while logged in, so in that state only accountLayout reaches
            // this branch.
            R.id.loginLayout, R.id.accountLayout -> {
                if (userManager.isLoggedIn()) {
                    ActivityNavigator.jump(this, AccountInfoActivity::class.java, null)
                } else {
                    ServiceLocator.getService(LoginService::class.java)?.openLogin(this)
                }
            }

            R.id.developerApiTv -> ActivityNavigator.jump(this, DeveloperApiActivity::class.java, null)

            R.id.facebookTv -> {
                //点击fb按钮，社区上报
                EventTracker.trackEvent("click_ProfilePage_Community")
                //点击fb按钮，兼容上报
                EventTracker.trackEvent("click_fb")

                var url = "https://www.facebook.com/groups/example-community"
                // getLanguage() must not be null, since the !! throws otherwise. Any language code
                // starting with fr gets the French page.
                if (LocalEnvUtil.getLanguage()!!.startsWith("fr")) {
                    url = "https://www.facebook.com/ExampleApp_fr"
                }

                // If no installed app can open the link, the exception is only logged.
                try {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                } catch (e: Exception) {
                    Logger.e("launchFacebook error: ${e.message}")
                }
            }

            R.id.communicationTv ->
                ServiceWechatDialog().show(supportFragmentManager, "ServiceWechatDialogFragment")

            R.id.shareAppTv -> {
                // The link is appended directly to the share text, with no separator added here.
                val text = getString(BaseR.string.key_share_text) +
                        "https://download.example/down.php?softid=exampleapp"
                AppActionHelper.shareApp(this, text)
            }

            R.id.rateTv -> AppActionHelper.rateApp(this)

            R.id.aboutTv -> ActivityNavigator.jump(this, AboutActivity::class.java, null)

            R.id.questionnaireTv ->
                QuestionnaireDialogFragment.newInstance(3).show(supportFragmentManager, "")

            R.id.orderManageTv -> {
                // If the user is not logged in, the tap does nothing. The token goes into the
                // query through %s, so a null token would appear as the text null.
                if (UserManager.getInstance().isLoggedIn()) {
                    val token = UserManager.getInstance().token
                    val orderUrl = String.format(
                        Locale.getDefault(),
                        "https://app.example/my-order?api_token=%s", token
                    )

                    val title = getString(BaseR.string.key_mine_order_manage)
                    ArouterNavigator.navigate(
                        this,
                        "/main/WebViewActivity",
                        bundleOf(
                            "key_web_title" to title,
                            "key_web_url" to orderUrl,
                            "key_disable_web_link" to false
                        )
                    )
                }
            }

            R.id.backIv -> ActivityNavigator.finishActivity(this)

            R.id.proIv -> ArouterNavigator.startVipActivity(
                this,
                bundleOf("key_vip_source_page" to 102)
            )

            R.id.serviceOnlineTv, R.id.serviceOnlineTv1 -> AppActionHelper.jumpToGoogleBusinessChat(
                this
            )

            R.id.feedbackTv, R.id.feedbackTv1 -> ActivityNavigator.jump(
                this,
                FeedbackActivity::class.java,
                null
            )

            R.id.educationDiscountTv -> ArouterNavigator.navigate(
                this,
                "/vip/StudentBeanCouponActivity",
                bundleOf("key_vip_source_page" to 5000)
            )

            R.id.norlaNexTv -> {
                NorlaNexTipsDialog().show(supportFragmentManager, "")
            }
        }
    }

    /**
     * This runs on every return to the page, not only on creation, so VIP data changed elsewhere
     * is requested again.
     */
    override fun onResume() {
        super.onResume()
        // 每次页面显示的时候请求下接口，同步会员信息
        VipManager.getInstance().requestVipInfo()
    }
}
