/*
 * Presents a bottom-sheet color picker that reports each color change to listener and shows the
 * color as a six-digit hex label. Arguments give the start color and panel type, and only panel
 * type 0 themes the label by brightness. Tapping the label opens a ColorValueInputDialog in the
 * child fragment manager. Typed text comes back through onTextChanged, which parses it and moves
 * the picker. Any dismissal reports onCancel to the listener.
 */
package app.cutout.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.graphics.Insets
import androidx.core.os.bundleOf
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.updatePadding
import app.base.BaseBindingSheet
import app.common.SheetRectRunnable
import com.melvovan.drararix.module.cutout.R
import com.melvovan.drararix.module.cutout.databinding.CutoutBottomSheetColorPickerBinding
import com.melvovan.drararix.module.cutout.view.ColorPickerView
import imageutil.ColorUtil
import com.melvovan.drararix.lib.base.R as BaseR

class ColorPickerDialog :
    BaseBindingSheet<CutoutBottomSheetColorPickerBinding>(CutoutBottomSheetColorPickerBinding::inflate),
    View.OnClickListener, TextCallback {
    var listener: ColorPickerDialogListener? = null
    var colorPanelType = 0

    override fun getSheetHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        binding.clickListener = this
        // Without arguments the picker starts at black with panel type 0.
        val color = if (arguments != null) {
            requireArguments().getInt("init_color")
        } else {
            Color.BLACK
        }
        colorPanelType =
            if (arguments != null) requireArguments().getInt("color_panel_type")
            else 0
        applyColorTheme(color)
        binding.colorPickerView.setColor(color, false)
        // Masking drops alpha before formatting, so 0xFF336699 shows as 336699.
        binding.colorValue.text = String.format("%06X", color and 0xFFFFFF)
        binding.colorPickerView.setOnColorChangedListener(object : ColorPickerView.OnColorChangedListener {
            override fun onColorChanged(color: Int, fromUser: Boolean) {
                binding.colorValue.text = String.format("%06X", color and 0xFFFFFF)
                // The second argument tells the listener where the change came from: 2 for a user
                // change, 1 otherwise.
                listener?.onUpdate(
                    color,
                    if (fromUser) 2 else 1
                )
                applyColorTheme(color)
            }

            override fun onSatValRectChanged(rect: Rect) {
                // Posted rather than run directly, so it executes later from the main thread's
                // queue.
                binding.root.post(SheetRectRunnable(this@ColorPickerDialog, rect, 1))
            }
        })
        // Registered before any child is shown, so it also sees the ColorValueInputDialog that
        // onClick adds to this child manager.
        childFragmentManager.addFragmentOnAttachListener(ColorValueAttachListener(this))
    }

    override fun applyWindowInsets(view: View, insets: Insets) {
        // Bottom padding keeps the controls above the navigation bar, because the window draws
        // edge to edge.
        binding.containerLayout.updatePadding(
            bottom = insets.bottom
        )
    }

    // Only the default panel type adapts the value label to the color's brightness
    fun applyColorTheme(color: Int) {
        if (colorPanelType != 0) {
            return
        }
        val isLight = ColorUtil.isLight(color)
        binding.rootLayout.setLightDarkMode(isLight)
        // A light color gets white text on a dark background, and a dark color gets dark text on a
        // lighter one, so the hex label stays readable.
        if (isLight) {
            binding.colorValue.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    BaseR.color.white
                )
            )
            binding.colorValueLayout.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    BaseR.color.color2D2D33
                )
            )
        } else {
            binding.colorValue.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    BaseR.color.color2D2D33
                )
            )
            binding.colorValueLayout.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    BaseR.color.color1A8C8B99
                )
            )
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.confirmIv -> dismissAllowingStateLoss()
            R.id.colorValueLayout -> {
                val colorValue = binding.colorValue.text.toString()
                val valueInputDialog = ColorValueInputDialog()
                // The label's current hex text becomes the input's default value.
                valueInputDialog.arguments = bundleOf(
                    "defaultColorValue" to colorValue,
                    "blurBackground" to false)
                valueInputDialog.show(childFragmentManager, "")
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        val window = dialog.window
        if (window != null) {
            // No dim and a light status bar keep the screen behind visible. Drawing behind the
            // system bars is what makes applyWindowInsets necessary.
            window.setDimAmount(0f)
            WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = true
            WindowCompat.setDecorFitsSystemWindows(window, false)
        }
        return dialog
    }

    override fun onInputDismissed() {
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // This runs on every dismissal, including the confirm button, so the listener gets
        // onCancel then too.
        listener?.onCancel()
    }

    override fun onTextChanged(text: String) {
        // Empty or unparsable text leaves Int.MIN_VALUE, whose low 24 bits are zero, so the label
        // then reads 000000.
        var color = Int.MIN_VALUE
        if (text.isNotEmpty()) {
            try {
                // A missing hash is added, so typing FF0000 parses the same as #FF0000.
                color = Color.parseColor(if (text.startsWith("#")) text else "#$text")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        binding.colorPickerView.setColor(color, true)
        binding.colorValue.text = String.format("%06X", color and 0xFFFFFF)
    }
}
