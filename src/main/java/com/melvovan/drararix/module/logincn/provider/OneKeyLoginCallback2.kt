/*
 * Handles the result of the one-key login prepare step. On failure it opens the third-party login
 * screen and runs the caller's failure hook. On success it builds every custom view of the login
 * page in code, sized from the screen width and display density, and links the views through
 * relative-layout anchors on view ids. It feeds them, with styling values, into a UiConfig
 * builder, adds a WeChat button when that login is enabled, and starts the page through the held
 * manager. One agreement-hint toast is shared by the builder and several click handlers that
 * cancel it.
 */
package com.melvovan.drararix.module.logincn.provider

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.text.TextPaint
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat

import app.util.ArouterNavigator
import appcontext.AppContextHolder

import com.pelnemex.common.business.api.AppConfig
import com.pelnemex.common.getScreenHeight
import com.pelnemex.common.getScreenWidth
import com.pelnemex.common.px2dp
import com.pelnemex.onekeyjni.onekeysdk.OneKeyLoginCallback
import com.pelnemex.onekeyjni.onekeysdk.WXOneKeyLoginManager
import com.melvovan.drararix.module.logincn.R
import com.melvovan.drararix.module.logincn.ui.ThirdLoginActivity

import config.LoginConfig

import display.DisplayUtils

import environment.EnvironmentConfig
import environment.EnvironmentManager

import java.util.Objects

import navigation.go

import onekey.CtcSdkmManager
import onekey.UiConfig

/**
 * Holds the manager, the launching activity and the two optional hooks from the service. The
 * activity starts the fallback screen on failure and hosts the custom login page on success.
 */
class OneKeyLoginCallback2(
    private val manager: WXOneKeyLoginManager,
    private val activity: Activity,
    private val onSuccessCallback: (() -> Unit)?,
    private val onFailureCallback: (() -> Unit)?
) : OneKeyLoginCallback {
    /**
     * code and message are not read, so every failure leads to the same fallback screen, followed
     * by the failure hook if one was given.
     */
    override fun onFailure(code: Int, message: String?) {
        go(activity, ThirdLoginActivity::class.java)
        onFailureCallback?.invoke()
    }

    /**
     * result is not read. All pixel sizes here use the rounding form dp * density + 0.5 truncated
     * to Int, and the page is fully configured before it is started.
     */
    override fun onSuccess(result: String) {
        val context = AppContextHolder.getInstance().getContext()
        val drawable = ContextCompat.getDrawable(context, R.drawable.selector_onekey_login)
        val screenWidth = getScreenWidth()
        val density = Resources.getSystem().displayMetrics.density
        // The button spans the screen minus 58 dp. At density 3 on a 1080 px wide screen this is
        // 1080 - 174 = 906 px wide, and the height below is 138 px.
        val btnWidth = screenWidth - (density * 58 + 0.5f).toInt()
        val btnHeight = (density * 46 + 0.5f).toInt()
        val textPaint = TextPaint()
        // At 12 dp the paint only measures the agreement line; it is resized at 142 to measure the
        // welcome title.
        textPaint.textSize = density * 12 + 0.5f
        // requireNonNull throws a NullPointerException if the environment manager instance is
        // null, which stops the page from being built.
        Objects.requireNonNull(EnvironmentManager.getInstance())
        val environmentType = EnvironmentConfig.type
        // A carrier code that matches none of the branches leaves the text ending after the shared
        // prefix.
        val operatorType = CtcSdkmManager.getInstance().getOperatorType(context)
        var providerText =
            "${context.getString(com.melvovan.drararix.lib.base.R.string.key_read_policy_tips)}《服务条款》《隐私政策》和"
        // Append the carrier's own agreement name
        when (operatorType) {
            "CMCC" -> providerText += "中国移动认证服务协议"
            "CTCC" -> providerText += "天翼服务及隐私协议"
            "CUCC" -> providerText += "中国联通认证服务协议"
        }
        val textWidth = textPaint.measureText(providerText)
        val fontMetrics = textPaint.fontMetrics
        val lineHeight = fontMetrics.bottom - fontMetrics.top + fontMetrics.leading
        // Estimates the wrapped line count by dividing the text width by the screen width minus 72
        // dp, then adding one. For 1500 px of text on a 1080 px screen at density 3, the usable
        // width is 864, 1500 / 864 truncates to 1, and lineNum is 2.
        val lineNum = (textWidth / (DisplayUtils.getScreenWidth() - (72 * density + 0.5f).toInt())).toInt() + 1
        // The estimated height of the text block is used only to lift the toast above the button
        // inside the posted block.
        val toastViewHeight = lineNum * lineHeight
        // Inflated from the app context with no parent. The toast goes to the builder as
        // topToastView and is cancelled by the close, email and WeChat clicks.
        val toastView = LayoutInflater.from(context).inflate(R.layout.toast_checkmark, null)
        val toast = Toast(context)
        toast.view = toastView
        toast.duration = Toast.LENGTH_SHORT
        val imgClose = ImageView(context)
        imgClose.setImageResource(R.drawable.ic_close)
        val paddingSize = (16 * density + 0.5f).toInt()
        imgClose.setPadding(paddingSize, paddingSize, paddingSize, paddingSize)
        imgClose.scaleType = ImageView.ScaleType.FIT_XY
        // The close icon is pinned to the parent's right edge with a 6 dp right margin, and its 16
        // dp padding enlarges the touch area around the image.
        val imgCloseParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        imgCloseParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
        imgCloseParams.setMargins(0, 0, (6 * density + 0.5f).toInt(), 0)
        imgClose.layoutParams = imgCloseParams
        textPaint.textSize = density * 26 + 0.5f
        val fontMetrics2 = textPaint.fontMetrics
        // The title height is measured at the same 26 size, so the margin below places the title's
        // bottom edge, not its top, about 35 dp above 22% of the screen height.
        val viewWelcomeHeight = fontMetrics2.bottom - fontMetrics2.top
        val viewWelcome = TextView(context)
        viewWelcome.text = context.getString(com.melvovan.drararix.lib.base.R.string.key_login_welcome_tips)
        viewWelcome.gravity = Gravity.CENTER
        viewWelcome.setTextColor(ContextCompat.getColor(context, com.melvovan.drararix.lib.base.R.color.color2D2D33))
        viewWelcome.setTextSize(TypedValue.COMPLEX_UNIT_SP, 26f)
        val viewWelcomeParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        viewWelcomeParams.addRule(RelativeLayout.CENTER_HORIZONTAL)
        // For a 2340 px tall screen at density 3 and a 100 px title: 514.8 - 105.5 - 100 = 309.3,
        // truncated to a 309 px top margin.
        val marginTop = (getScreenHeight() * 0.22f - (35 * density + 0.5f) - viewWelcomeHeight).toInt()
        viewWelcomeParams.setMargins(0, marginTop, 0, 0)
        viewWelcome.layoutParams = viewWelcomeParams
        val viewOtherLoginHint = LinearLayout(context)
        viewOtherLoginHint.orientation = LinearLayout.HORIZONTAL
        // This id is the anchor the email row is placed below.
        val id_view_other_login_hint = R.id.shanyan_view_other_login_hint
        viewOtherLoginHint.id = id_view_other_login_hint
        val viewOtherLoginHintParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        // The divider row sits below the WeChat button when that login is enabled, else below the
        // one-key button. The WeChat id here must match the id given to that button later in this
        // method, or the row loses its anchor.
        var loginId = com.chuanglan.shanyan_sdk.R.id.shanyan_view_bt_one_key_login
        if (LoginConfig.isWeChatLoginEnabled(context)) {
            loginId = R.id.shanyan_view_weChat_login_bt
        }
        viewOtherLoginHintParams.addRule(RelativeLayout.BELOW, loginId)
        val marginLR = (80 * density + 0.5f).toInt()
        // marginLR sets only an 80 dp top gap below the anchored button; the left and right
        // margins stay zero.
        viewOtherLoginHintParams.setMargins(0, marginLR, 0, 0)
        viewOtherLoginHint.layoutParams = viewOtherLoginHintParams
        val tvOtherLoginHint = TextView(context)
        tvOtherLoginHint.text = context.getString(com.melvovan.drararix.lib.base.R.string.key_other_login)
        tvOtherLoginHint.gravity = Gravity.CENTER
        tvOtherLoginHint.setTextColor(ContextCompat.getColor(context, com.melvovan.drararix.lib.base.R.color.colorD1D1D4))
        tvOtherLoginHint.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)
        val tvOtherLoginHintParams =
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val margin13 = (13 * density + 0.5f).toInt()
        tvOtherLoginHintParams.setMargins(margin13, 0, margin13, 0)
        tvOtherLoginHint.layoutParams = tvOtherLoginHintParams
        // Two 0.6 dp dividers with weight 1 and zero width split the space left beside the hint
        // text. Each is inset 24 dp from its outer edge, so the text stays centered between them.
        val viewDecoration1 = View(context)
        viewDecoration1.id = R.id.shanyan_view_decoration_view1
        viewDecoration1.setBackgroundColor(ContextCompat.getColor(context, com.melvovan.drararix.lib.base.R.color.colorDFDFE0))
        val viewDecoration1Params = LinearLayout.LayoutParams(0, DisplayUtils.dp2px(0.6f))
        viewDecoration1Params.weight = 1f
        val marginLeft = (24 * density + 0.5f).toInt()
        viewDecoration1Params.setMargins(marginLeft, 0, 0, 0)
        viewDecoration1Params.gravity = Gravity.CENTER_VERTICAL
        viewDecoration1.layoutParams = viewDecoration1Params
        val viewDecoration2 = View(context)
        viewDecoration2.id = R.id.shanyan_view_decoration_view2
        viewDecoration2.setBackgroundColor(ContextCompat.getColor(context, com.melvovan.drararix.lib.base.R.color.colorDFDFE0))
        val viewDecoration2Params = LinearLayout.LayoutParams(0, DisplayUtils.dp2px(0.6f))
        viewDecoration2Params.weight = 1f
        viewDecoration2Params.setMargins(0, 0, marginLeft, 0)
        viewDecoration2Params.gravity = Gravity.CENTER_VERTICAL
        viewDecoration2.layoutParams = viewDecoration2Params
        // The add order fixes the left divider, text, right divider sequence in the horizontal
        // row.
        viewOtherLoginHint.addView(viewDecoration1)
        viewOtherLoginHint.addView(tvOtherLoginHint)
        viewOtherLoginHint.addView(viewDecoration2)
        val viewAnotherPhone = LinearLayout(context)
        viewAnotherPhone.orientation = LinearLayout.HORIZONTAL
        val viewAnotherPhoneParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        viewAnotherPhoneParams.addRule(RelativeLayout.BELOW, id_view_other_login_hint)
        viewAnotherPhoneParams.addRule(RelativeLayout.CENTER_HORIZONTAL)
        val marginTopLogin = (20 * density + 0.5f).toInt()
        viewAnotherPhoneParams.setMargins(0, marginTopLogin, 0, 0)
        viewAnotherPhone.layoutParams = viewAnotherPhoneParams
        val ivEmail = ImageView(context)
        ivEmail.setImageResource(R.drawable.ic_login_email)
        val paddingLogin = (4 * density + 0.5f).toInt()
        ivEmail.setPadding(paddingLogin, paddingLogin, paddingLogin, paddingLogin)
        ivEmail.scaleType = ImageView.ScaleType.FIT_XY
        val ivEmailParams =
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        ivEmailParams.setMargins(0, 0, (6 * density + 0.5f).toInt(), 0)
        ivEmail.layoutParams = ivEmailParams
        // Cancels the shared toast first, then routes to the email input screen by path with no
        // extras.
        ivEmail.setOnClickListener {
            toast.cancel()
            ArouterNavigator.navigate(activity, "/login/InputEmailActivity", null)
        }
        viewAnotherPhone.addView(ivEmail)
        // Posting defers the work until the close view has been attached and laid out, so its root
        // view reports a real height.
        imgClose.post {
            // Place the agreement hint toast above the one-key login button
            val offsetY = imgClose.rootView.height / 2 - btnHeight - toastViewHeight.toInt()
            // With a 2340 px root, a 138 px button and a 60 px text block, offsetY = 1170 - 138 -
            // 60 = 972 px from the top. The toast is also widened to at least the button width.
            toast.view?.minimumWidth = btnWidth
            toast.setGravity(Gravity.TOP or Gravity.CENTER_HORIZONTAL, 0, offsetY)
        }

        // Custom views are added in the order close, welcome, divider row and email row, with
        // WeChat last when enabled. The builder takes button sizes in dp, so the pixel sizes are
        // converted with px2dp.
        val config = UiConfig.Builder().apply {
            isNightTheme = true
            statusBarColor = Color.BLACK
            isFullScreen = true
            addCustomView(imgClose, true, false) { _: Context?, _: View? -> toast.cancel() }
            addCustomView(viewWelcome, false, false) { _: Context?, _: View? -> }
            numberSize = 24
            isNumFieldOffsetYB = true
            numberColor = ContextCompat.getColor(context, com.melvovan.drararix.lib.base.R.color.color2D2D33)
            sloganTextSize = 12
            sloganTextColor = ContextCompat.getColor(
                context,
                com.melvovan.drararix.lib.base.R.color.color8C8B99
            )
            logoHeight = 15
            logBtnText = context.getString(com.melvovan.drararix.lib.base.R.string.key_onekey_login)
            logBtnWidth = px2dp(btnWidth)
            logBtnTextColor = ContextCompat.getColor(
                context,
                com.melvovan.drararix.lib.base.R.color.white
            )
            logBtnHeight = px2dp(btnHeight)
            logBtnBackgroundDrawable = drawable
            addCustomView(viewOtherLoginHint, false, false) { _: Context?, _: View? -> }
            addCustomView(viewAnotherPhone, false, false) { _: Context?, _: View? -> }
            isCheckBoxHidden = false
            checkBoxMarginLeft = 6
            checkBoxMarginRight = 6
            checkBoxMarginTop = 1
            checkBoxMarginBottom = 6
            privacyMarginLeft = 16
            privacyMarginRight = 16
            privacyOffsetX = 0
            privacyLineSpacing = 6
            isPrivacyChecked = false
            privacyOffsetY = 22
            isPrivacyOffsetFromBottom = true
            privacyMarginBottom = 30
            isPrivacyCenter = true
            checkBoxSize = 12
            uncheckedImgDrawable = ContextCompat.getDrawable(
                context,
                R.drawable.ic_login_checkbox_unselected
            )
            checkedImgDrawable = ContextCompat.getDrawable(context, R.drawable.ic_login_checkbox_selected)
            topToastView = toast
            isPortraitOnly = false
            activityInAnimation = "page_slide_in_right"
            activityOutAnimation = "page_slide_left_out"
            privacyBaseTextColor = ContextCompat.getColor(context, com.melvovan.drararix.lib.base.R.color.color8C8B99)
            privacyClauseTextColor = ContextCompat.getColor(context, com.melvovan.drararix.lib.base.R.color.colorPrimary)
            // Each clause gets its title from resources and a URL chosen by whether the app's
            // distribution is mainland.
            setAppPrivacyOne(
                context.getString(com.melvovan.drararix.lib.base.R.string.key_user_terms),
                if (AppConfig.distribution().isMainland) "https://mainland.example/app-terms?isapp=1" else "https://global.example/app-terms?isapp=1"
            )
            setAppPrivacyTwo(
                context.getString(com.melvovan.drararix.lib.base.R.string.key_privacy_policy),
                if (AppConfig.distribution().isMainland) "https://mainland.example/app-privacy?isapp=1" else "https://global.example/app-privacy?isapp=1"
            )
            isNavHidden = false
            privacyTextOne = context.getString(com.melvovan.drararix.lib.base.R.string.key_read_policy_tips)
            privacyTextTwo = ""
            privacyTextThree = context.resources.getString(com.melvovan.drararix.lib.base.R.string.key_and)
            privacyTextFour = ""
            privacyTextFive = ""
        }
        // The same check as in the anchor choice, so the divider row anchors to this button only
        // when the button is actually added.
        if (LoginConfig.isWeChatLoginEnabled(context)) {
            val weChatTextView = TextView(context)
            weChatTextView.id = R.id.shanyan_view_weChat_login_bt
            weChatTextView.text = context.getString(com.melvovan.drararix.lib.base.R.string.key_wechat_login)
            weChatTextView.gravity = Gravity.CENTER
            weChatTextView.setTextColor(
                ContextCompat.getColor(
                    context,
                    com.melvovan.drararix.lib.base.R.color.white
                )
            )
            weChatTextView.background = ContextCompat.getDrawable(context, R.drawable.selector_wechat_login)
            weChatTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
            val drawable = ContextCompat.getDrawable(context, R.drawable.ic_wechat)
            weChatTextView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
            // At density 3, padding is 54 px. With a 60 px icon, the drawable padding becomes -(54
            // + 60) = -114 px.
            val padding = (18 * density + 0.5f).toInt()
            // Pull the icon over the left padding so it sits next to the start edge
            weChatTextView.compoundDrawablePadding = -(padding + drawable!!.intrinsicWidth)
            weChatTextView.setPadding(padding, 0, 0, 0)
            // The WeChat button takes the same pixel size as the one-key button and sits centered
            // 12 dp below it.
            val layoutParamWeCharLogin =
                RelativeLayout.LayoutParams(btnWidth, btnHeight)
            layoutParamWeCharLogin.addRule(RelativeLayout.CENTER_HORIZONTAL)
            layoutParamWeCharLogin.addRule(RelativeLayout.BELOW, com.chuanglan.shanyan_sdk.R.id.shanyan_view_bt_one_key_login)
            val margin12 = (density * 12 + 0.5f).toInt()
            layoutParamWeCharLogin.setMargins(0, margin12, 0, 0)
            weChatTextView.layoutParams = layoutParamWeCharLogin
            // This handler only cancels the toast.
            config.addCustomView(weChatTextView, false, false) { _: Context?, _: View? -> toast.cancel() }
        }
        // The success hook runs right after the page start call returns, not when the user
        // finishes signing in.
        manager.startCustomLogin(activity, config.build())
        onSuccessCallback?.invoke()
    }
}
