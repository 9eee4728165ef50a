/*
 * Hosts the overseas sign-in screen: taps route to Facebook, Google or email sign-in, and each
 * third-party choice sets a login type on the binding and records a tracking event. Results of
 * external sign-in flows come back through onActivityResult, which forwards them only to managers
 * whose isStarted flag is set. Sign-in outcomes reach the screen through two event-bus channels
 * observed with this activity as lifecycle owner.
 */
package com.melvovan.drararix.module.login.ui

import account.AccountEvent
import app.analytics.EventTracker
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.login.callback.OpenWebViewAction
import com.alibaba.android.arouter.facade.annotation.Route
import com.pelnemex.common.logger.Logger
import app.providers.ActivityNavigator
import com.melvovan.drararix.lib.base.R as R2
import com.melvovan.drararix.lib.common.ui.BaseActivity
import com.melvovan.drararix.module.login.R
import com.melvovan.drararix.module.login.databinding.LoginOverseaActivityBinding
import app.event.ThirdLoginEvent
import eventbus.EventBus
import app.legal.AppHelper
import app.account.AccountObserver
import app.account.ChangeObserver
import login.FacebookLoginManager
import login.GoogleLoginManager
import login.QqLoginManager as QQLoginManager

@Route(path = "/login/OverseaLoginActivity")
class OverseaLoginActivity :
    BaseActivity<LoginOverseaActivityBinding>(LoginOverseaActivityBinding::inflate),
    View.OnClickListener {

    companion object {
        /**
         * Zero means no login type; the click handlers set 1 for Facebook and 2 for Google.
         */
        const val LOGIN_TYPE_NONE = 0
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Sends taps on the layout's clickable views to onClick below.
        binding.setClickListener(this)

        // Channels are looked up by the event class's fully qualified name, and observing with
        // this activity ties each subscription to its lifecycle.
        EventBus.getChannel<ThirdLoginEvent>(ThirdLoginEvent::class.java.name)
            .observe(this, ChangeObserver(this, 5))
        EventBus.getChannel<AccountEvent>(AccountEvent::class.java.name)
            .observe(this, AccountObserver(this, 7))

        //设置协议超链接点击
        val policyStr = getString(R2.string.key_account_policy)
        // Makes the agreement parts of policyStr clickable in policyTv, opening them through
        // OpenWebViewAction.
        AppHelper.setAgreementLinks(
            this,
            binding.policyTv,
            policyStr,
            OpenWebViewAction(this)
        )
    }


    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        // Each flag is cleared after forwarding, so a later result is not passed to a manager
        // whose flow has already finished.
        if (QQLoginManager.instance.isStarted) {
            QQLoginManager.instance.onActivityResult(requestCode, resultCode, data)
            QQLoginManager.instance.isStarted = false
        }

        if (GoogleLoginManager.instance.isStarted) {
            GoogleLoginManager.instance.onActivityResult(requestCode, resultCode, data)
            GoogleLoginManager.instance.isStarted = false
        }

        if (FacebookLoginManager.instance.isStarted) {
            // A failure in the Facebook callback is logged rather than rethrown, and the flag is
            // still cleared below.
            try{
                FacebookLoginManager.callbackManager.onActivityResult(requestCode, resultCode, data)
            }catch (e: Exception){
                Logger.e(e, "FacebookLoginManager setOnActivityResult error 没接入facebook的就不用管")
            }
            FacebookLoginManager.instance.isStarted = false
        }

        // The base class runs only after any started manager has seen the result.
        super.onActivityResult(requestCode, resultCode, data)

    }


    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.closeIv -> {
                ActivityNavigator.finishWithAnim(this)
            }

            R.id.facebookLoginLayout -> {
                binding.loginType = 1
                EventTracker.trackLogin("facebook")
                FacebookLoginManager.instance.startLogin(this)
            }

            R.id.googleLoginLayout -> {
                binding.loginType = 2
                EventTracker.trackLogin("google")
                GoogleLoginManager.instance.startLogin(this)
            }

            // Email sign-in leaves loginType unchanged and records its event after the navigation
            // starts.
            R.id.emailLoginTv -> {
                ActivityNavigator.startActivityWithAnim(this, InputEmailActivity::class.java, null)
                EventTracker.trackLogin("email")
            }

        }
    }
}
