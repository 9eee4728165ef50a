/*
 * Login screen that offers WeChat login, email login and a QQ button, all behind a policy
 * checkbox. `initView` binds this activity as the click listener, shows the policy link, and
 * observes login success events. It also styles the main button for WeChat or email depending on
 * whether the WeChat package is installed. `onClick` refuses to proceed until the policy is
 * checked. On a WeChat login it sends a SendAuth request and installs an AuthListener on the
 * shared AuthCallback singleton, which later finishes the screen or shows a toast.
 */
package com.melvovan.logincn.ui

import android.graphics.drawable.VectorDrawable
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.pelnemex.baselib.base.ui.BaseActivity
import com.pelnemex.baselib.data.UserInfo
import com.pelnemex.baselib.event.LoginSuccessEvent
import com.pelnemex.common.event.LiveEventBus
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.melvovan.logincn.callback.AuthCallback
import com.melvovan.logincn.databinding.ActivityThirdLoginBinding
import java.util.Timer
import java.util.TimerTask
import unnamed.AppLog
import unnamed.DrawableRes
import unnamed.IdRes
import unnamed.LoginSuccessObserver
import unnamed.PolicyUtils
import unnamed.ProcessUtils
import unnamed.R2
import unnamed.dpToPx

@Route(path = "/logincn/ThirdLoginActivity")
class ThirdLoginActivity :
    BaseActivity<ActivityThirdLoginBinding>(
        ActivityThirdLoginBinding::inflate
    ), View.OnClickListener {

    /**
     * The click listener must be set on the binding before any button is tapped, because every
     * button routes through `onClick` below.
     */
    override fun initView(savedInstanceState: Bundle?) {
        binding.clickListener = this

        PolicyUtils.setPolicyLink(this, binding.policyTv, getString(R2.string.key_account_policy_logincn))
        // Observation is tied to this activity's lifecycle, so events stop reaching the observer
        // once the activity is destroyed.
        LiveEventBus.get(LoginSuccessEvent::class.java.name,LoginSuccessEvent::class.java)
            .observe(this, LoginSuccessObserver(this))

        // This value only picks the button's look and text here; `onClick` checks installation
        // again at tap time.
        val isWechatInstalled = ProcessUtils.isAppInstalled(this, "com.tencent.mm")
        binding.isWechatInstalled = isWechatInstalled
        if (isWechatInstalled) {/**需要添加iconfont文字和微信logo一行显示 **/
            val iconWeChat = ContextCompat.getDrawable(this, DrawableRes.ic_wechat) as VectorDrawable
            binding.titleTv.setCompoundDrawablesWithIntrinsicBounds(iconWeChat, null, null, null)
            // Negative padding pulls the text back over the icon's width plus 18 dp. For example,
            // an icon 60 px wide and `18.dpToPx()` returning 54 give a padding of -114.
            binding.titleTv.setCompoundDrawablePadding(-(iconWeChat.getIntrinsicWidth() + 18.dpToPx()))
            binding.titleTv.setPadding(18.dpToPx(), 12.dpToPx(), 0, 12.dpToPx())
            binding.titleTv.background = ContextCompat.getDrawable(this, DrawableRes.selector_wechat_login)
            binding.titleTv.text = getString(R2.string.key_wechat_login)
        } else {
            binding.titleTv.background = ContextCompat.getDrawable(this, DrawableRes.selector_onekey_login)
            binding.titleTv.text = getString(R2.string.key_email_login)
        }

        // The QQ option is always flagged as not installed here, whatever is on the device.
        binding.isQQInstalled = false

    }

    /**
     * Both login buttons share the same policy gate. It shows `toastLl`, hides it again after 1500
     * ms, and returns without logging in.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            IdRes.closeIv -> {
                ProcessUtils.closeActivity(this)
            }

            IdRes.loginTv -> {
                if(!binding.policyIv.isChecked){
                    binding.toastLl.visibility = View.VISIBLE
                    Timer().schedule(object : TimerTask() {
                        override fun run() {
                            // TimerTask runs on a background thread, so the view change must be
                            // posted back to the UI thread.
                            runOnUiThread { binding.toastLl.visibility = View.INVISIBLE }

                        }
                    }, 1500)
                    return
                }
                val isWechatInstalled = ProcessUtils.isAppInstalled(this, "com.tencent.mm")
                if (isWechatInstalled) {

                    val WECHAT_APP_ID = "YOUR_WECHAT_APP_ID"
                    // The app is registered with the WeChat API before the request is built.
                    val api = WXAPIFactory.createWXAPI(this, WECHAT_APP_ID, false)
                    api.registerApp(WECHAT_APP_ID)
                    val req = SendAuth.Req()
                    req.scope = "snsapi_userinfo"
                    req.state = "wechat_sdk_demo_test"
                    // Network and install checks happen before sending. On failure only a toast is
                    // shown, and no request goes out.
                    if (!ProcessUtils.isNetworkAvailable(this)) {
                        ProcessUtils.showToast(this, getString(R2.string.key_current_no_net))
                    } else if (!ProcessUtils.isAppInstalled(this, "com.tencent.mm")) {
                        ProcessUtils.showToast(this, getString(R2.string.key_check_wechat_client_fail))
                    } else {
                        api.sendReq(req)
                    }
                    // The listener is installed whether or not the request was sent. It overwrites
                    // any listener set earlier on the singleton, so only this latest screen is
                    // notified.
                    AuthCallback.getInstance().listener = object : AuthCallback.AuthListener {
                        override fun onStart() {

                        }

                        override fun onLoginSuccess(loginMethod: String?, info: UserInfo?) {
                            AppLog.log(tag, "Auth login Success: loginMethod=$loginMethod, ${info.toString()}")
                            // If `info` or `user` is null, both sides are null and compare equal,
                            // so the registration event is still posted.
                            if (info?.user?.createdAt == info?.user?.lastLoginTime) {
                                // first login of this account: report it as a registration
                                LiveEventBus.get().with("flyer_conversion_registration").postValue(mutableMapOf<String, Any>())
                            }

                            finish()
                            ProcessUtils.showToast(this@ThirdLoginActivity, getString(R2.string.key_login_success))
                        }

                        override fun onLoginCancel(loginMethod: String?) {
                            // Only cancellations labelled "weixin" produce a toast; other methods
                            // cancel silently.
                            if (loginMethod == "weixin") {
                                ProcessUtils.showToast(this@ThirdLoginActivity,getString(R2.string.key_login_cancel))
                            }
                        }

                        override fun onLoginFail(loginMethod: String?, message: String?) {
                            AppLog.log(tag, "Auth login fail: loginMethod=$loginMethod, $message")
                            // The shared listener can fire after this screen has closed, so the
                            // toast is skipped once the activity is finishing or destroyed.
                            if (!isFinishing && !isDestroyed) {
                                ProcessUtils.showToast(this@ThirdLoginActivity,getString(R2.string.key_login_fail))
                            }
                        }
                    }

                } else {
                    // Without WeChat, the main button falls back to the email input screen.
                    ARouter.getInstance().build("/app/InputEmailActivity").navigation()
                }
            }

            IdRes.emailLoginIv -> {
                if(!binding.policyIv.isChecked){
                    binding.toastLl.visibility = View.VISIBLE
                    Timer().schedule(object : TimerTask() {
                        override fun run() {
                            runOnUiThread { binding.toastLl.visibility = View.INVISIBLE }
                        }
                    }, 1500)
                    return
                }

                ARouter.getInstance().build("/app/InputEmailActivity").navigation()
            }

            IdRes.qqLoginIv -> {
                // The install check's result is discarded, so tapping QQ triggers no visible
                // action.
                ProcessUtils.isAppInstalled(this, "com.tencent.mobileqq")

            }
        }
    }
}
