/*
 * Shows an editable color value field in a dialog, with either a blurred backdrop or a scrim color
 * behind a white panel with rounded corners. The confirm button and the editor action route to
 * confirmInput. It passes text of at least six characters to the callback, and shorter text only
 * gets a toast. Every dismissal, whether by cancel, confirm or otherwise, goes through onDismiss.
 * So a successful confirm reaches the callback twice: first with the text, then with the dismissal
 * notice.
 */
package app.cutout.dialog

import android.content.DialogInterface
import android.content.res.Resources
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import app.base.BaseBindingDialog
import app.billing.ShapeAppearanceHelper
import app.cutout.callbacks.DelayedUiTask
import app.providers.hideKeyboard
import com.google.android.material.R.attr
import com.melvovan.drararix.lib.base.R.color
import com.melvovan.drararix.lib.base.R.string
import com.melvovan.drararix.module.cutout.R
import com.melvovan.drararix.module.cutout.databinding.CutoutInputColorValueBinding
import imageutil.ToastUtils

class ColorValueInputDialog :
    BaseBindingDialog<CutoutInputColorValueBinding>(CutoutInputColorValueBinding::inflate),
    View.OnClickListener {

    /**
     * Receives the accepted text from confirmInput and a notice on every dismissal; while null,
     * both are silently dropped.
     */
    var callback: ConfirmListener? = null

    override fun onViewCreated(bundle: Bundle?) {
        super.onViewCreated(bundle)
        binding.clickListener = this

        // A missing arguments bundle or a missing key counts as true, so blur is the default and
        // only an explicit false shows the scrim.
        if (arguments?.getBoolean("blurBackground") ?: true) {
            setupBlurView(binding.blurView)
        } else {
            // With no context the color falls back to 0, which as an ARGB int is fully
            // transparent.
            val backgroundColor = context?.let { context ->
                q7.a_2.b(context, attr.scrimBackground, 0)
            } ?: 0
            binding.root.setBackgroundColor(backgroundColor)
        }

        val shapeAppearanceBuilder = com.google.android.material.shape.ShapeAppearanceModel().toBuilder()
        // 20dp corner radius
        val cornerSize = Resources.getSystem().displayMetrics.density * 20 + 0.5f
        val shapeAppearance = ShapeAppearanceHelper.createAppearance(cornerSize, shapeAppearanceBuilder)
        ViewCompat.setBackground(
            binding.contentLayout,
            com.google.android.material.shape.MaterialShapeDrawable(shapeAppearance).apply {
                m(ContextCompat.getColorStateList(requireContext(), color.white))
            }
        )

        // Posting to the root's queue runs the task on the UI thread after the current setup pass
        // has finished.
        binding.root.post(DelayedUiTask(this, 1))

        binding.colorValueEdit.setOnEditorActionListener(EditorActionListener(this))
        binding.colorValueEdit.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?, start: Int, count: Int, after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {}
            }
        )

        arguments?.let { args ->
            val colorValue = args.getString("defaultColorValue")
            binding.colorValueEdit.setText(colorValue)
        }
    }

    /**
     * Only the length is checked, not the characters. For example, "FF00" is rejected and the
     * dialog stays open, while "FF00AA" is passed on unchanged.
     */
    fun confirmInput() {
        val inputText = binding.colorValueEdit.text.toString()
        if (inputText.length < 6) {
            context?.let { context ->
                ToastUtils.showToastWithBackground(context, getString(string.key_input_valid_color))
            }
            return
        }

        // The callback runs before dismissal, and dismissing then triggers onDismiss, which sends
        // the dismissal notice.
        callback?.onTextChanged(inputText)
        dismissAllowingStateLoss()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.cancelBtn -> dismissAllowingStateLoss()
            R.id.confirmBtn -> confirmInput()
        }
    }

    /**
     * The keyboard is hidden and the callback notified before the base class finishes dismissing.
     */
    override fun onDismiss(dialog: DialogInterface) {
        hideKeyboard(binding.colorValueEdit)
        callback?.onInputDismissed()
        super.onDismiss(dialog)
    }

    /**
     * Focus is requested again on every resume, so typing goes to the field after returning to the
     * dialog.
     */
    override fun onResume() {
        super.onResume()
        binding.colorValueEdit.requestFocus()
    }
}
