/*
 * Shows a color picker in a bottom sheet and reports every picker color change to listener,
 * keeping a label that shows the color as six hex digits. initData reads the start color and
 * panelType from the arguments. It then wires the picker callback, which updates the label, the
 * listener and, when panelType is 0, the label's theme. Tapping the label opens a
 * ColorInputDialog, whose typed text comes back through onResult and is pushed into the picker.
 * Dismissing the sheet calls listener.onClosed.
 */
package cutout.dialog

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
import app.base.ui.BaseBottomSheetDialogFragment
import app.bitmap3.ColorBrightness
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.module.cutout.R as CutoutR
import com.melvovan.drararix.module.cutout.databinding.CutoutBottomSheetColorPickerBinding
import com.melvovan.drararix.module.cutout.view.ColorPickerView

class ColorPickerSheet :
    BaseBottomSheetDialogFragment<CutoutBottomSheetColorPickerBinding>(
        CutoutBottomSheetColorPickerBinding::inflate
    ),
    View.OnClickListener,
    ActionCallback {

    /**
     * Receives color changes and the close event; while it is null, both are dropped.
     */
    var listener: ColorPanelListener? = null
    /**
     * Only the value 0 lets applyColorTheme restyle the label; initData overwrites this from the
     * color_panel_type argument.
     */
    var panelType: Int = 0

    override fun getFixedHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun onCreate(savedInstanceState: Bundle?) {
        // A ColorInputDialog that attaches, also one restored with this sheet, reports to onResult.
        childFragmentManager.addFragmentOnAttachListener { _, fragment ->
            if (fragment is ColorInputDialog) {
                fragment.listener = this
            }
        }
        super.onCreate(savedInstanceState)
    }

    override fun initData(savedInstanceState: Bundle?) {
        val binding = binding ?: return
        binding.clickListener = this
        // Bundle.getInt returns 0 for a missing key, so Color.BLACK is used only when arguments is
        // null. The same holds for panelType, which must be read before applyColorTheme because
        // that method checks it.
        val color = arguments?.getInt("init_color") ?: Color.BLACK
        panelType = arguments?.getInt("color_panel_type") ?: 0
        applyColorTheme(color)
        binding.colorPickerView.setColor(color, false)
        // Masking with 0xFFFFFF drops the alpha byte, so 0xFF3366CC is shown as 3366CC.
        binding.colorValue.text =
            String.format("%06X", 0xFFFFFF and color)
        binding.colorPickerView.apply {
            setOnColorChangedListener(object : ColorPickerView.OnColorChangedListener {
                override fun onColorChanged(newColor: Int, isUser: Boolean) {
                    binding.colorValue.text =
                        String.format("%06X", 0xFFFFFF and newColor)
                    // The second argument is 2 for a user-driven change and 1 otherwise.
                    listener?.onColorSelected(newColor, if (isUser) 2 else 1)
                    applyColorTheme(newColor)
                }

                override fun onSatValChanged(satValRect: Rect) {
                    // Deferred with post, so the label is resized on a later main-thread pass
                    // rather than inside the picker's callback.
                    binding.root.post(ColorValueRectUpdater(this@ColorPickerSheet, satValRect))
                }
            })
        }
    }

    /**
     * Only the bottom padding changes, set to the bottom inset, because onCreateDialog lets the
     * window draw behind the system bars.
     */
    override fun applyInsetsPadding(rootView: View, insets: Insets) {
        val binding = binding ?: return
        binding.containerLayout.setPadding(
            binding.containerLayout.paddingLeft,
            binding.containerLayout.paddingTop,
            binding.containerLayout.paddingRight,
            insets.bottom
        )
    }

    private fun applyColorTheme(color: Int) {
        if (panelType != 0) return
        val binding = binding ?: return
        // When the color counts as light, setLightDarkMode gets true and the label gets white text
        // on color2D2D33; otherwise it gets color2D2D33 text on color1A8C8B99.
        val isDark = ColorBrightness.isLightColor(color)
        binding.rootLayout.setLightDarkMode(isDark)
        if (isDark) {
            binding.colorValue.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
            binding.colorValueLayout.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.color2D2D33
                )
            )
        } else {
            binding.colorValue.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.color2D2D33
                )
            )
            binding.colorValueLayout.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.color1A8C8B99
                )
            )
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            CutoutR.id.confirmIv -> {
                // dismissAllowingStateLoss does not throw when state is already saved; onDismiss
                // then notifies the listener.
                dismissAllowingStateLoss()
            }

            CutoutR.id.colorValueLayout -> {
                // The current hex label text becomes the input dialog's starting value.
                val value = binding?.colorValue?.text.toString()
                val dialog = ColorInputDialog()
                dialog.arguments = bundleOf("defaultColorValue" to value, "blurBackground" to false)
                dialog.show(childFragmentManager, "")
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.apply {
            // With no dim, a light status bar appearance and a decor that does not fit system
            // windows, the sheet draws edge to edge over undimmed content.
            setDimAmount(0f)
            WindowInsetsControllerCompat(this, decorView).isAppearanceLightStatusBars = true
            WindowCompat.setDecorFitsSystemWindows(this, false)
        }
        return dialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener?.onClosed()
    }

    override fun onDone() {
    }

    override fun onResult(action: String?) {
        val text = action.orEmpty()
        // A leading # is added when missing, so 3366CC and #3366CC parse the same.
        val textTemp = if (!text.startsWith("#")) "#$text" else text
        // An empty or unparsable entry becomes Int.MIN_VALUE, whose low 24 bits are zero, so the
        // label then reads 000000.
        val color = if (text.isEmpty()) {
            Int.MIN_VALUE
        } else {
            try {
                Color.parseColor(textTemp)
            } catch (e: Exception) {
                e.printStackTrace()
                Int.MIN_VALUE
            }
        }
        // Parsing happens first, but nothing is applied once the view binding is gone.
        val binding = binding ?: return
        binding.colorPickerView.setColor(color, true)
        binding.colorValue.text =
            String.format("%06X", 0xFFFFFF and color)
    }
}
