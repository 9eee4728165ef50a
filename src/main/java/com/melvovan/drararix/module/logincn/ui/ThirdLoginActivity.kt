/*
 * Login entry page that offers WeChat login when the WeChat app is installed and otherwise sends
 * the user to the e-mail input page. initView wires the clicks, turns the policy text into links
 * that open a web view, styles the main button according to the installed check, and closes the
 * page when a login-success event arrives. onClick refuses both login paths until the policy
 * checkbox is ticked and briefly shows a warning row instead. The WeChat result observer is
 * attached on the first WeChat attempt only.
 */
package com.melvovan.drararix.module.logincn.ui

import android.content.res.Resources
import android.os.Bundle
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import com.alibaba.android.arouter.facade.annotation.Route
import com.melvovan.drararix.lib.base.R as BaseR
import com.melvovan.drararix.lib.common.R as CommonR
import com.melvovan.drararix.lib.common.ui.BaseActivity
import com.melvovan.drararix.module.logincn.R
import com.melvovan.drararix.module.logincn.databinding.ActivityThirdLoginBinding
import com.melvovan.drararix.module.login.event.LoginSuccessEvent
import account.AccountEventObserver
import app.legal.AppHelper
import app.providers.ActivityNavigator
import app.util.ArouterNavigator
import com.jeremyliao.liveeventbus.LiveEventBus
import login.ThirdLoginEvent
import login.WechatLoginManager
import observer.LoginObserver
import router.Router
import unnamed.DimensionUtils

// Converts a dp value to pixels, rounded to the nearest integer.
private val Int.dp: Int
    get() = (Resources.getSystem().displayMetrics.density * this + 0.5f).toInt()

/**
 * Registered with ARouter under this path, so other code can open the page by path string.
 */
@Route(path = "/logincn/ThirdLoginActivity")
class ThirdLoginActivity : BaseActivity<ActivityThirdLoginBinding>(ActivityThirdLoginBinding::inflate),
    View.OnClickListener {

    // The WeChat login result observer is registered once per page.
    private var isWechatObserverAdded = false

    override fun initView(bundle: Bundle?) {

        binding.setClickListener(this)

        // Each link in the policy text opens the in-app web view with that link's title and URL,
        // using a slide-in-from-right transition.
        AppHelper.setAgreementLinks(
            this,
            binding.policyTv,
            getString(BaseR.string.key_account_policy_logincn)
        ) { title, url ->
            Router.getInstance().build("/main/WebViewActivity")
                .with(
                    bundleOf(
                        "key_web_title" to title,
                        "key_web_url" to url
                    )
                )
                .withTransition(CommonR.anim.page_slide_in_right, CommonR.anim.page_slide_out_left)
                .navigation(this@ThirdLoginActivity)
        }

        // A login or sign-up finished on the e-mail pages closes this page.
        LiveEventBus.get(LoginSuccessEvent::class.java.name, LoginSuccessEvent::class.java)
            .observe(this, AccountEventObserver(this))

        // The installed check runs here for the button's look and again in onClick for its action.
        // If WeChat is installed or removed while the page is open, the label and the action can
        // disagree.
        val wechatAppInstalled = DimensionUtils.isAppInstalled(this, "com.tencent.mm")
        binding.isWechatInstalled = wechatAppInstalled
        if (wechatAppInstalled) {
            val drawable =
                AppCompatResources.getDrawable(
                    this,
                    R.drawable.ic_wechat
                )
            binding.loginTv.setCompoundDrawablesWithIntrinsicBounds(
                drawable,
                null,
                null,
                null
            )
            // A negative padding shifts the text left by the icon width plus the 18dp start
            // padding. For example, a 72px icon at density 3 gives -(54 + 72) = -126px.
            binding.loginTv.compoundDrawablePadding =
                -(18.dp + (drawable?.intrinsicWidth ?: 0))
            binding.loginTv.setPadding(18.dp, 12.dp, 0, 12.dp)
            binding.loginTv.background =
                ContextCompat.getDrawable(this, R.drawable.selector_wechat_login)
            binding.loginTv.text = getString(BaseR.string.key_wechat_login)
        } else {
            binding.loginTv.background =
                ContextCompat.getDrawable(this, R.drawable.selector_onekey_login)
            binding.loginTv.text = getString(BaseR.string.key_email_login)
        }
        binding.isQQInstalled = false
    }


    // A null view gives a null viewId, so no branch matches and the click does nothing.
    override fun onClick(view: View?) {
        val viewId = view?.id
        if (viewId == R.id.closeIv) {
            ActivityNavigator.finishWithAnim(this)
        } else if (viewId == R.id.loginTv) {
            // The warning row hides after 1500 ms. A second tap inside that window posts another
            // hide, and the earlier hide can cut the second display short.
            if (!binding.policyIv.isChecked) {
                binding.toastLl.setVisibility(View.VISIBLE)
                binding.root.postDelayed({ binding.toastLl.setVisibility(View.GONE) }, 1500)
                return
            }

            if (DimensionUtils.isAppInstalled(this, "com.tencent.mm")) {
                WechatLoginManager.instance.login(this, null)
                // The flag stops repeated taps from adding another LoginObserver to the same event
                // for this lifecycle owner.
                if (!isWechatObserverAdded) {
                    LiveEventBus.get(ThirdLoginEvent::class.java).observe(this, LoginObserver(this, 2))
                    isWechatObserverAdded = true
                }
            } else {
                // Without WeChat, the main button falls back to the same e-mail page that the
                // e-mail icon opens.
                ArouterNavigator.navigate(this, "/login/InputEmailActivity", null)
            }

        } else if (viewId == R.id.emailLoginIv) {
            if (!binding.policyIv.isChecked) {
                binding.toastLl.setVisibility(View.VISIBLE)
                binding.root.postDelayed({ binding.toastLl.setVisibility(View.GONE) }, 1500)
                return
            }
            ArouterNavigator.navigate(this, "/login/InputEmailActivity", null)
        } else if (viewId == R.id.qqLoginIv) {
            DimensionUtils.isAppInstalled(this, "com.tencent.mobileqq")
        }
    }

    companion object {
        const val DEFAULT_ZERO: Int = 0
    }

}
