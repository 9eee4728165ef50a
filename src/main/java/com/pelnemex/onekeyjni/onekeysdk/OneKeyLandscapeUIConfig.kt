/*
 * Builds the landscape layout for the one-key login authorization page and returns it as a
 * LandscapeUIConfig. Every position is read from a dimension resource, converted to dp and chained
 * from one base offset, so each element sits relative to the one above it. Custom Android views
 * (description text, back arrow, last-login tip, other-login button) are sized and placed with
 * dp2px, while values given to the builder stay in dp. Click handlers cancel the privacy toast and
 * either post a cancel event or start the account host activity. Each agreement link is set only
 * when both its name and its URL have text.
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
import com.pelnemex.common.px2dp
import com.pelnemex.common.safeStartActivity
import f2.StringUtils
import h4.LandscapeUIConfig
import appcontext.AppContextHolder
import m1.LoginEvent
import o1.LoginEventBus
import o1.LoginMethodRecorder
import p1.ResourcesProvider
import t1.AgreementUrls

/**
 * Reads a color resource without a theme.
 */
private fun Context.getColor2(id: Int): Int = resources.getColor(id, null)

/**
 * Returns the resource's pixel size converted back to dp; all layout math below works in these dp
 * values and converts to pixels only where Android layout params need them.
 */
private fun Context.getDimensionSize(id: Int): Int = px2dp(resources.getDimensionPixelSize(id))

/**
 * The !! makes a missing drawable throw instead of returning null, so each drawable lookup below
 * either succeeds or aborts the whole build.
 */
private fun Context.getDrawable2(id: Int): Drawable = resources.getDrawable(id, null)!!

/**
 * Requires AppContextHolder.appContext to be set, otherwise the !! below throws.
 * isCheckboxSelected becomes the initial privacy check state, and isOtherPhone switches the
 * secondary button text, the last-login tip rule and the extras sent when that button is clicked.
 */
fun getLandscapeDefaultUIConfig(isCheckboxSelected: Boolean = false, isOtherPhone: Boolean = false): LandscapeUIConfig {
    val context = AppContextHolder.appContext!!
    val resources = ResourcesProvider.getResources(context)
    val config  = AppContextHolder.Holder.instance
    var phoneOffsetY = context.getDimensionSize(R.dimen.account_land_dp_1)
    val paddingLeft = context.getDimensionSize(R.dimen.account_land_dp_5)
    val backImagePadding = context.getDimensionSize(R.dimen.account_land_dp_6)
    val backImageEndOffset = context.getDimensionSize(R.dimen.account_land_dp_10)
    val backImageBottomOffset = context.getDimensionSize(R.dimen.account_land_dp_12)
    val backImageMinPadding = context.getDimensionSize(R.dimen.account_land_dp_15)
    val backImageStartOffset = context.getDimensionSize(R.dimen.account_land_dp_24)
    // The base vertical offset: the logo, number, tip, login button and later offsets are each
    // added to or subtracted from an earlier one, so changing one dimension moves everything
    // derived after it.
    var offsetY = context.getDimensionSize(R.dimen.account_land_dp_92) + context.getDimensionSize(R.dimen.account_land_dp_22)
    val logoOffsetY = offsetY + context.getDimensionSize(R.dimen.account_land_dp_74)
    val nameOffsetY = offsetY + context.getDimensionSize(R.dimen.account_land_dp_277)
    val lastTimeTipOffsetY = nameOffsetY + context.getDimensionSize(R.dimen.account_land_dp_30)
    val loginButtonOffsetY = lastTimeTipOffsetY + context.getDimensionSize(R.dimen.account_land_dp_44)
    // This offset lies above the login button and is used only as the last-login tip's margin; the
    // builder's privacyOffsetY is set from closeOffsetY instead.
    val privacyOffsetY = loginButtonOffsetY - context.getDimensionSize(R.dimen.account_land_dp_33)
    val otherAccountOffsetY = loginButtonOffsetY + context.getDimensionSize(R.dimen.account_land_dp_58)
    val otherLoginOffsetY = otherAccountOffsetY - context.getDimensionSize(R.dimen.account_land_dp_18)
    val closeOffsetY = otherAccountOffsetY + context.getDimensionSize(R.dimen.account_land_dp_162)
    val checkDesOffsetY = otherAccountOffsetY + context.getDimensionSize(R.dimen.account_land_dp_130)
    var toastStartOffsetY = context.getDimensionSize(R.dimen.account_land_dp_80)
    var toastWidth = context.getDimensionSize(R.dimen.account_land_dp_112)
    val backImageWidth = context.getDimensionSize(R.dimen.account_land_dp_42)
    val backImageHeight = context.getDimensionSize(R.dimen.account_land_dp_29)
    val loginButtonBackDrawable = context.getDrawable2(R.drawable.account_btn_land_selector)
    var loginButtonWidth = context.getDimensionSize(R.dimen.account_land_dp_311)
    val loginButtonHeight = context.getDimensionSize(R.dimen.account_land_dp_46)
    val iconId = config.appIconRes
    // A zero resource id means no icon was configured, so the application's own launcher icon is
    // used.
    val iconDrawable = if (iconId == 0) {
        context.getDrawable2(context.applicationInfo.icon)
    } else {
        context.getDrawable2(iconId)
    }
    var iconWidth = context.getDimensionSize(R.dimen.account_land_dp_159)
    var iconHeight = context.getDimensionSize(R.dimen.account_land_dp_60)
    // Drawables with no intrinsic size report a non-positive height, so the ratio falls back to 1
    // rather than dividing by it.
    val aspectScale = if (iconDrawable.intrinsicHeight > 0) {
        iconDrawable.intrinsicWidth * 1.0f / iconDrawable.intrinsicHeight
    } else 1.0f
    var iconOffset = 0
    // Fits the drawable inside the icon box while keeping its ratio. For a 100 by 50 box and a 300
    // by 100 drawable, 2 < 3, so the width stays 100, the height becomes 33 and iconOffset is 8 to
    // center it. A taller drawable instead keeps the height and narrows the width, leaving
    // iconOffset at 0.
    if ((iconWidth / iconHeight.toFloat()) < aspectScale) {
        // wider than the box: keep the width and center the scaled height vertically
        val scaledHeight = (iconWidth / aspectScale).toInt()
        iconOffset = (iconHeight - scaledHeight) / 2
        iconHeight = scaledHeight
    } else {
        iconWidth = (iconHeight * aspectScale).toInt()
    }
    var loginDesWidth = 0f
    val loginDesTextSize = context.getDimensionSize(R.dimen.account_land_sp_14).toFloat()
    val loginDesTextView = TextViewAlign(context).apply {//登录描述
        gravity = Gravity.CENTER
        setTextColor(Color.parseColor("#2D2D33"))
        setTextSize(TypedValue.COMPLEX_UNIT_SP, loginDesTextSize)
        // Without a description resource the view is hidden and loginDesWidth stays 0, which later
        // selects the icon-width branch.
        if (config.loginDesRes != 0) {
            text = resources.getString(config.loginDesRes)
            // Measures the text in pixels, using the size converted with dp2px, so the result can
            // be compared with dp2px(iconWidth) below.
            loginDesWidth = TextPaint().apply {
                textSize = dp2px(loginDesTextSize).toFloat()
            }.measureText(text as String)
        } else {
            visibility = View.GONE
        }
    }
    val logotParam: RelativeLayout.LayoutParams
    // Text wider than the logo is laid out at the login button's width without justification.
    // Shorter text is justified within the logo's width, so both edges line up with the logo.
    if (loginDesWidth > dp2px(iconWidth)) {
        loginDesTextView.setTextJustifyAlign(false)
        logotParam = RelativeLayout.LayoutParams(dp2px(loginButtonWidth), RelativeLayout.LayoutParams.WRAP_CONTENT)
    }else {
        loginDesTextView.setTextJustifyAlign(true)
        logotParam = RelativeLayout.LayoutParams(dp2px(iconWidth), RelativeLayout.LayoutParams.WRAP_CONTENT)
    }
    logotParam.addRule(RelativeLayout.CENTER_HORIZONTAL)
    // The logo is drawn iconOffset lower and about twice iconOffset shorter than its box, so its
    // bottom ends about iconOffset above the box bottom. Subtracting iconOffset keeps the
    // description the same distance below the visible logo as for an unscaled one.
    logotParam.setMargins(0, dp2px(logoOffsetY) - dp2px(iconOffset), 0, 0)
    loginDesTextView.layoutParams = logotParam
    val backImageView = ImageView(context).apply {
        setImageResource(R.drawable.account_icon_back)
        // FIT_XY stretches the arrow into whatever area this padding leaves inside the fixed
        // back-image size, so larger padding draws a smaller arrow.
        setPadding(dp2px(backImageMinPadding), dp2px(paddingLeft), dp2px(backImageMinPadding), dp2px(paddingLeft))
        scaleType = ImageView.ScaleType.FIT_XY
        layoutParams = RelativeLayout.LayoutParams(dp2px(backImageWidth),
            dp2px(backImageHeight)
        ).apply {
            addRule(RelativeLayout.ALIGN_PARENT_LEFT)
            setMargins(dp2px(backImageStartOffset), dp2px(backImageEndOffset), 0, 0)
        }
        visibility = View.VISIBLE
    }
    val lastTimeTipView = LastTimeTipView(context).apply {
        val lastTimeText = resources.getString(R.string.account_login_last_time)
        setLastTimeText(lastTimeText)
        val layoutParam = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        layoutParam.addRule(RelativeLayout.CENTER_HORIZONTAL)
        // The branches are checked in order. The tip sits at privacyOffsetY only after a quick
        // login outside the other-phone flow, and at otherLoginOffsetY after another recorded
        // method, or, in the other-phone flow, after a verification-code or password login. Every
        // other case hides it.
        when {
            !isOtherPhone && LoginMethodRecorder.lastLoginMethod == "quicklogin" -> {
                layoutParam.setMargins(0, dp2px(privacyOffsetY), 0, 0)
                visibility = View.VISIBLE
            }
            !isOtherPhone && LoginMethodRecorder.isOtherLoginMethod() -> {
                layoutParam.setMargins(0, dp2px(otherLoginOffsetY), 0, 0)
                visibility = View.VISIBLE
            }
            isOtherPhone&&(LoginMethodRecorder.lastLoginMethod== "verificationcode"||LoginMethodRecorder.lastLoginMethod== "phonepassword") -> {
                layoutParam.setMargins(0, dp2px(otherLoginOffsetY), 0, 0)
                visibility = View.VISIBLE
            }
            else -> {
                visibility = View.GONE
            }
        }
        layoutParams = layoutParam
    }
    val otherLoginView = TextView(context).apply {
        if (isOtherPhone) {
            text = resources.getString(R.string.account_login_other_phone)
        }else {
            text = resources.getString(R.string.account_other_login)
        }
        gravity = Gravity.CENTER
        setTextColor(Color.parseColor("#2D2D33"))
        setTextSize(TypedValue.COMPLEX_UNIT_SP, context.getDimensionSize(R.dimen.account_land_sp_15).toFloat())
        setBackgroundResource(R.drawable.account_btn_gray_land_selector)
        // The secondary button uses the same width and height as the one-key login button.
        val layoutParam = RelativeLayout.LayoutParams(
            dp2px(loginButtonWidth),
            dp2px(loginButtonHeight)
        )
        layoutParam.addRule(RelativeLayout.CENTER_HORIZONTAL)
        layoutParam.setMargins(0, dp2px(otherAccountOffsetY), 0, 0)
        layoutParams = layoutParam
    }
    val toast = Toast(context).apply {
        view = PrivacyToastView(context)
        // The horizontal offset is the raw pixel size while the vertical one is converted from dp,
        // so both reach setGravity in pixels.
        val x = context.resources.getDimensionPixelSize(R.dimen.account_land_dp_15)
        setGravity(
            Gravity.START or Gravity.TOP, x, dp2px(checkDesOffsetY)
        )
        duration = Toast.LENGTH_LONG
    }
    val builder = LandscapeUIConfig.Builder().apply {
        authNavHidden = true
        // Tapping the back arrow posts a Cancel event tagged quicklogin and cancels the privacy
        // toast so it does not stay on screen after the page closes.
        addCustomView(backImageView, true) { _, _ ->
            LoginEventBus.post(LoginEvent.Cancel("quicklogin"))
            toast.cancel()
        }
    }
    builder.logoVisible = true
    // The builder places the logo itself, so the centering offset from the fit step is added here
    // in dp.
    builder.logoOffsetY = offsetY + iconOffset
    builder.logoDrawable = iconDrawable
    builder.logoWidth = iconWidth
    builder.logoHeight = iconHeight
    builder.addCustomView(loginDesTextView, false) { _, _ -> }
    builder.numberOffsetY = nameOffsetY
    builder.numberTextSize = context.getDimensionSize(R.dimen.account_land_sp_20)
    builder.numberVisible = true
    builder.numberColor = Color.parseColor("#2D2D33")
    builder.sloganOffsetY = lastTimeTipOffsetY
    builder.sloganTextSize = context.getDimensionSize(R.dimen.account_land_sp_12)
    builder.sloganTextColor = Color.parseColor("#8C8B99")
    builder.loginButtonOffsetY = loginButtonOffsetY
    builder.loginButtonTextSize = context.getDimensionSize(R.dimen.account_land_sp_15)
    builder.loginButtonText = resources.getString(R.string.account_one_key_login_text)
    builder.loginButtonWidth = loginButtonWidth
    builder.loginButtonHeight = loginButtonHeight
    builder.loginButtonDrawable = loginButtonBackDrawable
    // 添加上一次的登录方式
    builder.addCustomView(lastTimeTipView, false) { _, _ -> }
    // 其它
    builder.addCustomView(otherLoginView, false) { clickContext, _ ->
        toast.cancel()
        // Targets AccountHostActivity in the clicking context's package by explicit component,
        // after the privacy toast has been cancelled. Only the other-phone flow adds the
        // extra_method and extra_other_phone_login extras; safeStartActivity launches it.
        val it = Intent().apply {
            component = ComponentName(clickContext.packageName, clickContext.packageName + ".AccountHostActivity")
            if (isOtherPhone) {
                putExtra("extra_method", "extra_privacy_affirm")
                putExtra("extra_other_phone_login", true)
            }
        }
        clickContext.safeStartActivity(it)
    }
    // The checkbox margins and size reuse dimensions read above under back-image and phone names,
    // so editing those resources also changes the checkbox.
    builder.checkboxMarginLeft = backImagePadding
    builder.checkboxMarginRight = backImagePadding
    builder.checkboxMarginTop = phoneOffsetY
    builder.checkboxMarginBottom = backImagePadding
    builder.checkboxWidth = backImageBottomOffset
    builder.checkboxHeight = backImageBottomOffset
    builder.uncheckedDrawable = context.getDrawable2(R.drawable.account__checkbox_unselect)
    builder.checkedDrawable = context.getDrawable2(R.drawable.account__checkbox_selected)
    // The agreement block is placed at closeOffsetY, the largest offset derived from the chain
    // above.
    builder.privacyOffsetY = closeOffsetY
    builder.checkboxCentered = true
    builder.privacyTextCentered = true
    builder.privacyChecked = isCheckboxSelected
    builder.checkboxVisible = true
    builder.privacyToast = toast
    builder.privacyVisible = true
    builder.privacyTextSize = context.getDimensionSize(R.dimen.account_land_sp_10)
    val privacyColor = Color.parseColor("#8C8B99")
    val privacyHighlight = context.getColor2(R.color.account_text_color_privacy)
    builder.privacyTextColor = privacyColor
    builder.privacyHighlightColor = privacyHighlight
    val nameOne: String = resources.getString(R.string.account_service_terms)
    val serviceUrl: String = AgreementUrls.termsUrl
    // A terms link is set only when both its title and URL have text; otherwise name and URL are
    // both cleared together, so a title is never paired with a missing link. The privacy policy
    // below follows the same rule.
    if (StringUtils.hasText(nameOne) && StringUtils.hasText(serviceUrl)) {
        builder.serviceTermsName = nameOne
        builder.serviceTermsUrl = serviceUrl
    } else {
        builder.serviceTermsUrl = ""
        builder.serviceTermsName = ""
    }
    val nameTwo: String = resources.getString(R.string.account_privacy_policy)
    val policyUrl: String = AgreementUrls.privacyUrl
    if (StringUtils.hasText(nameTwo) && StringUtils.hasText(policyUrl)) {
        builder.privacyPolicyName = nameTwo
        builder.privacyPolicyUrl = policyUrl
    } else {
        builder.privacyPolicyUrl = ""
        builder.privacyPolicyName = ""
    }
    builder.privacyPrefix = resources.getString(R.string.account_agree_and_read)
    builder.privacySeparator = "、"
    builder.privacyLastSeparator = resources.getString(R.string.account_privacy_and)
    builder.privacySuffix = ""
    builder.privacyEnding = ""
    return LandscapeUIConfig(builder)
}
