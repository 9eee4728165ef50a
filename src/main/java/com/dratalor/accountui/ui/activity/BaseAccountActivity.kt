/*
 * Gives view-binding screens an edge-to-edge layout. onCreate sets transparent bars with dark
 * icons and picks the orientation before the superclass runs, then attaches an insets listener
 * that passes cached bar and cutout sizes to onWindowInsetsApplied. Loading dialogs use a custom
 * layout and appear only after a one-second main-thread delay. Hiding removes a show that is still
 * pending, so an operation that ends within a second shows no dialog.
 */
package com.dratalor.accountui.ui.activity

import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.updatePadding
import androidx.viewbinding.ViewBinding
import com.pelnemex.account.base.R
import com.pelnemex.mvvmframework.BaseViewBindingActivity
import com.dratalor.account.main.databinding.WxaccountLoadingDialogBinding
import loading.CancelClickListener
import loading.LoadingDialog
import app.privacy.PrivacyManager

abstract class BaseAccountActivity<T : ViewBinding> : BaseViewBindingActivity<T>() {

    /**
     * The main looper makes the delayed show run on the UI thread, and the callback consumes any
     * plain message posted to this handler.
     */
    private val handler = Handler(Looper.getMainLooper()) { true }
    private var runnable: Runnable? = null

    /**
     * Each side's cached inset uses 0 to mean not yet captured, so the next inset dispatch
     * overwrites that side while it stays 0.
     */
    var insetsLeft: Int = 0
    var insetsTop: Int = 0
    var insetsRight: Int = 0
    var insetsBottom: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge(navigationBarStyle = SystemBarStyle.auto(Color.TRANSPARENT, Color.TRANSPARENT))
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = true
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightNavigationBars = true
        //平板屏幕朝向
        if (resources.getBoolean(R.bool.isTablet) && !PrivacyManager.instance.enableAd) {
            // Tablets with ads disabled may rotate freely, while phones and any device with
            // enableAd true are locked to portrait.
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        } else {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        super.onCreate(savedInstanceState)
        initWindowInsets()
    }

    // 适配边到边
    private fun initWindowInsets() {
        ViewCompat.setOnApplyWindowInsetsListener(viewBinding.root) { view, windowInsets ->
            val insets = windowInsets.getInsets(
                WindowInsetsCompat.Type.systemBars()
                        or WindowInsetsCompat.Type.displayCutout()
            )
            // For example, a first dispatch with top 80 and bottom 0 caches top at 80. A later
            // dispatch with top 0 and bottom 48 keeps top at 80 and takes bottom as 48, so a
            // captured side never shrinks back.
            if (insetsLeft == 0) {
                insetsLeft = insets.left
            }
            if (insetsTop == 0) {
                insetsTop = insets.top
            }
            if (insetsRight == 0) {
                insetsRight = insets.right
            }
            if (insetsBottom == 0) {
                insetsBottom = insets.bottom
            }
            val fixedInsets = Insets.of(insetsLeft, insetsTop, insetsRight, insetsBottom)
            // 缓存第一次的值
            onWindowInsetsApplied(fixedInsets)
            // The insets are returned unconsumed, so the root's children still receive them.
            windowInsets
        }
    }

    /**
     * Subclasses can override this to pad a different view; by default it pads the root on all
     * four sides.
     */
    open fun onWindowInsetsApplied(insets: Insets) {
        viewBinding.root.updatePadding(
            left = insets.left,
            top = insets.top,
            right = insets.right,
            bottom = insets.bottom,
        )
    }

    override fun initLoadingDialog(
        content: String?,
        isCancelable: Boolean,
        isNeedShowCancel: Boolean
    ): LoadingDialog {
        val dialog = LoadingDialog(this, com.dratalor.account.main.R.style.Account_LoadingDialog)
        val contentBinding = WxaccountLoadingDialogBinding.inflate(LayoutInflater.from(this))
        dialog.setContentView(contentBinding.root)
        // Back presses and outside taps never dismiss this dialog, so the cancel button, when
        // shown, is the only way to close it.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        contentBinding.apply {
            tvCancel.setOnClickListener(CancelClickListener(dialog))
            tv.visibility = if (TextUtils.isEmpty(content)) View.GONE else View.VISIBLE
            tv.text = content
            progressBar.visibility = View.VISIBLE
            // The divider becomes INVISIBLE rather than GONE, so it keeps its space while the
            // cancel button is removed.
            vDivider.visibility = if (isNeedShowCancel) View.VISIBLE else View.INVISIBLE
            tvCancel.visibility = if (isNeedShowCancel) View.VISIBLE else View.GONE
        }
        return dialog
    }

    // 延迟1秒显示加载框
    override fun showLoadingDialog(
        content: String?,
        isCancelable: Boolean,
        isNeedShowCancel: Boolean
    ) {
        // Each call replaces any pending runnable with one built from its own arguments.
        runnable?.let {
            handler.removeCallbacks(it)
        }
        // The runnable captures this call's arguments and runs the superclass show 1000 ms later
        // unless hideLoadingDialog removes it first.
        runnable = Runnable {
            super.showLoadingDialog(content, isCancelable, isNeedShowCancel)
        }
        runnable?.let {
            handler.postDelayed(it, 1000)
        }
    }

    override fun hideLoadingDialog() {
        super.hideLoadingDialog()
        // Removing the callback stops a show that has not fired yet.
        runnable?.let {
            handler.removeCallbacks(it)
        }
    }

}
