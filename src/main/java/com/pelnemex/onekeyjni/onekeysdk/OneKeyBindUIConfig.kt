/*
 * Builds the configuration for the one-key phone binding screen. It first measures how far a
 * fixed-height layout overflows the usable screen and shifts a chain of vertical offsets up by
 * that amount. It then creates a custom title, subtitle, back button, close button, other-number
 * button and privacy toast, and passes them to a LandscapeUIConfig.Builder together with the
 * number, slogan, login button and checkbox settings. Sizes are read from dimension resources as
 * dp through getDimensionSize and turned back into pixels with dp2px wherever Android layout
 * params need them. The click handlers share one toast and cancel it before acting, and the
 * other-number handler forwards the ids, token and force flag to a binding activity.
 */
package com.pelnemex.onekeyjni.onekeysdk

import android.annotation.SuppressLint
import android.content.ComponentName
import android.content.Context
import android.content.Intent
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
import com.pelnemex.common.px2dp
import com.pelnemex.common.safeStartActivity
import com.pelnemex.common.screenHeight
import com.pelnemex.common.event.LiveEventBus

import h4.LandscapeUIConfig

import j1.AccountScene

import z1.StatusBarUtils

import appcontext.AppContextHolder

import p1.ResourcesProvider

/**
 * Reads the app context with !!, so it throws if AppContextHolder holds no context yet. oauthId,
 * userId and token are only forwarded to the binding activity. force and showBack decide whether
 * the close button shows, and force is also forwarded.
 */
fun getBindingDefaultUIConfig(oauthId:String, userId:String, token:String, force: Boolean = false, showBack:Boolean = false): LandscapeUIConfig {
    val context = AppContextHolder.appContext!!
    val p = ResourcesProvider.instance.getResources(context)
            // The close button appears only when showBack is true and force is false, so a forced
            // binding never offers it.
            val needShowClose = showBack && (!force)
            val des_dimen_1 = context.getDimensionSize(R.dimen.account_dp_1)
            val des_dimen_4 = context.getDimensionSize(R.dimen.account_dp_4)
            val des_dimen_5 = context.getDimensionSize(R.dimen.account_dp_5)
            val des_dimen_6 = context.getDimensionSize(R.dimen.account_dp_6)
            val des_dimen_8 = context.getDimensionSize(R.dimen.account_dp_8)
            val des_dimen_10 = context.getDimensionSize(R.dimen.account_dp_10)
            val des_dimen_12 = context.getDimensionSize(R.dimen.account_dp_12)
            val des_dimen_15 = context.getDimensionSize(R.dimen.account_dp_15)


            // Both sides of the comparison end up in pixels: the 720 dp layout height plus 25 dp
            // of slack, against the screen height minus the status and navigation bars. For
            // example, at 3 px per dp the layout needs 2160 + 75 = 2235 px. With 2175 px usable
            // the overflow is 60 px, which becomes 20 dp below.
            val realRoomHeight = context.getDimensionSize(R.dimen.account_dp_720).dp2px() + 25.dp2px()
            val usableHeight = screenHeight - StatusBarUtils.getStatusBarHeight(context) - context.navigationBarHeight
            val diffHeight = realRoomHeight - usableHeight

            //可用高度不足时，控件需要上移的距离(dp)
            val diffHeightDp = if (diffHeight > 0) diffHeight.px2dp() else 0

            val des_dimen_22 = context.getDimensionSize(R.dimen.account_dp_22)
            // This is the top of the title, and every later offset is built from it, so
            // subtracting the overflow here lifts the whole stack. With no overflow it is 22 + 92
            // = 114 dp.
            val logo_main_margin = des_dimen_22 + context.getDimensionSize(R.dimen.account_dp_92) - diffHeightDp

            val des_dimen_36 = context.getDimensionSize(R.dimen.account_dp_36)
            val logo_sub_margin = logo_main_margin + des_dimen_36

            val des_dimen_130 = context.getDimensionSize(R.dimen.account_dp_136)
            // All rows, title and subtitle included, move up together by diffHeightDp. For example,
            // with a title margin of 114 before the shift, a shift of 20 and a gap of 136, the
            // number row sits at 230 dp.
            val onekey_btn_margin = logo_main_margin + des_dimen_130

            val des_dimen_30 = context.getDimensionSize(R.dimen.account_dp_30)
            // Each further row adds its gap to the row above. With the number row at 230 dp, the
            // slogan sits at 260, the one-key button at 304, the other-number button at 362 and
            // the toast at 492.
            val other_btn_margin = onekey_btn_margin + des_dimen_30

            val des_dimen_44 = context.getDimensionSize(R.dimen.account_dp_44)
            val policy_btn_margin = other_btn_margin + des_dimen_44

            val des_dimen_58 = context.getDimensionSize(R.dimen.account_dp_58)
            val check_box_margin = policy_btn_margin + des_dimen_58

            val des_dimen_130_toast = context.getDimensionSize(R.dimen.account_dp_130)
            val toast_margin = check_box_margin + des_dimen_130_toast

            val des_dimen_80 = context.getDimensionSize(R.dimen.account_dp_80)

            // Despite its name, this drawable is used as the one-key button background further
            // down.
            val drawable_checkbox_default = context.getDrawable2(R.drawable.account_btn_selector)
            val des_dimen_311 = context.getDimensionSize(R.dimen.account_dp_311)
            val des_dimen_46 = context.getDimensionSize(R.dimen.account_dp_46)


            val mNameView = TextView(context).apply {
                gravity = Gravity.CENTER
                setTextColor(Color.parseColor("#2D2D33"))
                val textSize = context.getDimensionSize(R.dimen.account_sp_26)
                setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize.toFloat())
                text = p.getString(R.string.account_center_binding_phone)
                setTypeface(Typeface.DEFAULT_BOLD)
                // The title uses the same 311 dp width as the buttons, so its centred text wraps
                // within that column.
                val layoutParams = RelativeLayout.LayoutParams(des_dimen_311.dp2px(), RelativeLayout.LayoutParams.WRAP_CONTENT).apply {
                    addRule(RelativeLayout.CENTER_HORIZONTAL)
                    setMargins(0, logo_main_margin.dp2px(), 0, 0)
                }
                this.layoutParams = layoutParams
            }

            val mSubTitle = TextView(context).apply {
                gravity = Gravity.CENTER
                setTextColor(Color.parseColor("#8C8B99"))
                val content = context.getDimensionSize(R.dimen.account_sp_12)
                setTextSize(TypedValue.COMPLEX_UNIT_SP, content.toFloat())
                maxLines = 2
                text = p.getString(R.string.account_binding_bindPhoneSubtitle)
                val layoutParams = RelativeLayout.LayoutParams(des_dimen_311.dp2px(), RelativeLayout.LayoutParams.WRAP_CONTENT).apply {
                    addRule(RelativeLayout.CENTER_HORIZONTAL)
                    setMargins(0, logo_sub_margin.dp2px(), 0, 0)
                }
                this.layoutParams = layoutParams
            }

            //内置了返回按钮，自定义可以自己设计，需要自己处理登录、返回逻辑
            val mBackView = ImageView(context).apply {
                setImageResource(R.drawable.account_icon_back)
                setPadding(des_dimen_15.dp2px(), des_dimen_5.dp2px(), des_dimen_15.dp2px(), des_dimen_5.dp2px())
                scaleType = ImageView.ScaleType.FIT_XY
                val layoutParams = RelativeLayout.LayoutParams(context.getDimensionSize(R.dimen.account_dp_42).dp2px(), context.getDimensionSize(R.dimen.account_dp_29).dp2px()).apply {
                    addRule(RelativeLayout.ALIGN_PARENT_START)
                    setMargins(des_dimen_8.dp2px(), des_dimen_10.dp2px(), 0, 0)
                }
                this.layoutParams = layoutParams
            }

            val mCloseView = ImageView(context).apply {
                setImageResource(R.drawable.account_icon_close)
                setPadding(des_dimen_5.dp2px(), des_dimen_4.dp2px(), des_dimen_5.dp2px(), des_dimen_4.dp2px())
                val layoutParams = RelativeLayout.LayoutParams(context.getDimensionSize(R.dimen.account_dp_42).dp2px(), context.getDimensionSize(R.dimen.account_dp_29).dp2px()).apply {
                    addRule(RelativeLayout.ALIGN_PARENT_END)
                    setMargins(0, des_dimen_10.dp2px(), des_dimen_8.dp2px(), 0)
                }
                this.layoutParams = layoutParams
                // GONE rather than INVISIBLE, so the hidden close button takes no space in the
                // layout.
                visibility = if (needShowClose) View.VISIBLE else View.GONE
            }

            val mLogin = TextView(context).apply {
                setText(p.getString(R.string.account_center_bind_phone_other))
                gravity = Gravity.CENTER
                setTextColor(Color.parseColor("#2D2D33"))
                val content = context.getDimensionSize(R.dimen.account_sp_15)
                setTextSize(TypedValue.COMPLEX_UNIT_SP, content.toFloat())
                setBackgroundResource(R.drawable.account_btn_gray_selector)
                val s2 = RelativeLayout.LayoutParams(des_dimen_311.dp2px(), des_dimen_46.dp2px()).apply {
                    addRule(RelativeLayout.CENTER_HORIZONTAL)
                    // The other-number button sits 58 dp below the one-key button offset, using
                    // the same 311 by 46 dp size.
                    setMargins(0, check_box_margin.dp2px(), 0, 0)
                }
                layoutParams = s2
            }

            val styleMToastView = Toast(context)
            val privacyToastView = PrivacyToastView(context)
            styleMToastView.setView(privacyToastView)

            // The x offset uses the raw pixel size from resources, while the y offset converts the
            // toast_margin dp sum back into pixels. Both offsets count from the top-start corner.
            styleMToastView.setGravity(Gravity.TOP or Gravity.START, context.resources.getDimensionPixelSize(R.dimen.account_dp_15), toast_margin.dp2px())

            styleMToastView.duration = Toast.LENGTH_LONG

            val builder = LandscapeUIConfig.Builder()

            builder.run {
                statusBarLightMode = true
                // The back handler itself does nothing except cancel the shared toast.
                addCustomView(mBackView, true) { _, _ ->
                    styleMToastView.cancel()
                }
                // Posts true on the "account_confirm_login" channel for any observer of that key,
                // then cancels the toast.
                addCustomView(mCloseView, true) { _, _ ->
                    LiveEventBus.get().with("account_confirm_login").postValue(true)
                    styleMToastView.cancel()
                }
                //隐私条款相关设置
                privacyState = true
                privacyAlwaysSelected = true
                addCustomView(mNameView, false) { _, _ -> }
                addCustomView(mSubTitle, false) { _, _ -> }
                //号码
                numberOffsetY = onekey_btn_margin
                // Text sizes handed to the builder stay as the dp-converted numbers from
                // getDimensionSize, not pixels.
                numberSize = context.getDimensionSize(R.dimen.account_sp_20)
                numberBold = true
                numberColor = Color.parseColor("#2D2D33")
                //运营商标识
                sloganOffsetY = other_btn_margin
                sloganSize = context.getDimensionSize(R.dimen.account_sp_12)
                sloganColor = Color.parseColor("#8C8B99")
                //一键绑定按钮
                loginBtnOffsetY = policy_btn_margin
                loginBtnTextSize = context.getDimensionSize(R.dimen.account_sp_15)
                loginBtnText = p.getString(R.string.account_center_bind_phone_onekey)
                loginBtnWidth = des_dimen_311
                loginBtnHeight = des_dimen_46
                // The button width and height are passed as dp values (311 and 46), unlike the
                // custom views, which convert with dp2px.
                loginBtnBackground = drawable_checkbox_default
                //其他手机号绑定
                addCustomView(mLogin, false) { _, _ ->
                    styleMToastView.cancel()
                    // The target activity is named by a string, so renaming that class would not
                    // be caught at compile time.
                    val intent = Intent()
                    intent.component = ComponentName(context.packageName, "com.dratalor.accountui.ui.activity.AccountBinderActivity")
                    intent.putExtra("extra_oauth_id", oauthId)
                    intent.putExtra("extra_user_id", userId)
                    intent.putExtra("extra_token", token)
                    intent.putExtra("extra_force", force)
                    intent.putExtra("extra_scene", AccountScene.Scene.SCENE_BIND)
                    intent.putExtra("extra_from", false)
                    // The toast is cancelled first so it does not remain over the launched
                    // activity.
                    context.safeStartActivity(intent)
                }
                //协议勾选框
                checkboxMarginLeft = des_dimen_6
                checkboxMarginRight = des_dimen_6
                checkboxMarginTop = des_dimen_1
                checkboxMarginBottom = des_dimen_6
                privacyMarginLeft = des_dimen_12
                privacyMarginRight = des_dimen_12
                privacyMarginTop = 0
                privacyMarginBottom = des_dimen_6

                uncheckedImage = context.getDrawable2(R.drawable.account__checkbox_unselect)
                checkedImage = context.getDrawable2(R.drawable.account__checkbox_selected)
                // This fixed 80 dp offset is not derived from logo_main_margin, so the overflow
                // shift does not move the privacy row.
                privacyOffsetY = des_dimen_80
                privacyAlignBottom = true
                checkboxSize = context.getDimensionSize(R.dimen.account_dp_25)
                privacyHorizontalCenter = false
                privacyVerticalCenter = true
                // Hands the builder the same Toast instance that the click handlers cancel.
                checkboxToast = styleMToastView
                privacyNeedCheckFirst = true

                privacyTextSize = context.getDimensionSize(R.dimen.account_sp_10)
                val privacyColor = Color.parseColor("#8C8B99")
                val clauseColor = context.getColor2(R.color.account_text_color_privacy)
                privacyTextColor = privacyColor
                privacyClauseColor = clauseColor
                privacyTextStart = p.getString(R.string.account_agree_and_read)
                clauseOneName = ""
                clauseOneUrl = ""
                clauseTwoName = ""
                clauseTwoUrl = ""
            }
    // Each call creates a new builder, views and toast, so configs never share view instances.
    return LandscapeUIConfig(builder)
}

private fun Context.getColor2(id: Int): Int {
    // Passing a null theme resolves the colour without theme attributes; this overload needs API
    // 23.
    return resources.getColor(id, null)
}

//资源中的尺寸(px)转换为dp值
private fun Context.getDimensionSize(id: Int): Int {
    // getDimensionPixelSize rounds the resource to whole pixels before px2dp, so callers work in
    // dp and call dp2px again for layout params.
    return resources.getDimensionPixelSize(id).px2dp()
}

@SuppressLint("UseCompatLoadingForDrawables")
private fun Context.getDrawable2(id: Int): Drawable {
    // Uses a null theme as in getColor2; the lint suppression covers loading the drawable without
    // the compat helper.
    return resources.getDrawable(id, null)
}
