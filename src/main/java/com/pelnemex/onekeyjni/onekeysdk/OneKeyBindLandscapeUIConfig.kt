/*
 * Builds a landscape UI configuration for a one-key phone binding screen and hands it back as a
 * LandscapeUIConfig. It reads dimension resources through a helper that converts pixels with
 * px2dp, then stacks vertical offsets so each element sits a fixed step below the one before. When
 * the content would not fit between the status and navigation bars, the stack from the number row
 * down is pulled upward. Custom views (back, close, title, subtitle and an "other phone" button)
 * and a privacy toast are created, then registered on a single builder. Every custom click cancels
 * the shared toast.
 */
package com.pelnemex.onekeyjni.onekeysdk

import android.annotation.SuppressLint
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import com.pelnemex.account.base.R
import com.pelnemex.account.ui.widget.PrivacyToastView
import com.pelnemex.common.dp2px
import com.pelnemex.common.getScreenHeight
import com.pelnemex.common.px2dp
import com.pelnemex.common.safeStartActivity
import com.pelnemex.common.event.LiveEventBus
import config.LandscapeUIConfig
import appcontext.AppContextHolder
import account.AccountScene
import resource.ResourcesProvider
import utils.StatusBarUtils

/**
 * Returns the pixel size passed through px2dp, so every dimension here is in that unit; view
 * params wrap it in dp2px again, while builder fields take it as is.
 */
private fun getDimensionSize(context: Context, id: Int): Int =
    px2dp(context.resources.getDimensionPixelSize(id))

/**
 * Both helpers pass a null theme, so drawables and colors resolve without any theme attributes.
 */
@SuppressLint("UseCompatLoadingForDrawables")
private fun getDrawable2(context: Context, id: Int): Drawable =
    context.resources.getDrawable(id, null)

private fun getColor2(context: Context, id: Int): Int =
    context.resources.getColor(id, null)


/**
 * The three identity strings and force are only copied into the extras for the other-phone screen;
 * force also hides the close button whatever showCloseButton says.
 */
fun getBindingLandscapeDefaultUIConfig(
    oauthId: String,
    userId: String,
    token: String,
    force: Boolean = false,
    showCloseButton: Boolean = false
): LandscapeUIConfig {

    // Requires the holder to be populated before this call; a null app context throws here.
    val context = AppContextHolder.appContext!!
    // Strings come from the provider's Resources, while dimensions, drawables and colors are read
    // from context.resources.
    val mResource: Resources = ResourcesProvider.instance.getResources(context)

    // The close button shows only for showCloseButton=true with force=false; any forced binding
    // hides it.
    val showClose = showCloseButton && !force

    val dp1 = getDimensionSize(context, R.dimen.account_land_dp_1)
    val dp4 = getDimensionSize(context, R.dimen.account_land_dp_4)
    val dp5 = getDimensionSize(context, R.dimen.account_land_dp_5)
    val dp6 = getDimensionSize(context, R.dimen.account_land_dp_6)
    val dp8 = getDimensionSize(context, R.dimen.account_land_dp_8)
    val dp10 = getDimensionSize(context, R.dimen.account_land_dp_10)
    val dp12 = getDimensionSize(context, R.dimen.account_land_dp_12)
    val dp15 = getDimensionSize(context, R.dimen.account_land_dp_15)
    val dp720 = getDimensionSize(context, R.dimen.account_land_dp_720)
    val dp25 = getDimensionSize(context, R.dimen.account_land_dp_25)

    // 内容所需高度
    val code_container_height = dp2px(dp720) + dp2px(25)

    // 状态栏与导航栏高度
    val text_message_height =
        StatusBarUtils.getStatusBarHeight(context) + getNavigationBarHeight(context)
    // 内容超出可用屏幕高度的部分
    val text_message_space =
        code_container_height - (getScreenHeight() - text_message_height)

    // 超出时整体上移的距离
    val marginCodeByTextMessage =
        if (text_message_space > 0) px2dp(text_message_space) else 0

    val dp92 = getDimensionSize(context, R.dimen.account_land_dp_92)
    val dp22 = getDimensionSize(context, R.dimen.account_land_dp_22)
    // The title and subtitle keep these fixed margins and are not shifted by
    // marginCodeByTextMessage.
    val tvTitleTopMargin = dp22 + dp92

    val dp36 = getDimensionSize(context, R.dimen.account_land_dp_36)
    val tvTitleSubTopMargin = tvTitleTopMargin + dp36

    val dp136 = getDimensionSize(context, R.dimen.account_land_dp_136)
    val dp30 = getDimensionSize(context, R.dimen.account_land_dp_30)
    val dp44 = getDimensionSize(context, R.dimen.account_land_dp_44)
    val dp58 = getDimensionSize(context, R.dimen.account_land_dp_58)
    val dp130 = getDimensionSize(context, R.dimen.account_land_dp_130)
    val dp80 = getDimensionSize(context, R.dimen.account_land_dp_80)
    val dp311 = getDimensionSize(context, R.dimen.account_land_dp_311)
    val dp46 = getDimensionSize(context, R.dimen.account_land_dp_46)

    // Example: with a content height of 1500 px, a screen of 1400 px and bars of 100 px, the
    // excess is 1500 - 1300 = 200 px. px2dp(200) is then subtracted, so the number row and
    // everything offset from it moves up. With no excess the shift is 0.
    val tvTitleTopMarginCode =
        tvTitleTopMargin - marginCodeByTextMessage + dp136
    val sloganTopMargin = tvTitleTopMarginCode + dp30
    // Each offset adds a fixed gap to the previous one: number, then slogan (+dp30), one-key
    // button (+dp44), other-phone button (+dp58), and the toast row (+dp130). Changing one moves
    // all the later ones.
    val btBindPhoneTopMargin = sloganTopMargin + dp44
    val btBindOtherTopMargin = btBindPhoneTopMargin + dp58
    val rlContainerTopMargin = btBindOtherTopMargin + dp130
    val iBackIconMarginLeft = dp15
    val iBackIconMarginTop = dp5
    val ivCloseIconMarginRight = dp8
    val ivCloseIconMarginTop = dp10

    // 绑定手机
    val tvTitle = TextView(context).apply {
        gravity = Gravity.CENTER
        setTextColor(Color.parseColor("#2D2D33"))

        // The dimen value is applied as an SP size, so the text scales with the user's font
        // setting.
        val sp2 = getDimensionSize(context, R.dimen.account_land_sp_26)
        setTextSize(TypedValue.COMPLEX_UNIT_SP, sp2.toFloat())
        text = mResource.getString(R.string.account_center_binding_phone)
        setTypeface(Typeface.DEFAULT_BOLD)

        val params = RelativeLayout.LayoutParams(
            dp2px(dp311),
            RelativeLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            addRule(RelativeLayout.CENTER_HORIZONTAL)
            setMargins(0, dp2px(tvTitleTopMargin), 0, 0)
        }

        layoutParams = params
    }

    // 副标题
    val tvTitleSub = TextView(context).apply {
        gravity = Gravity.CENTER
        setTextColor(Color.parseColor("#8C8B99"))
        val sp12 = getDimensionSize(context, R.dimen.account_land_sp_12)
        setTextSize(TypedValue.COMPLEX_UNIT_SP, sp12.toFloat())
        maxLines = 2
        text = mResource.getString(R.string.account_binding_bindPhoneSubtitle)

        val params = RelativeLayout.LayoutParams(
            dp2px(dp311),
            RelativeLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            addRule(RelativeLayout.CENTER_HORIZONTAL)
            setMargins(0, dp2px(tvTitleSubTopMargin), 0, 0)
        }
        layoutParams = params
    }

    // 返回键
    val iBackIcon = ImageView(context).apply {
        setImageResource(R.drawable.account_icon_back)
        // The padding reuses the margin values (dp15 sides, dp5 top and bottom), while the real
        // layout margins below are dp8 and dp10.
        setPadding(
            dp2px(iBackIconMarginLeft),
            dp2px(iBackIconMarginTop),
            dp2px(iBackIconMarginLeft),
            dp2px(iBackIconMarginTop)
        )
        scaleType = ImageView.ScaleType.FIT_XY

        // The back and close icons share the same 42 by 29 dimension pair, and FIT_XY stretches
        // the image inside the padded box.
        val sp42 = getDimensionSize(context, R.dimen.account_land_dp_42)
        val width = dp2px(sp42)

        val sp29 = getDimensionSize(context, R.dimen.account_land_dp_29)
        val height = dp2px(sp29)
        val params = RelativeLayout.LayoutParams(
            width,
            height
        ).apply {
            addRule(RelativeLayout.ALIGN_PARENT_START)
            setMargins(
                dp2px(dp8), dp2px(dp10),
                0, 0
            )
        }
        layoutParams = params
    }

    // 关闭按钮
    val ivCloseIcon = ImageView(context).apply {
        setImageResource(R.drawable.account_icon_close)
        setPadding(
            dp2px(dp5),
            dp2px(dp4),
            dp2px(dp5),
            dp2px(dp4)
        )
        val sp42 = getDimensionSize(context, R.dimen.account_land_dp_42)
        val width = dp2px(sp42)
        val sp29 = getDimensionSize(context, R.dimen.account_land_dp_29)
        val height = dp2px(sp29)
        val params = RelativeLayout.LayoutParams(
            width,
            height
        ).apply {
            addRule(RelativeLayout.ALIGN_PARENT_END)
            setMargins(
                0, dp2px(ivCloseIconMarginTop), dp2px(ivCloseIconMarginRight), 0
            )
        }
        layoutParams = params
        // GONE rather than INVISIBLE, so a hidden close button takes no layout space.
        visibility = if (showClose) View.VISIBLE else View.GONE
    }

    // 其他手机号绑定
    val tvBindOther = TextView(context).apply {
        text = mResource.getString(R.string.account_center_bind_phone_other)
        gravity = Gravity.CENTER
        setTextColor(Color.parseColor("#2D2D33"))
        val sp15 = getDimensionSize(context, R.dimen.account_land_sp_15)
        setTextSize(TypedValue.COMPLEX_UNIT_SP, sp15.toFloat())
        setBackgroundResource(R.drawable.account_btn_gray_land_selector)

        val params = RelativeLayout.LayoutParams(
            dp2px(dp311),
            dp2px(dp46)
        ).apply {
            addRule(RelativeLayout.CENTER_HORIZONTAL)
            setMargins(0, dp2px(btBindOtherTopMargin), 0, 0)
        }
        layoutParams = params
    }

    // 隐私提示toast
    val mToast = Toast(context).apply {
        // The toast is anchored top-start. Its x offset is the raw pixel size of dp15, and its y
        // offset sits dp130 below the other-phone button.
        view = PrivacyToastView(context)
        setGravity(
            Gravity.TOP or Gravity.START,
            context.resources.getDimensionPixelSize(R.dimen.account_land_dp_15),
            dp2px(rlContainerTopMargin)
        )
        duration = Toast.LENGTH_LONG
    }

    // All settings go onto this one builder, and the config is only created from it at the end.
    val builder = LandscapeUIConfig.Builder()
    builder.showLandBorderUI = true
    // 返回键
    builder.addCustomView(iBackIcon, true) { _, _ ->
        mToast.cancel()
    }
    // 关闭按钮
    builder.addCustomView(ivCloseIcon, true) { _, _ ->
        LiveEventBus.get().with("account_confirm_login").postValue(true)
        // Posts true on the "account_confirm_login" channel before dismissing the privacy toast.
        mToast.cancel()
    }
    // Full screen plus a translucent navigation bar is the situation the bar-height subtraction
    // above accounts for.
    builder.fullScreen = true
    builder.translucentNavigation = true
    builder.addCustomView(tvTitle, false) { _, _ -> }
    builder.addCustomView(tvTitleSub, false) { _, _ -> }
    // 电话号码
    builder.numberOffsetY = tvTitleTopMarginCode
    // Text sizes on the builder receive the helper's converted value directly, with no dp2px.
    builder.numberTextSize = getDimensionSize(context, R.dimen.account_land_sp_20)
    builder.numberBold = true
    builder.numberColor = Color.parseColor("#2D2D33")
    // 底部文字介绍
    builder.sloganOffsetY = sloganTopMargin
    builder.sloganTextSize = getDimensionSize(context, R.dimen.account_land_sp_12)
    builder.sloganTextColor = Color.parseColor("#8C8B99")
    // 一键绑定按钮
    builder.loginButtonOffsetY = btBindPhoneTopMargin
    builder.loginButtonTextSize = getDimensionSize(context, R.dimen.account_land_sp_15)
    builder.loginButtonText = mResource.getString(R.string.account_center_bind_phone_onekey)
    // The SDK button gets dp311 by dp46 unconverted. The custom other-phone button uses dp2px of
    // the same values, so the two units must stay consistent for the buttons to match.
    builder.loginButtonWidth = dp311
    builder.loginButtonHeight = dp46
    builder.loginButtonBackground = getDrawable2(context, R.drawable.account_btn_land_selector)
    // 跳转到其他手机号绑定页
    builder.addCustomView(tvBindOther, false) { _, _ ->
        mToast.cancel()
        // Targets an activity by class name inside this app's package, so renaming that class
        // breaks this jump silently.
        val intent = Intent().apply {
            component =
                ComponentName(context.packageName, "com.dratalor.accountui.ui.activity.AccountBinderActivity")
            // Passes the caller's identity and force flag through, and marks the scene as binding
            // with extra_from set to false.
            putExtra("extra_oauth_id", oauthId)
            putExtra("extra_user_id", userId)
            putExtra("extra_token", token)
            putExtra("extra_force", force)
            putExtra("extra_scene", AccountScene.Scene.SCENE_BIND)
            putExtra("extra_from", false)
        }
        // Delegates the launch to safeStartActivity with the app context captured at build time.
        safeStartActivity(context, intent)
    }
    // 勾选框与隐私栏边距
    builder.checkboxMarginLeft = dp6
    // The checkbox and privacy margins are builder fields, so they take helper values without
    // dp2px.
    builder.checkboxMarginRight = dp6
    builder.checkboxMarginTop = dp1
    builder.checkboxMarginBottom = dp6
    builder.privacyMarginLeft = dp12
    builder.privacyMarginRight = dp12
    builder.privacyMarginTop = 0
    builder.privacyMarginBottom = dp6
    // 勾选框图标
    builder.checkboxUncheckedDrawable = getDrawable2(context, R.drawable.account__checkbox_unselect)
    builder.checkboxCheckedDrawable = getDrawable2(context, R.drawable.account__checkbox_selected)
    builder.privacyOffsetBottomY = dp80
    builder.checkboxVisible = true
    builder.checkboxSize = dp25
    // The box starts unchecked and the toast is enabled, so the shared toast is what the builder
    // receives for privacy prompts.
    builder.privacyChecked = false
    builder.privacyToastEnabled = true
    builder.privacyToast = mToast
    builder.showPrivacy = true
    // 隐私文字
    builder.privacyTextSize = getDimensionSize(context, R.dimen.account_land_sp_10)
    val privacyTextColor = Color.parseColor("#8C8B99")
    val privacyLinkColor = getColor2(context, R.color.account_text_color_privacy)
    builder.privacyTextColor = privacyTextColor
    builder.privacyLinkColor = privacyLinkColor
    builder.privacyPreText = mResource.getString(R.string.account_agree_and_read)
    // Both named privacy links are set to empty strings, so only privacyPreText carries text here.
    builder.privacyOneName = ""
    builder.privacyOneUrl = ""
    builder.privacyTwoName = ""
    builder.privacyTwoUrl = ""

    // The config is built last, after every builder field and custom view has been set.
    return LandscapeUIConfig(builder)
}
