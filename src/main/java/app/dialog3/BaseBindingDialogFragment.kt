/*
 * Base class for full-screen data-binding dialogs that draw under the system bars. initView makes
 * the dialog window edge-to-edge with dark status and navigation bar icons. onViewCreated sizes
 * the window to the screen width. After the first layout, it tints the host window's status bar if
 * the dialog sits below the top of the screen. onDestroy resets that host status bar to
 * transparent. Subclasses can call setupBlurBackground to blur the host's content behind a
 * BlurView.
 */
package app.dialog3

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import app.base.ui.BaseDialogFragment
import app.file.ScreenUtils
import com.melvovan.drararix.lib.base.R
import eightbitlab.com.blurview.BlurView
import eightbitlab.com.blurview.RenderScriptBlur

open class BaseBindingDialogFragment<V : ViewDataBinding>(inflate: (LayoutInflater, ViewGroup?, Boolean) -> V) : BaseDialogFragment<V>(inflate) {

    override fun initView(savedInstanceState: Bundle?) {
        dialog?.window?.apply {
            setFlags(
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
            )
            WindowInsetsControllerCompat(this, this.decorView).isAppearanceLightStatusBars = true
            WindowInsetsControllerCompat(this, this.decorView).isAppearanceLightNavigationBars =
                true
        }
    }

    /**
     * Final, so every subclass keeps the shared animation style on top of the base window setup.
     */
    final override fun setupDialogWindow() {
        super.setupDialogWindow()
        dialog?.window?.apply {
            setWindowAnimations(R.style.Animation_Promotion)
        }
    }

    /**
     * Prefers the parent DialogFragment's window over the activity's, so the blur samples what
     * lies directly beneath. It returns without setup when neither window exists.
     */
    fun setupBlurBackground(blurView: BlurView) {
        //尝试找到父容器（DialogFragment）
        val parentView: View = (parentFragment as? DialogFragment)?.dialog?.window?.decorView
            ?: activity?.window?.decorView
            ?: return

        val sceneRoot = parentView.findViewById<View>(android.R.id.content) as ViewGroup

        // The content view's background fills transparent areas before the 12-pixel RenderScript
        // blur is applied.
        blurView.setupWith(sceneRoot)
            .setFrameClearDrawable(sceneRoot.background)
            .setBlurAlgorithm(RenderScriptBlur(requireContext()))
            .setBlurRadius(12f)
    }

    /**
     * Final: every subclass uses the light, title-less fullscreen theme.
     */
    final override fun getTheme(): Int {
        return android.R.style.Theme_Light_NoTitleBar_Fullscreen
    }

    /**
     * Undoes the tint set in onViewCreated on the same parent-or-activity window before the
     * fragment is destroyed.
     */
    override fun onDestroy() {
        ((parentFragment as? DialogFragment)?.dialog?.window ?: activity?.window)?.run {
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = Color.TRANSPARENT
        }
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.root.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val loc = IntArray(2)
                binding!!.root.getLocationOnScreen(loc)
                // A positive y offset means the root does not cover the status bar area. In that
                // case the host's status bar gets the color7F000000 resource, or black once the
                // context is gone.
                if (loc[1] > 0) {
                    val window = (parentFragment as? DialogFragment)?.dialog?.window ?: activity?.window
                    window?.run {
                        clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                        addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                        statusBarColor = context?.let { ContextCompat.getColor(it, R.color.color7F000000) }
                            ?: Color.BLACK
                    }
                }
                // Removing the listener here makes the tint run only after the first layout, not
                // on every layout pass.
                binding!!.root.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
        (dialog ?: return).window?.attributes?.apply {
            // Runs only when a dialog exists; the window spans the screen width and the full
            // height.
            val width = ScreenUtils.getScreenWidth()
            this.width = width
            this.height = ViewGroup.LayoutParams.MATCH_PARENT
        }
    }

}
