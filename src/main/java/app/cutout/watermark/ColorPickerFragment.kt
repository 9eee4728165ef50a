/*
 * Shows a color picker whose current color appears as a six-digit hex label and is reported to a
 * CutoutEditCallback as it changes. initView wires the picker's listener and shows white as the
 * default. Tapping confirm stores the label text and passes it on. Tapping the value opens text
 * entry, and setColorFromText feeds typed hex back into the picker.
 */
package app.cutout.watermark

import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import app.base.ui.BaseFragment
import app.kv.KvStore
import analytics2.AnalyticsLogger
import com.melvovan.drararix.module.cutout.R
import com.melvovan.drararix.module.cutout.databinding.CutoutBgColorPickerFragmentBinding
import com.melvovan.drararix.module.cutout.view.ColorPickerView
import cutout.callback.CutoutEditCallback
import tasks.ColorFocusRunnable

class ColorPickerFragment : BaseFragment<CutoutBgColorPickerFragmentBinding>(
    CutoutBgColorPickerFragmentBinding::inflate
), View.OnClickListener {

    var listener: CutoutEditCallback? = null

    override fun initView(savedInstanceState: Bundle?) {
        val binding = binding ?: return
        binding.clickListener = this

        showDefaultColor()
        binding.colorPickerView.setOnColorChangedListener(object :
            ColorPickerView.OnColorChangedListener {
            override fun onColorChanged(color: Int, fromUser: Boolean) {
                // Masking drops the alpha byte, so opaque 0xFF336699 shows as 336699 and white
                // shows as FFFFFF.
                this@ColorPickerFragment.binding?.colorValue?.text =
                    String.format("%06X", 0xFFFFFF and color)
                // fromUser is forwarded exactly as the picker reports it.
                listener?.onBackgroundColorPicked(color, 0, fromUser)
            }

            override fun onSatValChanged(satValRect: Rect) {
                this@ColorPickerFragment.binding?.root?.post(ColorFocusRunnable(1, this@ColorPickerFragment, satValRect))
            }
        })
    }

    fun showDefaultColor() {
        val binding = binding ?: return
        // Returns early when the fragment is not attached, leaving both the picker and the label
        // unchanged.
        if (!isAdded) {
            return
        }

        // The reset runs later from the root view's message queue, so the label reads FFFFFF
        // before the picker itself is reset.
        binding.root.post(ColorPickerResetRunnable(this))
        binding.colorValue.text = String.format("%06X", 0xFFFFFF and Color.WHITE)
    }

    override fun onClick(view: View?) {
        val binding = binding ?: return
        when (view?.id) {
            R.id.confirmIv -> {
                // The same label text becomes both the stored custom color and the value given to
                // onColorConfirmed.
                val title = binding.colorValue.text.toString()
                // Remember the confirmed hex value as the custom color.
                KvStore.getInstance().put(
                    "key_custom_color", binding.colorValue.text.toString()
                )
                listener?.onColorConfirmed(title)
            }

            R.id.colorValueLayout -> {
                listener?.openColorInput(binding.colorValue.text.toString())
                AnalyticsLogger.logEvent("click_backgroundpage_colorvalue")
            }
        }
    }

    fun setColorFromText(text: String) {
        // Int.MIN_VALUE is what reaches setColor when the text is empty or fails to parse. A
        // missing '#' is added first, so "336699" parses to 0xFF336699.
        var color = Int.MIN_VALUE
        if (text.isNotEmpty()) {
            try {
                color = Color.parseColor(
                    if (text.startsWith("#")) text else "#$text"
                )
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
        }

        binding?.colorPickerView?.setColor(color, true)
    }
}
