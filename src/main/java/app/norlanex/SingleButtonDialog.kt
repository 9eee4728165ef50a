/*
 * Confirmation dialog with one button. Builder packs message, bold flag, button text and an extra
 * id into arguments and shows the dialog at once. initView reads those arguments back to style a
 * rounded white card and tint the part of the message marked with '#'. A click dismisses the
 * dialog and passes the extra id to listener.
 */
package app.norlanex

import android.content.res.Resources
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import app.dialog3.BaseBindingDialogFragment
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.lib.base.databinding.DialogSingleButtonConfirmBinding
import vip.purchase.BasePayFragment

class SingleButtonDialog :
    BaseBindingDialogFragment<DialogSingleButtonConfirmBinding>(DialogSingleButtonConfirmBinding::inflate) {
    /**
     * Read only at click time, so it can be set on the dialog that build returns.
     */
    var listener: DialogConfirmListener? = null
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        val blurView = binding.blurView
        setupBlurBackground(blurView)

        dialog?.window?.attributes?.windowAnimations = R.style.ConfirmDialogAnimation

        // Twelve dp rounded to pixels for all card corners; with density 2 this gives 24.5.
        val radius = Resources.getSystem().displayMetrics.density * 12 + 0.5f
        val shapeDrawable = MaterialShapeDrawable(
            ShapeAppearanceModel().toBuilder()
                .setAllCornerSizes(radius)
                .build()
        ).apply {
            fillColor = ContextCompat.getColorStateList(requireContext(), R.color.white)
        }
        ViewCompat.setBackground(binding.contentLayout, shapeDrawable)

        val message = arguments?.getString("message")
        binding.contentTv.text = if (message.isNullOrEmpty()) {
            null
        } else {
            try {
                // The text between the first two '#' is tinted colorPrimary, and every '#' is
                // stripped. For "Pay #now# ok", the parts are "Pay ", "now" and " ok", grayIndex
                // is 4 and purpleIndex is 7, so "now" is tinted in "Pay now ok". With only one '#'
                // the tint runs to the end of the text.
                if (message.contains("#")) {
                    val split = message.split("#")
                    val newMessage = message.replace("#", "")
                    val grayIndex = split[0].length
                    val purpleIndex = split[1].length + grayIndex
                    val spannableString = SpannableString(newMessage)
                    val purpleColor =
                        ContextCompat.getColor(requireContext(), R.color.colorPrimary)
                    spannableString.setSpan(
                        ForegroundColorSpan(purpleColor),
                        grayIndex,
                        purpleIndex,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    spannableString
                } else {
                    SpannableString(message)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                SpannableString(message)
            }
        }
        // Bold applies only when arguments are missing; Builder always sets the flag.
        val isBold = arguments?.getBoolean("arg_message_bold") ?: true
        binding.contentTv.typeface = if (isBold) Typeface.DEFAULT_BOLD else Typeface.DEFAULT

        binding.confirmBtn.text = arguments?.getString("confirm_text")

        binding.confirmBtn.setOnClickListener {
            // Dismisses before notifying, so the listener runs after the dialog is already
            // closing.
            dismiss()
            listener?.onConfirm(arguments?.getInt("extra", 0) ?: 0)
        }

    }

    /**
     * Set the fields, then call build, which creates the dialog and shows it in one step.
     */
    class Builder {
        var activity: AppCompatActivity? = null
        var fragment: BasePayFragment? = null
        var message: String = ""
        var messageBold: Boolean = true
        var confirmText: String = ""
        var extraId: Int = 0

        fun build(): SingleButtonDialog {
            val dialog = SingleButtonDialog().apply {
                arguments = Bundle().apply {
                    putInt("extra", extraId)
                    putString("message", message)
                    putString("confirm_text", confirmText)
                    putBoolean("arg_message_bold", messageBold)
                }
            }
            when {
                activity != null -> {
                    dialog.show(activity!!.supportFragmentManager, "")
                }
                fragment != null -> {
                    dialog.show(fragment!!.childFragmentManager, "")
                }
                else -> {
                    throw IllegalArgumentException("Please set activity or fragment.")
                }
            }
            return dialog
        }
    }

}
