/*
 * Base class for Material bottom-sheet dialogs. It inflates a data binding, draws the dialog
 * window edge-to-edge, and sizes the sheet to either the screen height or a subclass's fixed
 * height. onCreate registers a child-attach listener, onCreateDialog sets up the window and a show
 * listener, onCreateView inflates the binding after preInflate, and onViewCreated installs an
 * insets listener before handing off to initData. The binding and the inset fields are state
 * shared with helper listeners and subclasses, and binding is null outside the view's lifetime.
 * The class can also capture the host window into a bitmap for a blurred background, and on
 * dismiss it restores state on an attached vipActivity.
 */
package app.base.ui

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.PixelCopy
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager

import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.updatePadding
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope

import app.file.ScreenUtils
import app.dialog2.QuestionnaireDialog
import app.view.anim.setVisibilityOnMainThread
import ai.edit.prompt.TorteTroPromptDialog

import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.melvovan.drararix.module.vip.databinding.VipNewActivityBinding
import com.melvovan.drararix.module.vip.ui.NewVipActivity

import kotlinx.coroutines.launch

abstract class BaseBottomSheetDialogFragment<V : ViewDataBinding>(
    private val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> V
) : BottomSheetDialogFragment() {

    /**
     * Created on first use. PixelCopy posts its result to this main-thread handler, so the copy
     * listener runs on the UI thread.
     */
    private val mainHandler by lazy {
        Handler(Looper.getMainLooper())
    }

    /**
     * Set in onCreateView and cleared in onDestroyView, so callbacks that may outlive the view
     * should check isBindingActive before touching it.
     */
    var binding: V? = null
    val simpleName: String = this::class.java.simpleName

    /**
     * Screen-edge insets in pixels. All four stay 0 until something assigns them, and
     * setupBottomSheet subtracts insetBottom from the screen height.
     */
    var insetRight = 0
    var insetBottom = 0
    var insetLeft = 0
    var insetTop = 0

    /**
     * When set, onDismiss uses it to restart its banner timer and hide its blur view.
     */
    var vipActivity: NewVipActivity? = null

    /**
     * -1 means no fixed height, so setupBottomSheet uses screen height minus insetBottom instead.
     * Any other value, including 0, is used as given.
     */
    open fun getFixedHeight(): Int = -1  // 默认为-1,子类可以返回具体高度值

    open fun preInflate() {}

    abstract fun initData(savedInstanceState: Bundle?)

    /**
     * True only while a binding exists and the fragment is attached and not being removed.
     */
    fun isBindingActive(): Boolean {
        return binding != null && isAdded && !isRemoving
    }

    /**
     * Sets hideable, height, peek height and state on the sheet view in one pass, so the layout
     * height and peek height always match.
     */
    open fun setupBottomSheet(view: View) {
        val bsb = BottomSheetBehavior.from(view)
        // A QuestionnaireDialog cannot be hidden by swiping, and it also gets bottomSheetCallback
        // so that a drag snaps back to expanded.
        bsb.isHideable = this !is QuestionnaireDialog // 问卷不可拖动关闭
        if (this is QuestionnaireDialog) {
            // addBottomSheetCallback skips a callback already added.
            bsb.addBottomSheetCallback(bottomSheetCallback)
        }

        if (getFixedHeight() != -1) {
            // 使用固定高度
            val layoutParams = view.layoutParams
            layoutParams.height = getFixedHeight()
            view.layoutParams = layoutParams
            bsb.peekHeight = getFixedHeight()
        } else {
            // 使用屏幕高度减去底部内边距
            val sheetHeight = getScreenHeight() - insetBottom
            val layoutParams = view.layoutParams
            layoutParams.height = sheetHeight
            view.layoutParams = layoutParams
            bsb.peekHeight = sheetHeight
        }

        // With skipCollapsed set, the sheet does not stop at the collapsed height on its way down.
        bsb.skipCollapsed = true
        bsb.state = 3

    }

    /**
     * Draws the dialog behind the system bars and asks for dark status-bar and navigation-bar
     * icons, which suit a light background.
     */
    open fun setupWindow(window: Window) {
        WindowCompat.setDecorFitsSystemWindows(window, false)

        WindowInsetsControllerCompat(window, window.decorView).apply {
            this.isAppearanceLightStatusBars = true
        }

        WindowInsetsControllerCompat(window, window.decorView).apply {
            this.isAppearanceLightNavigationBars = true
        }
        // TorteTroPromptDialog 不使用无边界布局
        if (this !is TorteTroPromptDialog) {
            // FLAG_LAYOUT_NO_LIMITS lets the window extend past the screen edges. It is cleared
            // for TorteTroPromptDialog, so that dialog stays inside them.
            window.setFlags(
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
            )
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        }
    }

    /**
     * Default hook that pads only the bottom edge. Subclasses can override it to pad the other
     * sides.
     */
    open fun applyInsetsPadding(view: View, insets: Insets) {
        // 仅应用底部填充
        view.updatePadding(
            bottom = insets.bottom
        )
    }


    open fun onWindowInsetsChanged(insets: WindowInsetsCompat) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        // Registered before super.onCreate, so the listener is already in place when child
        // fragments restored from saved state are attached.
        childFragmentManager.addFragmentOnAttachListener(
            BottomSheetFragmentAttachListener(
                this
            )
        )
        super.onCreate(savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The window is set up before the dialog is shown. If the dialog has no window, this setup
        // is skipped.
        dialog.window?.let { setupWindow(it) }
        dialog.setOnShowListener(BottomSheetShowListener(this))
        return dialog
    }

    /**
     * Final, so every subclass gets preInflate before inflation and a stored binding. The root is
     * not attached to the container here.
     */
    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        preInflate()

        return bindingInflater(inflater, container, false).also { binding = it }.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Listens on the dialog's decor view when a dialog exists, otherwise on the fragment's own
        // view. It is installed before initData, so subclasses start with the listener already in
        // place.
        val targetView = dialog?.window?.decorView ?: view
        ViewCompat.setOnApplyWindowInsetsListener(
            targetView,
            BottomSheetInsetsListener(this, view)
        )

        initData(savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, isBindingActive returns false, so late callbacks can skip work on the view.
        binding = null
    }

    /**
     * Forces the sheet back to expanded whenever a drag starts, so a user drag never moves it. It
     * is only added in setupBottomSheet, and only for QuestionnaireDialog.
     */
    val bottomSheetCallback: BottomSheetBehavior.BottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onSlide(bottomSheet: View, slideOffset: Float) {
        }

        override fun onStateChanged(bottomSheet: View, newState: Int) {
            if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                // 拖动开始时，让 BottomSheet 保持展开状态
                val dialog = this@BaseBottomSheetDialogFragment.dialog
                if (dialog is BottomSheetDialog) {
                    val bottomSheet =
                        dialog.findViewById<View>(R.id.design_bottom_sheet)
                    if (bottomSheet != null) {
                        BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
                    }
                }
            }
        }
    }


    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Nothing more happens when no vip activity was set.
        val activity = this@BaseBottomSheetDialogFragment.vipActivity ?: return

        // Removing the callback first leaves only one pending banner callback, which then runs
        // 5000 ms after dismissal.
        activity.binding.root.removeCallbacks(activity.bannerRunnable)
        activity.binding.root.postDelayed(
            activity.bannerRunnable,
            5000L
        )
        (activity.binding as VipNewActivityBinding).bgBlurView.setVisibilityOnMainThread(false)
    }

    /**
     * Empty hook that subclasses can use to react to child fragments attached to this fragment's
     * child manager.
     */
    open fun onChildFragmentAttached(
        childFragmentManager: FragmentManager,
        childFragment: Fragment
    ) {

    }

    /**
     * Captures the host window into a full-size bitmap and hands it, together with maskColor, to
     * blurWindowBackground, either through a copy listener or through a coroutine.
     */
    fun blurWindow(
        maskColor: Int,
        blurWindowBackground: BlurWindowBackground
    ) {
        // 获取宿主 DialogFragment 或 Activity 的 Window
        val window = (
                (parentFragment as? DialogFragment)?.dialog?.window
                    ?: activity?.window)

        // 拿不到 Window 就直接返回
        window ?: return

        // 内容尺寸未就绪时跳过
        if (window.decorView.width == 0 || window.decorView.height == 0) return

        // 准备截图位图
        val bitmap = Bitmap.createBitmap(
            window.decorView.width,
            window.decorView.height,
            Bitmap.Config.ARGB_8888
        )

        // 截图（PixelCopy ≥ O），旧机型交给协程处理
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On API 26 and above, PixelCopy copies the window's pixels asynchronously and reports
            // to WindowCopyListener on mainHandler.
            PixelCopy.request(
                window,
                bitmap,
                WindowCopyListener(
                    bitmap, maskColor, blurWindowBackground, this@BaseBottomSheetDialogFragment
                ),
                mainHandler
            )
        } else {
            // Older devices draw in a coroutine tied to this fragment's lifecycle, so the work is
            // cancelled if the fragment is destroyed.
            lifecycleScope.launch { drawWindowToBitmap(window, bitmap, maskColor, blurWindowBackground) }
        }
    }


    /**
     * The bitmap is ARGB_8888 at window size, for example 1080 × 2400 × 4 bytes ≈ 10.4 MB. That is
     * why OutOfMemoryError is caught separately from ordinary exceptions.
     */
    fun applyBlur(maskColor: Int, blurRadius: Int) {
        try {
            val blurWindowBackground = BlurWindowBackground(
                this@BaseBottomSheetDialogFragment,
                blurRadius
            )

            blurWindow(maskColor, blurWindowBackground)
        } catch (e: Exception) {
            e.printStackTrace()
        } catch (e: OutOfMemoryError) {
            e.printStackTrace()
            System.gc()
        }
    }

    @Suppress("DEPRECATION")
    fun getScreenHeight(): Int { // 使用兼容的显示指标获取方式
        // On API 30 and above, returns the height of the current window bounds, falling back to
        // ScreenUtils when the fragment has no activity.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val metrics = activity?.windowManager?.currentWindowMetrics
            return metrics?.bounds?.height() ?: ScreenUtils.getScreenHeight()
        } else {
            // On older APIs, returns the real display height including the system bars, or falls
            // back to ScreenUtils when there is no context.
            val context = context ?: return ScreenUtils.getScreenHeight()
            val displayMetrics = DisplayMetrics()
            val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val display = windowManager.defaultDisplay
            display.getRealMetrics(displayMetrics)
            return displayMetrics.heightPixels
        }
    }

    /**
     * Exceptions from show, such as committing after state is saved, are printed and swallowed, so
     * the sheet simply is not shown.
     */
    final override fun show(manager: FragmentManager, tag: String?) {
        try {
            super.show(manager, tag)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
