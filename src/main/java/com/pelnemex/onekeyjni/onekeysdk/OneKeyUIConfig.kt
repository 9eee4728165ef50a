/*
 * Builds the configuration object for the one-key login screen, working almost all sizes out in dp
 * from dimension resources and turning them into pixels only where a view's layout params need
 * them. Vertical positions form a chain that starts at the logo top margin. The phone number and
 * everything below it move up together when the page would not fit between the status bar and the
 * navigation bar. The logo is scaled into a fixed box, and a back button, a phone slogan, a
 * last-login tip and an other-login button are built and added to the builder. One shared toast
 * and the terms and policy link settings are passed along as well.
 */
package com.pelnemex.onekeyjni.onekeysdk

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.TextPaint
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import com.pelnemex.account.base.R
import com.pelnemex.account.ui.widget.LastTimeTipView
import com.pelnemex.account.ui.widget.PrivacyToastView
import com.pelnemex.account.ui.widget.TextViewAlign
import com.pelnemex.common.dp2px
import com.pelnemex.common.getScreenHeight
import com.pelnemex.common.px2dp
import com.pelnemex.common.safeStartActivity

import h4.LandscapeUIConfig
import appcontext.AppContextHolder
import p1.ResourcesProvider
import z1.StatusBarUtils
import f2.StringUtils
import t1.PrivacyLinks
import o1.LoginTypeHolder
import o1.LoginEventBus
import m1.LoginEvent

/**
 * Resolves a color without a theme, for the clicked color of the privacy link text.
 */
private fun Context.getColor2(id: Int): Int {
    return resources.getColor(id, null)
}

/**
 * isChecked gives the starting state of the protocol checkbox. isPhone changes the other-login
 * label, the extras sent when that button is clicked, and which last-login types show the tip.
 * Each call creates new views and a new Toast.
 */
fun getDefaultUIConfig(
    isChecked: Boolean = false,
    isPhone: Boolean = false
): LandscapeUIConfig {
    //sdk上下文
    val context = AppContextHolder.context!!
    //用于读取文案的资源
    val offResContext = ResourcesProvider.getResources(context)

    if (!isPhone) {
        AppContextHolder.Holder.instance
    }

    // getDimensionSize gives dp, not pixels, so these numbers can be added together as dp and
    // turned into pixels with dp2px where they are used.
    val dp1 = context.getDimensionSize(R.dimen.account_dp_1)
    val dp5 = context.getDimensionSize(R.dimen.account_dp_5)
    val dp6 = context.getDimensionSize(R.dimen.account_dp_6)
    val dp8 = context.getDimensionSize(R.dimen.account_dp_8)
    val dp10 = context.getDimensionSize(R.dimen.account_dp_10)
    val dp12 = context.getDimensionSize(R.dimen.account_dp_12)
    val dp15 = context.getDimensionSize(R.dimen.account_dp_15)

    // 页面内容超出可用高度时，号码及以下的控件整体上移
    val pageHeight = context.getDimensionSize(R.dimen.account_dp_720).dp2px()
    // requiredHeight is in pixels: 25dp plus the 720dp page height, both turned into pixels.
    val requiredHeight = 25.dp2px() + pageHeight
    val statusBarHeight = StatusBarUtils.getStatusBarHeight(context)
    val navigationBarHeight = getNavigationBarHeight(context)
    // The space that can be used is the screen height minus the status bar and navigation bar. For
    // example, with a 2000px screen, an 80px status bar and a 120px navigation bar, 1800px can be
    // used, so a required height of 1900px gives an overflow of 100px.
    val overflowPx = requiredHeight - (getScreenHeight() - statusBarHeight - navigationBarHeight)
    // When the page fits, the overflow is zero or less and is clamped to 0, so the content only
    // ever moves up. A positive overflow is turned back into dp so it can be taken off the dp
    // chain below.
    val overflowDp = if (overflowPx > 0) px2dp(overflowPx) else 0

    val logoTopMargin = context.getDimensionSize(R.dimen.account_dp_22) + context.getDimensionSize(R.dimen.account_dp_92)
    val sloganPhoneTop = context.getDimensionSize(R.dimen.account_dp_74) + logoTopMargin
    // Only numberTop subtracts overflowDp. The slogan, login button, tips, other-login button,
    // privacy text and toast are all built from it, so they move up by the same amount, while the
    // logo and the phone slogan stay where they are.
    val numberTop = logoTopMargin - overflowDp + context.getDimensionSize(R.dimen.account_dp_277)
    val sloganTop = context.getDimensionSize(R.dimen.account_dp_30) + numberTop
    val loginBtnTop = context.getDimensionSize(R.dimen.account_dp_44) + sloganTop
    // The quick-login tip sits 33dp above the login button, and the other-login tip sits 18dp
    // above the other-login button.
    val quickLoginTipTop = loginBtnTop - context.getDimensionSize(R.dimen.account_dp_33)
    val otherLoginTop = context.getDimensionSize(R.dimen.account_dp_58) + loginBtnTop
    val otherLoginTipTop = otherLoginTop - context.getDimensionSize(R.dimen.account_dp_18)
    val privacyTop = otherLoginTop + context.getDimensionSize(R.dimen.account_dp_162)
    val toastOffsetY = otherLoginTop + context.getDimensionSize(R.dimen.account_dp_130)
    context.getDimensionSize(R.dimen.account_dp_80)
    context.getDimensionSize(R.dimen.account_dp_112)

    val loginBtnDrawable: Drawable = context.getDrawable2(R.drawable.account_btn_selector)
    val languageButtonWidth = context.getDimensionSize(R.dimen.account_dp_311)
    val languageButtonHeight = context.getDimensionSize(R.dimen.account_dp_46)

    val holder = AppContextHolder.Holder.instance
    val logoResId = holder.logoResId
    // A logoResId of 0 means none was set, so the application icon is used instead.
    val logoBitmap: Drawable = when (logoResId) {
        0 -> context.getDrawable2(context.applicationInfo.icon)
        else -> context.getDrawable2(logoResId)
    }

    var ratio = 1.0f

    // A drawable with no intrinsic height keeps ratio 1, which avoids dividing by zero.
    if (logoBitmap.intrinsicHeight > 0) {
        ratio = logoBitmap.intrinsicWidth * 1.0f / logoBitmap.intrinsicHeight
    }
    val logoMaxWidth = context.getDimensionSize(R.dimen.account_dp_159)

    val logoMaxHeight = context.getDimensionSize(R.dimen.account_dp_60)

    var logoWidth = logoMaxWidth
    var logoHeight = logoMaxHeight
    var logoOffsetY = 0
    // Fits the logo inside the 159x60 box while keeping its aspect ratio. An image of 400x100 has
    // ratio 4, which is above the box's 2.65, so the width stays 159 and the height becomes 39
    // (159/4 truncated). The offset is then (60-39)/2 = 10, which centres it vertically. A square
    // image fails the test and becomes 60 wide and 60 high.
    if (ratio > logoMaxWidth * 1.0f / logoMaxHeight) {
        logoHeight = (logoWidth / ratio).toInt()
        logoOffsetY = (logoMaxHeight - logoHeight) / 2
    } else {
        logoWidth = (logoHeight * ratio).toInt()
    }

    // This value is passed to setTextSize as sp, but for measuring it is turned into pixels with
    // dp2px, so the measured width is in pixels like the logo width it is compared with.
    val sloganPhoneFontsize = context.getDimensionSize(R.dimen.account_sp_14).toFloat()
    val sloganPhone = TextViewAlign(context).apply {
        gravity = Gravity.CENTER
        setTextColor(Color.parseColor("#2D2D33"))
        setTextSize(TypedValue.COMPLEX_UNIT_SP, sloganPhoneFontsize)
        val sloganPhoneResId = holder.sloganPhoneResId
        var sloganPhoneWidth = 0f
        if (sloganPhoneResId != 0) {
            setText(offResContext.getString(sloganPhoneResId))
            val paint = TextPaint().apply {
                textSize = sloganPhoneFontsize.dp2px().toFloat()
            }
            // The text was set just above from a string resource, which is why the cast to String
            // is used here. When there is no resource, the width stays 0 and the view is hidden.
            sloganPhoneWidth = paint.measureText(text as String)
        } else {
            visibility = View.GONE
        }

        val width: Int
        // A slogan wider than the logo gets the full button width and justification turned off. A
        // shorter one takes the logo's width and is justified to match it.
        if (sloganPhoneWidth > (logoWidth.dp2px())) {
            setTextJustifyAlign(false)
            width = languageButtonWidth.dp2px()
        } else {
            setTextJustifyAlign(true)
            width = logoWidth.dp2px()
        }

        layoutParams = RelativeLayout.LayoutParams(
            width,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            addRule(RelativeLayout.CENTER_HORIZONTAL)
            // The slogan's top margin is lowered by logoOffsetY, while the logo's top is raised by
            // the same offset in the builder below.
            setMargins(
                0,
                sloganPhoneTop.dp2px() - logoOffsetY.dp2px(),
                0,
                0
            )
        }
    }

    //左上角返回按钮
    val backButton = ImageView(context).apply {
        setImageResource(R.drawable.account_icon_back)
        setPadding(dp15.dp2px(), dp5.dp2px(), dp15.dp2px(), dp5.dp2px())
        scaleType = ImageView.ScaleType.FIT_XY
        layoutParams = RelativeLayout.LayoutParams(
            context.getDimensionSize(R.dimen.account_dp_42).dp2px(),
            context.getDimensionSize(R.dimen.account_dp_29).dp2px()
        ).apply {
            addRule(RelativeLayout.ALIGN_PARENT_LEFT)
            setMargins(dp8.dp2px(), dp10.dp2px(), 0, 0)
        }
        visibility = View.VISIBLE
    }

    // The tip is laid out and shown only for the last login type that matches this screen, and it
    // is hidden otherwise.
    val lastView = LastTimeTipView(context).apply {
        val lastTimeText = offResContext.getString(R.string.account_login_last_time)
        setLastTimeText(lastTimeText)
        val params = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        params.addRule(RelativeLayout.CENTER_HORIZONTAL)

        // The branches are checked in order. Quick login puts the tip above the login button. Any
        // other last login goes above the other-login button. In phone mode the tip shows only for
        // the verification code and phone password types.
        when {
            !isPhone && LoginTypeHolder.lastLoginType == "quicklogin" -> {
                params.setMargins(0, quickLoginTipTop.dp2px(), 0, 0)
                visibility = View.VISIBLE
            }
            !isPhone && LoginTypeHolder.isLastLogin() -> {
                params.setMargins(0, otherLoginTipTop.dp2px(), 0, 0)
                visibility = View.VISIBLE
            }
            isPhone -> {
                val lastLoginType = LoginTypeHolder.lastLoginType
                if (lastLoginType == "verificationcode" || lastLoginType == "phonepassword") {
                    params.setMargins(0, otherLoginTipTop.dp2px(), 0, 0)
                    visibility = View.VISIBLE
                } else {
                    visibility = View.GONE
                }
            }
            else -> {
                visibility = View.GONE
            }
        }
        layoutParams = params
    }

    val otherLoginButton = TextView(context).apply {
        text = if (isPhone) {
            offResContext.getString(R.string.account_login_other_phone)
        } else {
            offResContext.getString(R.string.account_other_login)
        }

        gravity = Gravity.CENTER

        setTextColor(Color.parseColor("#2D2D33"))

        setTextSize(TypedValue.COMPLEX_UNIT_SP, context.getDimensionSize(R.dimen.account_sp_15).toFloat())
        setBackgroundResource(R.drawable.account_btn_gray_selector)
        layoutParams = RelativeLayout.LayoutParams(
            languageButtonWidth.dp2px(),
            languageButtonHeight.dp2px()
        ).apply {
            addRule(RelativeLayout.CENTER_HORIZONTAL)
            setMargins(0, otherLoginTop.dp2px(), 0, 0)
        }
    }

    // This one Toast instance is given to the builder as closeToast and is cancelled by both the
    // back click and the other-login click, so it does not stay on screen after leaving the page.
    val closeToastView = Toast(context)
    closeToastView.view = PrivacyToastView(context)
    // The x offset is read directly as pixels, while the y offset comes from the dp chain and is
    // turned into pixels.
    closeToastView.setGravity(
        Gravity.START or Gravity.TOP,
        context.resources.getDimensionPixelSize(R.dimen.account_dp_15),
        toastOffsetY.dp2px()
    )
    closeToastView.duration = Toast.LENGTH_LONG

    // Positions and sizes set on the builder are the dp numbers, while the views added through
    // addView already carry pixel layout params.
    return LandscapeUIConfig(LandscapeUIConfig.Builder().apply {
        isFullScreen = true
        // A back click posts a cancel event for quick login and then dismisses the privacy toast.
        addView(backButton, true) { _, _ ->
            LoginEventBus.post(LoginEvent.Cancel("quicklogin"))
            closeToastView.cancel()
        }
        logoVisible = true
        // Adding logoOffsetY centres a short logo inside the 60dp box.
        logoTop = logoTopMargin + logoOffsetY
        logoDrawable = logoBitmap
        this.logoWidth = logoWidth
        this.logoHeight = logoHeight
        addView(sloganPhone, false) { _, _ -> }
        this.numberTop = numberTop
        numberTextSize = context.getDimensionSize(R.dimen.account_sp_20)
        numberBold = true
        numberColor = Color.parseColor("#2D2D33")
        this.sloganTop = sloganTop
        sloganTextSize = context.getDimensionSize(R.dimen.account_sp_12)
        sloganColor = Color.parseColor("#8C8B99")
        this.loginBtnTop = loginBtnTop
        loginBtnTextSize = context.getDimensionSize(R.dimen.account_sp_15)

        loginBtnText = offResContext.getString(R.string.account_one_key_login_text)

        loginBtnWidth = languageButtonWidth
        loginBtnHeight = languageButtonHeight
        loginBtnBg = loginBtnDrawable

        addView(lastView, false) { _, _ -> }
        // Opens AccountHostActivity in the caller's own package by component name. In phone mode,
        // extras go with it for the privacy affirmation method and other-phone login.
        addView(otherLoginButton, false) { context, _ ->
            closeToastView.cancel()
            val intent = Intent()
            intent.component = ComponentName(
                context.packageName,
                "${context.packageName}.AccountHostActivity"
            )
            if (isPhone) {
                intent.putExtra("extra_method", "extra_privacy_affirm")
                intent.putExtra("extra_other_phone_login", true)
            }

            context.safeStartActivity(intent)
        }

        checkboxMarginLeft = dp6
        checkboxMarginRight = dp6
        checkboxMarginTop = dp1
        checkboxMarginBottom = dp6
        privacyMarginLeft = dp12
        privacyMarginRight = dp12
        privacyMarginBottom = 0
        checkboxSpaceRight = dp6

        checkboxUnCheckedDrawable = context.getDrawable2(R.drawable.account__checkbox_unselect)
        checkboxCheckedDrawable = context.getDrawable2(R.drawable.account__checkbox_selected)
        this.privacyTop = privacyTop
        privacyTextCenter = true
        privacyAlignBottom = false
        checkboxSize = context.getDimensionSize(R.dimen.account_dp_25)

        checkBoxChecked = isChecked
        isProtocolCheckBoxVisible = true
        closeToast = closeToastView
        isPrivacyHintToast = true
        privacyTextSize = context.getDimensionSize(R.dimen.account_sp_10)
        val privacyColor = Color.parseColor("#8C8B99")
        val privacyClickedColor = context.getColor2(R.color.account_text_color_privacy)
        privacyTextColor = privacyColor
        privacyTextClickedColor = privacyClickedColor

        val installTermsStr = offResContext.getString(R.string.account_service_terms)
        val installTermsLink = PrivacyLinks.termsUrl
        // A link is set only when both its label and its URL are non-empty. Otherwise both are
        // cleared together, so a label never appears without a URL.
        if (StringUtils.isNotEmpty(installTermsStr) && StringUtils.isNotEmpty(installTermsLink)) {
            termsLink = installTermsStr
            termsLinkUrl = installTermsLink
        } else {
            termsLinkUrl = ""
            termsLink = ""
        }
        val installPolicyStr = offResContext.getString(R.string.account_privacy_policy)
        val installPolicyLink = PrivacyLinks.privacyUrl
        if (StringUtils.isNotEmpty(installPolicyStr) && StringUtils.isNotEmpty(installPolicyLink)) {
            policyLink = installPolicyStr
            policyLinkUrl = installPolicyLink
        } else {
            policyLinkUrl = ""
            policyLink = ""
        }

        val agreeAndRead = offResContext.getString(R.string.account_agree_and_read)
        val privacyAndText = offResContext.getString(R.string.account_privacy_and)
        privacyPrefix = agreeAndRead
        privacyAndSymbol = "、"
        privacyAnd = privacyAndText
        privacyEndText = ""
        privacySuffix = ""
    })
}

/**
 * Reads the dimension in pixels and turns it back into dp with px2dp.
 */
private fun Context.getDimensionSize(id: Int): Int {
    return px2dp(resources.getDimensionPixelSize(id))
}

private fun Context.getDrawable2(id: Int): Drawable {
    // The !! throws if the resources return no drawable.
    return resources.getDrawable(id, null)!!
}

/**
 * Looks up the system navigation_bar_height dimension by name. If the lookup fails, getIdentifier
 * returns 0, getDimensionPixelSize throws, and the catch returns 0 pixels.
 */
fun getNavigationBarHeight(context: Context): Int {
    return try {
        val resources = context.resources
        resources.getDimensionPixelSize(resources.getIdentifier("navigation_bar_height", "dimen", "android"))
    } catch (e: Exception) {
        e.printStackTrace()
        0
    }
}
