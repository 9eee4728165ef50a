/*
 * Runs a bottom-sheet editor for entering or changing a text item, then passes the text, colour,
 * colour type, style, alignment and input mode to the owning CutoutActivity through
 * applyTextStyle. initData reads the arguments, fills the editor from an existing TextInfo when
 * one is given, sizes the editor once layout is known, and opens the keyboard. A window-insets
 * animation callback then moves the sheet's bottom margin while the keyboard slides. Alignment
 * buttons, palette picks (onColorSelected) and applyTextColorMode all write shared fields, and the
 * done button reads those fields. For VIP users, the done path waits for viewModel.checkText and
 * shows a loading overlay while it runs.
 */
package cutout.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.View.MeasureSpec.UNSPECIFIED
import android.view.View.MeasureSpec.makeMeasureSpec
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.core.graphics.Insets
import androidx.core.graphics.toColorInt
import androidx.core.os.BundleCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import app.base.ui.BaseBottomSheetDialogFragment
import app.bitmap3.ColorBrightness
import app.cutout.coroutine.CutoutBase
import app.cutout.support.ImageLoadingOverlay
import app.cutout.support.RemoveViewListener
import app.vip.VipManager
import app.view.anim.setGone
import app.view.anim.showKeyboard
import app.providers.setVisible
import analytics2.AnalyticsLogger
import cutout.ui.TextColorAdapter2
import cutout.ui.TextStyleAdapter2
import com.melvovan.drararix.lib.base.R as BaseR
import com.melvovan.drararix.module.cutout.R
import com.melvovan.drararix.module.cutout.data.TextInfo
import com.melvovan.drararix.module.cutout.data.TextStyleFontInfo
import com.melvovan.drararix.module.cutout.databinding.CutoutInputTextBottomSheetBinding
import com.melvovan.drararix.module.cutout.ui.cutout.CutoutActivity
import kotlin.math.min

class CutoutTextInputSheet :
    BaseBottomSheetDialogFragment<CutoutInputTextBottomSheetBinding>(BindingInflater),
    View.OnClickListener,
    ColorPanelListener {
    /**
     * The store lambda returns this fragment's own viewModelStore, so the view model is scoped to
     * this sheet and not shared with the activity.
     */
    private val viewModel: CutoutBase by createViewModelLazy(
        CutoutBase::class,
        { viewModelStore },
        {
            (this as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
        },
        {
            (this as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: defaultViewModelProviderFactory
        })
    val colorAdapter: TextColorAdapter2 by lazy(TextColorAdapterProvider(this))
    private val styleAdapter: TextStyleAdapter2 by lazy(TextStyleAdapterProvider(this))
    /**
     * Read from the "input_mode" argument, and 0 when it is absent. Mode 1 hides the alignment and
     * style controls, and the value is passed on unchanged to applyTextStyle.
     */
    var inputMode = 0
    /**
     * Non-null only when the arguments carried a "text_info" parcelable; the done button reports
     * that case as an edit through isEdit.
     */
    private var textInfo: TextInfo? = null
    var styleFontInfo: TextStyleFontInfo? = null
    private var overlay: ImageLoadingOverlay? = null
    var cutoutActivity: CutoutActivity? = null
    /**
     * Set once, inside onceLayoutComplete, and applied as the editor's fixed height.
     */
    private var editorHeight: Int = 0
    /**
     * True while the sheet shows its default appearance for non-light text. applyTextColorMode
     * flips it so that the appearance switch runs only on a transition.
     */
    private var lightMode: Boolean = true
    /**
     * Starts at 1, is copied from an existing TextInfo, and becomes 2 after any palette pick.
     */
    var textColorType = 1
    var textColor = Color.BLACK
    /**
     * Holds one of the three gravity values set by the alignment buttons; setAlignmentState
     * compares against exactly these.
     */
    private var textAlignment = Gravity.CENTER
    var analyticsId = 0

    @SuppressLint("ClickableViewAccessibility")
    override fun initData(bundle: Bundle?) {
        // Without a binding nothing is wired, so listeners, insets handling and keyboard requests
        // are all skipped.
        val binding = binding ?: return
        binding.clickListener = this

        val bundle = arguments
        inputMode = bundle?.getInt("input_mode", 0) ?: 0

        // Hiding these views leaves textAlignment at its current value, which is still sent on
        // done.
        if (inputMode == 1) {
            binding.alignStartView.setVisible(false)
            binding.alignCenterView.setVisible(false)
            binding.alignEndView.setVisible(false)
            binding.verticalLine.setVisible(false)
            binding.textStyleRecycler.setVisible(false)
        }

        binding.colorRecycler.adapter = colorAdapter
        binding.textStyleRecycler.adapter = styleAdapter

        // When this is null, the editor starts empty with black text, centred alignment and colour
        // type 1.
        textInfo = bundle?.let { BundleCompat.getParcelable(it, "text_info", TextInfo::class.java) }
        val currentTextInfo = textInfo
        if (currentTextInfo != null) {
            binding.textEdit.setText(currentTextInfo.text)
            // The cursor goes to the end of the existing text so typing appends.
            binding.textEdit.setSelection(currentTextInfo.text.length)

            textColor = currentTextInfo.textColor
            textColorType = currentTextInfo.textColorType
            // A transparent stored colour is drawn as black in the editor so the text stays
            // readable, while textColor itself stays transparent and is what gets applied on done.
            val inputTextColor =
                if (textColor == Color.TRANSPARENT) "#000000".toColorInt() else currentTextInfo.textColor
            binding.textEdit.setTextColor(inputTextColor)

            binding.textEdit.gravity = currentTextInfo.textAlignment
            // TEXT_ALIGNMENT_GRAVITY makes the gravity set just above control horizontal
            // alignment.
            binding.textEdit.textAlignment = View.TEXT_ALIGNMENT_GRAVITY
            textAlignment = currentTextInfo.textAlignment
            setAlignmentState(currentTextInfo.textAlignment)

            // A non-null value is a path inside the app's assets; with null the editor keeps its
            // default typeface.
            val assetsFont = currentTextInfo.assetsFont
            if (assetsFont != null) {
                val typeface = Typeface.createFromAsset(requireContext().assets, assetsFont)
                binding.textEdit.typeface = typeface
            }

            // This marks the stored colour in the palette and picks the sheet appearance from the
            // colour actually shown, so a transparent colour is judged as black.
            colorAdapter.selectColor(textColor)
            applyTextColorMode(inputTextColor)
        }

        // Runs for each child fragment attached; it acts only while the child back stack is empty
        // and this sheet is not being removed.
        childFragmentManager.addFragmentOnAttachListener { fragmentManager, fragment ->
            if (fragmentManager.backStackEntryCount < 1 && !isRemoving) {
                binding.textStyleRecycler.setGone(false)
            }
        }

        binding.textEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // The gap between the two thresholds stops the size from flipping back and forth.
            // Example: typing a seventh line at 32 drops the size to 14, and the size returns to
            // 32 only once fewer than 4 lines remain, so 4 to 6 lines keep whatever size is
            // current.
            override fun afterTextChanged(s: Editable?) {
                if (binding.textEdit.lineCount > 6 && binding.textEdit.scaledTextSize > 14f) {
                    binding.textEdit.textSize = 14f
                } else if (binding.textEdit.lineCount < 4 && binding.textEdit.scaledTextSize == 14f) {
                    binding.textEdit.textSize = 32f
                }
            }
        })
        binding.textEdit.setOnTouchListener(ParentTouchInterceptor())

        // This needs real view widths, so it must run after layout. It measures the top bar and
        // style card, gives the editor the remaining screen height, then focuses it and opens the
        // keyboard.
        fun onceLayoutComplete() {
            val topLayoutHeight =
                binding.topLayout.apply {
                    measure(
                        makeMeasureSpec(width, UNSPECIFIED),
                        makeMeasureSpec(width, UNSPECIFIED)
                    )
                }.measuredHeight
            val styleCardHeight =
                binding.styleLayout.apply {
                    measure(
                        makeMeasureSpec(width, UNSPECIFIED),
                        makeMeasureSpec(width, UNSPECIFIED)
                    )
                }.measuredHeight
            // Worked example: a screen height of 2400, a top layout of 160, a style card of 600
            // and a top inset of 48 give an editor 1592 px tall.
            editorHeight = getScreenHeight() - topLayoutHeight - styleCardHeight - insetTop
            (binding.textEdit.layoutParams as LinearLayout.LayoutParams).apply {
                // Assigning the params back is what requests a relayout with the new height;
                // changing the field alone does not.
                height = editorHeight
                binding.textEdit.layoutParams = this
            }
            // Focus and keyboard are requested only when the dialog already has a window.
            dialog?.window?.let {
                binding.textEdit.requestFocus()
                binding.textEdit.showKeyboard(it)
            }
        }

        // If the root is not laid out yet or has a pending layout, sizing waits for the next
        // layout change; otherwise the current sizes are final and it runs immediately.
        if (!binding.rootLayout.isLaidOut || binding.rootLayout.isLayoutRequested) {
            binding.rootLayout.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View?,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // The listener removes itself first, so later layout passes do not re-measure
                    // or re-open the keyboard.
                    view?.removeOnLayoutChangeListener(this)
                    onceLayoutComplete()
                }
            })
        } else {
            onceLayoutComplete()
        }

        // On R and newer the callback goes on the dialog's decor view; older versions use the
        // activity's decor view, which onDestroyView later clears.
        val rootView = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            dialog?.window?.decorView
        } else {
            activity?.window?.decorView
        }
        if (rootView != null) {
            // Because the dialog uses SOFT_INPUT_ADJUST_NOTHING, this callback is what keeps the
            // sheet above the keyboard by shifting its bottom margin on each animation frame.
            ViewCompat.setWindowInsetsAnimationCallback(
                rootView,
                object : WindowInsetsAnimationCompat.Callback(
                    WindowInsetsAnimationCompat.Callback.DISPATCH_MODE_CONTINUE_ON_SUBTREE
                ) {
                    override fun onProgress(
                        insets: WindowInsetsCompat,
                        runningAnims: MutableList<WindowInsetsAnimationCompat>
                    ): WindowInsetsCompat {
                        cutoutActivity?.let {
                            val baseInset = it.getDefaultPadding().toFloat()
                            val imeHeight = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
                            // Adding 0.5 rounds before truncation, and min caps the margin at the
                            // base value. Example: base 48 with the keyboard closed gives 48; with
                            // an 800 px keyboard, 48 - 800 + 0.5 = -751.5 truncates to -751, which
                            // is below 48 and is used.
                            val newMarginBottom =
                                min((baseInset - imeHeight + 0.5f).toInt(), baseInset.toInt())
                            val params = binding.rootLayout.layoutParams
                            // The params are reassigned only on a real change, which avoids a
                            // layout request on frames where the margin stays the same.
                            if (params is MarginLayoutParams && params.bottomMargin != newMarginBottom) {
                                params.bottomMargin = newMarginBottom
                                binding.rootLayout.layoutParams = params
                            }
                        }
                        // Insets are returned untouched so the views below still receive them.
                        return insets
                    }
                })
        }

        // Before R, the keyboard is requested again 500 ms later, in addition to the request in
        // onceLayoutComplete.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            binding.root.postDelayed({
                dialog?.window?.let {
                    binding.textEdit.requestFocus()
                    binding.textEdit.showKeyboard(it)
                }
            }, 500)
        }
    }

    /**
     * Only the style card takes the bottom inset, so its content sits above the navigation bar;
     * the view and the other sides are left unpadded.
     */
    override fun applyInsetsPadding(view: View, insets: Insets) {
        binding?.styleLayout?.updatePadding(bottom = insets.bottom)
    }

    /**
     * The code acts only when brightness crosses between light and non-light. Light text switches
     * the root to its other mode, turns off style-item borders and uses a light hint; non-light
     * text reverses each step. The adapter refreshes only when its flag actually changes.
     */
    fun applyTextColorMode(@ColorInt color: Int) {
        val binding = binding ?: return
        val isLight = ColorBrightness.isLightColor(color)
        if (isLight) {
            if (lightMode) {
                lightMode = false
                binding.rootLayout.setLightDarkMode(true)
                if (!styleAdapter.borderDisabled) {
                    styleAdapter.borderDisabled = true
                    styleAdapter.notifyDataSetChanged()
                }
                binding.textEdit.setHintTextColor(
                    ContextCompat.getColor(requireContext(), BaseR.color.color4CFFFFFF)
                )
            }
        } else if (!lightMode) {
            lightMode = true
            binding.rootLayout.setLightDarkMode(false)
            if (styleAdapter.borderDisabled) {
                styleAdapter.borderDisabled = false
                styleAdapter.notifyDataSetChanged()
            }
            binding.textEdit.setHintTextColor(
                ContextCompat.getColor(requireContext(), BaseR.color.colorD9D9D9)
            )
        }
    }

    /**
     * The field is cleared at once while the fade runs for 300 ms, so a second call does nothing
     * and a later overlay can be created.
     */
    private fun hideOverlay() {
        overlay?.let {
            it.binding.root.animate().alpha(0f).setDuration(300).setListener(RemoveViewListener(it)).start()
        }
        overlay = null
    }

    /**
     * Matching is by exact gravity value, so any other value leaves all three buttons unchecked.
     */
    private fun setAlignmentState(alignment: Int) {
        val binding = binding ?: return
        binding.alignStartView.setCheckState(alignment == (Gravity.START or Gravity.CENTER_VERTICAL))
        binding.alignCenterView.setCheckState(alignment == Gravity.CENTER)
        binding.alignEndView.setCheckState(alignment == (Gravity.END or Gravity.CENTER_VERTICAL))
    }

    override fun onClick(view: View?) {
        val binding = binding ?: return
        when (view?.id) {
            R.id.closeIv -> {
                dismissAllowingStateLoss()
            }

            R.id.doneIv -> {
                val loggerManager = AnalyticsLogger
                loggerManager.sendEvent(
                    mapOf(
                        "click_TextEditPage_Finish" to "1",
                        "_Text_ChooseStyle_" to analyticsId.toString()
                    )
                )

                // Text that is empty or blank after trimming closes the sheet without applying
                // anything.
                val trimmedText = binding.textEdit.text.toString().trim().toString()
                if (trimmedText.isNotEmpty()) {
                    // Non-VIP users apply at once. VIP users go through checkText, and on failure
                    // the sheet closes without applying the text.
                    if (VipManager.isVip()) {
                        // The text is checked on the server before it is applied
                        viewModel.checkText(
                            trimmedText,
                            onStart = {
                                overlay = ImageLoadingOverlay(requireContext(), binding.rootLayout)
                            },
                            onSuccess = {
                                hideOverlay()
                                cutoutActivity?.applyTextStyle(
                                    trimmedText,
                                    selectColor = textColor,
                                    colorType = textColorType,
                                    textStyle = styleFontInfo,
                                    textAlignment = textAlignment,
                                    isEdit = textInfo != null,
                                    inputMode = inputMode
                                )
                                dismissAllowingStateLoss()
                            },
                            onFailure = {
                                hideOverlay()
                                dismissAllowingStateLoss()
                            }
                        )
                    } else {
                        cutoutActivity?.applyTextStyle(
                            trimmedText,
                            selectColor = textColor,
                            colorType = textColorType,
                            textStyle = styleFontInfo,
                            textAlignment = textAlignment,
                            isEdit = textInfo != null,
                            inputMode = inputMode
                        )
                        dismissAllowingStateLoss()
                    }
                } else {
                    dismissAllowingStateLoss()
                }
            }

            // Each alignment button updates the field, the editor's gravity and the check states
            // together, so the value sent on done matches what is shown.
            R.id.alignStartView -> {
                textAlignment = Gravity.START or Gravity.CENTER_VERTICAL
                binding.textEdit.gravity = textAlignment
                binding.textEdit.textAlignment = View.TEXT_ALIGNMENT_GRAVITY
                setAlignmentState(textAlignment)
            }

            R.id.alignCenterView -> {
                textAlignment = Gravity.CENTER
                binding.textEdit.gravity = textAlignment
                binding.textEdit.textAlignment = View.TEXT_ALIGNMENT_GRAVITY
                setAlignmentState(textAlignment)
            }

            R.id.alignEndView -> {
                textAlignment = Gravity.END or Gravity.CENTER_VERTICAL
                binding.textEdit.gravity = textAlignment
                binding.textEdit.textAlignment = View.TEXT_ALIGNMENT_GRAVITY
                setAlignmentState(textAlignment)
            }
        }
    }

    /**
     * The dialog has no dim, uses light system-bar icons, draws edge to edge and does not resize
     * for the keyboard; the insets animation callback handles the keyboard instead. The keyboard
     * is also requested as soon as the window exists.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.apply {
            setDimAmount(0f)
            val insetsController = WindowInsetsControllerCompat(this, decorView)
            insetsController.isAppearanceLightStatusBars = true
            insetsController.isAppearanceLightNavigationBars = true
            WindowCompat.setDecorFitsSystemWindows(this, false)
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
            insetsController.show(WindowInsetsCompat.Type.ime())
        }
        return dialog
    }

    /**
     * The keyboard is hidden whenever the sheet pauses so it does not stay open over the screen
     * beneath.
     */
    override fun onPause() {
        super.onPause()
        dialog?.window?.let {
            WindowInsetsControllerCompat(
                it,
                it.decorView
            ).hide(WindowInsetsCompat.Type.ime())
        }
    }

    /**
     * Before R the callback sits on the activity's decor view, which outlives this sheet, so it is
     * cleared here; on R and newer it goes with the dialog's window.
     */
    override fun onDestroyView() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            activity?.window?.decorView?.let { ViewCompat.setWindowInsetsAnimationCallback(it, null) }
        }
        super.onDestroyView()
    }

    /**
     * Focuses the editor and asks the dialog window to show the keyboard again, then requests
     * focus once more even when there is no window.
     */
    override fun onClosed() {
        val binding = binding ?: return
        dialog?.window?.let {
            binding.textEdit.requestFocus()
            WindowInsetsControllerCompat(
                it,
                it.decorView
            ).show(WindowInsetsCompat.Type.ime())
        }
        binding.textEdit.requestFocus()
    }

    /**
     * A palette pick is applied to the editor as is, with no transparent-to-black substitution,
     * and marks the colour type as 2.
     */
    override fun onColorSelected(color: Int, position: Int) {
        textColor = color
        textColorType = 2
        binding?.textEdit?.setTextColor(textColor)
        applyTextColorMode(textColor)
    }

    companion object {
        /**
         * This is handed to the base class constructor, which uses it to inflate the sheet's
         * binding.
         */
        private object BindingInflater :
            Function3<LayoutInflater, ViewGroup?, Boolean, CutoutInputTextBottomSheetBinding> {
            override fun invoke(
                inflater: LayoutInflater,
                parent: ViewGroup?,
                attachToParent: Boolean
            ): CutoutInputTextBottomSheetBinding {
                return CutoutInputTextBottomSheetBinding.inflate(inflater, parent, attachToParent)
            }
        }
    }
}
