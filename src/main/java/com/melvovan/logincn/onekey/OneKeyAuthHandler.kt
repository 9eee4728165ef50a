/*
 * Handles the outcome of the SDK's pre-login step for one Activity. On failure it opens
 * ThirdLoginActivity and calls doFail. On a result it builds a customized one-key login page,
 * hands it to OneKeyManager, and then calls doSuc. The page's views locate each other through
 * shared ids (the one-key button, the WeChat button and the other-login divider row), so how they
 * stack depends on which of those ids exist. One custom Toast is created per result and shared by
 * the close icon, the email entry, the WeChat button, the privacy checkbox and a positioning
 * runnable.
 */
package com.melvovan.logincn.onekey

import android.app.Activity
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.VectorDrawable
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
import com.pelnemex.baselib.provider.ContextProvider
import com.melvovan.logincn.R
import com.melvovan.logincn.callback.AuthCallback
import com.melvovan.logincn.ui.ThirdLoginActivity
import unnamed.AuthResultListener
import unnamed.DimensionUtils
import unnamed.EmailLoginListener
import unnamed.OneKeyManager
import unnamed.OneKeyPageCallback
import unnamed.OperatorResolver
import unnamed.OtherLoginListener
import unnamed.PageConfig
import unnamed.PreLoginListener
import unnamed.StringUtil
import unnamed.ToastDismissListener
import unnamed.ToastPositionRunnable
import unnamed.TitleClickListener
import unnamed.WeChatLoginListener
import unnamed.ToastClickListener

/**
 * Implements PreLoginListener, and OneKeyUtil.start registers it with the SDK. Each callback it
 * receives runs exactly one of doSuc or doFail.
 */
class OneKeyAuthHandler(
    private val act: Activity,
    private val doSuc: () -> Unit,
    private val doFail: () -> Unit
) : PreLoginListener {
    /**
     * The code and message are ignored, so every failure falls back to ThirdLoginActivity before
     * doFail runs.
     */
    override fun onFailure(code: Int, msg: String?) {
        DimensionUtils.startActivity(act, ThirdLoginActivity::class.java)
        doFail.invoke()
    }

    /**
     * The result string is never read; its arrival only triggers building and opening the auth
     * page.
     */
    override fun onResult(result: String) {
        //登录页正常拉起
        run {
            // return@run leaves only the run block. doSuc below therefore still runs when the
            // activity is finishing or there is no network, even though no page is opened.
            if (act.isFinishing) return@run

            if (!DimensionUtils.isNetworkConnected(act)) {
                val errMsg = act.getString(R.string.key_current_no_net)
                DimensionUtils.showToast(act, errMsg)
                return@run
            }

            // Registers a result listener bound to this activity before the page opens, so the
            // auth outcome reaches AuthResultListener.
            AuthCallback.getInstance().setListener(AuthResultListener(act))
            // Views and resources from here on use the context from ContextProvider, not act. act
            // is passed only to the SDK call and the listeners.
            val cxt = ContextProvider.getInstance().context
            val drawable = ContextCompat.getDrawable(cxt, R.drawable.selector_onekey_login)
            // Each dp value is converted as density * dp + 0.5f truncated to Int, which rounds to
            // the nearest pixel. For example, at density 3, 58dp gives 174.5, which becomes 174,
            // so a 1080px-wide screen gets ivWidth 906. These two sizes are reused for both the
            // one-key button and the WeChat button.
            val ivWidth = DimensionUtils.getDisplayMetrics().widthPixels - (Resources.getSystem().displayMetrics.density * 58 + 0.5f).toInt()
            val btnHeight = (Resources.getSystem().displayMetrics.density * 46 + 0.5f).toInt()
            val tvNumWidth = ivWidth
            val wechatTvHeight = btnHeight

            val checkboxTextPaint = TextPaint().apply {
                textSize = Resources.getSystem().displayMetrics.density * 12 + 0.5f
            }
            // This text is only measured to estimate how many lines the privacy row occupies. An
            // operator code other than the three listed appends nothing.
            var checkBoxTips = cxt.getString(R.string.key_read_policy_tips) + "《服务条款》《隐私政策》和"
            when (OperatorResolver.getInstance().resolve(cxt)) {
                "CMCC" -> {
                    checkBoxTips += "中国移动认证服务协议"
                }

                "CTCC" -> {
                    checkBoxTips += "天翼服务及隐私协议"
                }

                "CUCC" -> {
                    checkBoxTips += "中国联通认证服务协议"
                }
            }
            val tipsWidth = checkboxTextPaint.measureText(checkBoxTips)
            val fontMetrics = checkboxTextPaint.fontMetrics
            // Includes leading, so this is the full height of one line of the 12dp tip text.
            val tipsHeight = fontMetrics.run {
                bottom - top + leading
            }
            // The line count is the measured width divided by (screen width minus 72dp),
            // truncated, plus one. For example, with tipsWidth 1500px, a 1080px screen and density
            // 3: 1080 - 216 = 864, 1500 / 864 = 1.73, truncated to 1, plus 1 gives 2 lines.
            // toastBottomMargin is then twice tipsHeight.
            val line = (tipsWidth / (DimensionUtils.getScreenWidth() - (Resources.getSystem().displayMetrics.density * 72 + 0.5f).toInt())).toInt() + 1
            val toastBottomMargin = tipsHeight * line

            // One toast with an inflated custom view. The same instance goes to the close, email
            // and WeChat listeners, the positioning runnable and setPrivacyToastView.
            val toast = Toast(cxt)
            toast.view = LayoutInflater.from(cxt).inflate(R.layout.toast_checkmark, null)
            toast.duration = Toast.LENGTH_SHORT

            // The close icon is pinned to the parent's right edge with a 6dp right margin. Its
            // 16dp padding on every side enlarges the touch area around the drawable.
            val closeIv = ImageView(cxt)
            closeIv.setImageResource(R.drawable.ic_close)
            val padPx = (Resources.getSystem().displayMetrics.density * 16 + 0.5f).toInt()
            closeIv.setPadding(padPx, padPx, padPx, padPx)
            closeIv.scaleType = ImageView.ScaleType.FIT_XY
            val closeLayoutParams = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            closeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
            closeLayoutParams.setMargins(
                0,
                0,
                (Resources.getSystem().displayMetrics.density * 6 + 0.5f).toInt(),
                0
            )
            closeIv.layoutParams = closeLayoutParams

            val loginTextPaint: TextPaint = TextPaint().apply {
                textSize = Resources.getSystem().displayMetrics.density * 26 + 0.5f
            }
            val textFontMetrics = loginTextPaint.fontMetrics
            // Unlike tipsHeight, this excludes leading. It is subtracted below so that the title's
            // bottom, not its top, sits at the computed position.
            val textHeight = textFontMetrics.run {
                bottom - top  // 不包含行间距的文字高度
            }
            val loginTv = TextView(cxt)
            loginTv.text = cxt.getString(R.string.key_login_welcome_tips)
            loginTv.gravity = Gravity.CENTER
            loginTv.setTextColor(ContextCompat.getColor(cxt, R.color.color2D2D33))
            loginTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 26f)
            val lgLanding = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            lgLanding.addRule(RelativeLayout.CENTER_HORIZONTAL)
            // Top margin = 22% of screen height, minus 35dp, minus the title height. For example,
            // on a 2340px-tall screen at density 3: 514.8 - 105.5 = 409.3px before textHeight is
            // subtracted.
            var topSpace = DimensionUtils.getDisplayMetrics().heightPixels * 0.22f -
                    (Resources.getSystem().displayMetrics.density * 35 + 0.5f) -
                    textHeight
            lgLanding.setMargins(0, topSpace.toInt(), 0, 0)
            loginTv.layoutParams = lgLanding
            val wechatParams = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )

            // The divider row goes below the WeChat button only when that button exists. The same
            // install check later creates the button with shanyan_view_weChat_login_bt, so both
            // checks must agree or the BELOW rule targets a view that isn't on the page.
            if (DimensionUtils.isAppInstalled(cxt, "com.tencent.mm")) {
                wechatParams.addRule(RelativeLayout.BELOW, R.id.shanyan_view_weChat_login_bt)
            } else {
                wechatParams.addRule(RelativeLayout.BELOW, R.id.shanyan_view_bt_one_key_login)
            }
            wechatParams.setMargins(0, (Resources.getSystem().displayMetrics.density * 80 + 0.5f).toInt(), 0, 0)

            val lineLayout = LinearLayout(cxt)
            lineLayout.orientation = LinearLayout.HORIZONTAL
            // This id is required because emailLayout positions itself BELOW this row.
            lineLayout.id = R.id.shanyan_view_other_login_hint
            lineLayout.layoutParams = wechatParams

            val otherLoginContainer = TextView(cxt)
            otherLoginContainer.text = cxt.getString(R.string.key_other_login)
            otherLoginContainer.gravity = Gravity.CENTER
            otherLoginContainer.setTextColor(ContextCompat.getColor(cxt, R.color.colorD1D1D4))
            otherLoginContainer.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)

            val otherLoginContainerParam =
                LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            otherLoginContainerParam.setMargins(
                (Resources.getSystem().displayMetrics.density * 13 + 0.5f).toInt(),
                0,
                (Resources.getSystem().displayMetrics.density * 13 + 0.5f).toInt(),
                0
            )
            otherLoginContainer.layoutParams = otherLoginContainerParam

            // view1 and view2 have zero width and weight 1, so they split the width left over by
            // the text equally. The result is a thin line on each side of "other login", each with
            // a 24dp outer margin.
            val view1 = View(cxt)
            view1.id = R.id.shanyan_view_decoration_view1
            view1.setBackgroundColor(ContextCompat.getColor(cxt, R.color.colorDFDFE0))
            val view1Params = LinearLayout.LayoutParams(0, DimensionUtils.dp2px(0.6f))
            view1Params.weight = 1f
            view1Params.setMargins((Resources.getSystem().displayMetrics.density * 24 + 0.5f).toInt(), 0, 0, 0)
            view1Params.gravity = Gravity.CENTER_VERTICAL
            view1.layoutParams = view1Params

            val view2 = View(cxt)
            view2.id = R.id.shanyan_view_decoration_view2
            view2.setBackgroundColor(ContextCompat.getColor(cxt, R.color.colorDFDFE0))
            val view2Params = LinearLayout.LayoutParams(0, DimensionUtils.dp2px(0.6f))
            view2Params.weight = 1f
            view2Params.setMargins(0, 0, (Resources.getSystem().displayMetrics.density * 24 + 0.5f).toInt(), 0)
            view2Params.gravity = Gravity.CENTER_VERTICAL
            view2.layoutParams = view2Params
            lineLayout.addView(view1)
            lineLayout.addView(otherLoginContainer)
            lineLayout.addView(view2)

            val emailLayout = LinearLayout(cxt)
            emailLayout.orientation = LinearLayout.HORIZONTAL
            val emailParams =
                RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            // Anchors under the divider row through its id and is centered horizontally, 20dp
            // below it.
            emailParams.addRule(RelativeLayout.BELOW, R.id.shanyan_view_other_login_hint)
            emailParams.addRule(RelativeLayout.CENTER_HORIZONTAL)
            emailParams.setMargins(
                0,
                (Resources.getSystem().displayMetrics.density * 20 + 0.5f).toInt(),
                0,
                0
            )
            emailLayout.layoutParams = emailParams

            val emailLoginIv = ImageView(cxt)
            emailLoginIv.setImageResource(R.drawable.ic_login_email)
            emailLoginIv.background = ContextCompat.getDrawable(cxt, R.drawable.ripple_round_rectangle)

            val emailLoginHorPad = (Resources.getSystem().displayMetrics.density * 4 + 0.5f).toInt()
            val emailLoginVerPad = (Resources.getSystem().displayMetrics.density * 4 + 0.5f).toInt()
            emailLoginIv.setPadding(
                emailLoginHorPad,
                emailLoginVerPad,
                emailLoginHorPad,
                emailLoginVerPad
            )
            emailLoginIv.scaleType = ImageView.ScaleType.FIT_XY
            val pLog = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            pLog.setMargins(0, 0, (Resources.getSystem().displayMetrics.density * 6 + 0.5f).toInt(), 0)
            emailLoginIv.layoutParams = pLog
            // Tapping the email icon gives the shared toast to ToastClickListener. The email flow
            // itself is attached separately, through EmailLoginListener on emailLayout.
            emailLoginIv.setOnClickListener(ToastClickListener(toast))
            emailLayout.addView(emailLoginIv)

            // View.post runs the runnable only once closeIv is attached to a window. The margin
            // and sizes computed here are therefore applied after the auth page shows the view,
            // not during this method.
            closeIv.post(ToastPositionRunnable(closeIv, toast, toastBottomMargin, ivWidth, btnHeight))

            // All page settings, including the custom views and their click listeners, go into one
            // builder. The built config is also passed to OneKeyPageCallback.
            val config = PageConfig.Builder().apply {
                isAuthPageActivityTranslucent = true
                navColor = Color.BLACK
                isNavTextBold = true
                addCustomViewListener(closeIv, true, false, ToastDismissListener(toast))
                addCustomViewListener(loginTv, false, false, TitleClickListener.getInstance())
                numberSizeDp = 24
                isNumberBold = true
                setNumberColor(ContextCompat.getColor(cxt, R.color.color2D2D33))
                sloganTextSize = 12
                setSloganTextColor(ContextCompat.getColor(cxt, R.color.color8C8B99))
                logBtnTextSize = 15
                logBtnText = cxt.getString(R.string.key_onekey_login)
                setLogBtnTextColor(ContextCompat.getColor(cxt, R.color.white))
                // The builder takes dp, so the pixel sizes computed above are converted back with
                // px2dp. This keeps the one-key button the same size as the WeChat button, which
                // is laid out directly in pixels.
                logBtnWidth = DimensionUtils.px2dp(tvNumWidth)
                logBtnHeight = DimensionUtils.px2dp(wechatTvHeight)
                logBtnBackgroundDrawable = drawable
                addCustomViewListener(lineLayout, false, false, OtherLoginListener.getInstance())
                addCustomViewListener(emailLayout, false, false, EmailLoginListener.getInstance())
                setSwitchAccHidden(false)
                privacyOffsetX = 6
                privacyOffsetY_B = 6
                privacyTextGravity = 1
                privacyOffsetY = 6
                appPrivacyOffsetY = 16
                appPrivacyMarginRightDp = 16
                dialogWidth = 0
                dialogHeight = 6
                isPrivacyHintToast = false
                clauseBaseColor = 22
                setCheckTipText(true)
                privacyOffsetBottomY = 30
                privacyState = true
                privacyTextSize = 12
                uncheckedImgDrawable = ContextCompat.getDrawable(cxt, R.drawable.ic_login_checkbox_unselected)
                checkedImgDrawable = ContextCompat.getDrawable(cxt, R.drawable.ic_login_checkbox_selected)
                setPrivacyToastView(toast)
                setAuthPageSoftInputMode(false)
                setPageAniStyle("page_slide_in_right", "page_slide_left_out")
                val baseClauseColor = ContextCompat.getColor(cxt, R.color.color8C8B99)
                setClauseColor(
                    baseClauseColor,
                    ContextCompat.getColor(cxt, R.color.colorPrimary)
                )

                //自定义隐私栏
                val terms = cxt.getString(R.string.key_user_terms)
                // The region picks the host. For each clause, the name and URL are set together,
                // or both are cleared. Because the URLs are literals, only an empty string
                // resource leads to the else branch.
                val termsUrl =
                    if (DimensionUtils.isChinaRegion()) "https://site-cn.example/app-terms?isapp=1" else
                        "https://site.example/app-terms?isapp=1"
                if (StringUtil.isNotEmpty(terms) && StringUtil.isNotEmpty(termsUrl)) {
                    clauseName = terms
                    clauseUrl = termsUrl
                } else {
                    clauseUrl = ""
                    clauseName = ""
                }
                val privacy = cxt.getString(R.string.key_privacy_policy)
                val privacyUrl =
                    if (DimensionUtils.isChinaRegion()) "https://site-cn.example/app-privacy?isapp=1" else
                        "https://site.example/app-privacy?isapp=1"
                if (StringUtil.isNotEmpty(privacy) && StringUtil.isNotEmpty(privacyUrl)) {
                    clauseName2 = privacy
                    clauseUrl2 = privacyUrl
                } else {
                    clauseUrl2 = ""
                    clauseName2 = ""
                }
                isPrivacyTextGravityCenter = false
                val privacyContent = cxt.getString(R.string.key_read_policy_tips)
                val andRes = cxt.resources.getString(R.string.key_and)
                setPrivacyName(privacyContent, "", andRes, "", "")
                //微信登录
                if (DimensionUtils.isAppInstalled(cxt, "com.tencent.mm")) {//微信已安装
                    val weChatLoginTv = TextView(cxt)
                    weChatLoginTv.id = R.id.shanyan_view_weChat_login_bt
                    weChatLoginTv.text= cxt.getString(R.string.key_wechat_login)
                    weChatLoginTv.gravity = Gravity.CENTER
                    weChatLoginTv.setTextColor(ContextCompat.getColor(cxt, R.color.white))
                    weChatLoginTv.background = ContextCompat.getDrawable(cxt,
                        R.drawable.selector_wechat_login
                    )
                    weChatLoginTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
                    // The cast requires ic_wechat to resolve to a VectorDrawable; any other
                    // drawable type throws ClassCastException here.
                    val wechatIcon = ContextCompat.getDrawable(cxt,R.drawable.ic_wechat) as VectorDrawable
                    weChatLoginTv.setCompoundDrawablesWithIntrinsicBounds(
                        wechatIcon,
                        null,
                        null,
                        null
                    )
                    // The negative padding cancels the left padding plus the icon width. The text
                    // then centers over the full button width while the icon stays 18dp from the
                    // left edge. For example, at density 3 with a 72px icon: 54 + 72 - 126 = 0
                    // offset for the text area.
                    weChatLoginTv.compoundDrawablePadding =
                        -((Resources.getSystem().displayMetrics.density * 18 + 0.5f).toInt() + wechatIcon.intrinsicWidth)
                    val wePaddingLeft = (Resources.getSystem().displayMetrics.density * 18 + 0.5f).toInt()
                    weChatLoginTv.setPadding(wePaddingLeft, 0, 0, 0)

                    val weChatParams =RelativeLayout.LayoutParams(
                        tvNumWidth,
                        wechatTvHeight
                    )
                    weChatParams.addRule(RelativeLayout.CENTER_HORIZONTAL)
                    // Same size as the one-key button and 12dp below it, which is why the divider
                    // row anchors below this view instead whenever it exists.
                    weChatParams.addRule(RelativeLayout.BELOW, R.id.shanyan_view_bt_one_key_login)
                    weChatParams.setMargins(
                        0,
                        (Resources.getSystem().displayMetrics.density * 12 + 0.5f).toInt(),
                        0,
                        0
                    )
                    weChatLoginTv.layoutParams = weChatParams
                    //微信登录
                    addCustomViewListener(
                        weChatLoginTv, false, false, WeChatLoginListener(toast, "ShanYanOneKeyActivity")
                    )
                }
            }.build()
            // Opens the auth page on act with the built config.
            OneKeyManager.getSDK().openLoginAuth(
                act, false, config, OneKeyPageCallback(config)
            )
        }
        // Reached after every onResult, whether or not the page was opened.
        doSuc.invoke()
    }
}
