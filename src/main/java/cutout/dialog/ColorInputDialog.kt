/*
 * Shows a dialog where the user types a color value, opens the keyboard on it and reports the text
 * to an ActionCallback. initView builds the backdrop, the rounded white card and the input
 * listeners, then fills in any default value; the cancel and confirm buttons both go through
 * onClick. Confirming hands the text to onResult before dismissing. Each dismissal then hides the
 * keyboard and calls onDone, so a callback sees onResult followed by onDone on confirm, and only
 * onDone on cancel.
 */
package cutout.dialog

import android.content.DialogInterface
import android.content.res.Resources
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import app.bitmap3.ToastHelper
import app.dialog3.BaseBindingDialogFragment
import app.view.anim.ViewUtils
import app.view.anim.hideKeyboard
import com.google.android.material.color.MaterialColors
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.melvovan.drararix.module.cutout.R
import com.melvovan.drararix.module.cutout.databinding.CutoutInputColorValueBinding
import com.google.android.material.R as MaterialR
import com.melvovan.drararix.lib.base.R as BaseR

class ColorInputDialog : BaseBindingDialogFragment<CutoutInputColorValueBinding>(
    CutoutInputColorValueBinding::inflate
), View.OnClickListener {

    /**
     * Receives the result and the dismissal notice; when null, the buttons still close the dialog
     * but nothing is reported.
     */
    var listener: ActionCallback? = null

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        binding!!.clickListener = this
        // Without arguments the blurred background is used; otherwise only when the flag is set.
        if (arguments?.getBoolean("blurBackground") ?: true) {
            setupBlurBackground(binding!!.blurView)
        } else {
            // Falls back to 0, a fully transparent color, when there is no context or the theme
            // does not define the scrim attribute.
            val color = context?.let { MaterialColors.getColor(it, MaterialR.attr.scrimBackground, 0) } ?: 0
            binding!!.root.setBackgroundColor(color)
        }
        // Corners are 20 dp converted to pixels; at density 3 this gives 60.5 px.
        val shapeModel = ShapeAppearanceModel().toBuilder()
            .setAllCornerSizes(Resources.getSystem().displayMetrics.density * 20 + 0.5f)
            .build()
        val contentLayout = binding!!.contentLayout
        val contentBackground = MaterialShapeDrawable(shapeModel)
        contentBackground.fillColor = ContextCompat.getColorStateList(requireContext(), BaseR.color.white)
        ViewCompat.setBackground(contentLayout, contentBackground)
        // Deferred until the view has been laid out; the isAdded check skips the keyboard if the
        // dialog was removed before the posted block ran.
        binding!!.root.post {
            if (isAdded) {
                ViewUtils.showKeyboard(binding?.colorValueEdit)
            }
        }
        binding!!.colorValueEdit.setOnEditorActionListener(DoneEditorActionListener(this))
        binding!!.colorValueEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {}
        })
        // Runs after the listeners are attached, so the default text passes through the same
        // watcher as typed input.
        arguments?.let {
            binding!!.colorValueEdit.setText(it.getString("defaultColorValue"))
        }
    }


    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.cancelBtn -> dismissAllowingStateLoss()
            R.id.confirmBtn -> {
                confirmColor()
            }
        }
    }

    fun confirmColor() {
        val colorValue = binding!!.colorValueEdit.text.toString()
        // Only the length is checked: "12345" is rejected with a toast and the dialog stays open,
        // while any text of six or more characters is passed on unchanged.
        if (colorValue.length < 6) {
            context?.let {
                ToastHelper.showSimpleToast(it, getString(BaseR.string.key_input_valid_color))
            }
            return
        }

        listener?.onResult(colorValue)
        dismissAllowingStateLoss()
    }

    override fun onDismiss(dialog: DialogInterface) {
        binding!!.colorValueEdit.hideKeyboard()
        listener?.onDone()
        super.onDismiss(dialog)
    }

    override fun onResume() {
        super.onResume()
        // Focus is requested again on every resume so the caret returns to the field after the
        // dialog comes back to the foreground.
        binding!!.colorValueEdit.requestFocus()
    }
}
