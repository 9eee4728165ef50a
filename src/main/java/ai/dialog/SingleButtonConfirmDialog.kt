/*
 * A blurred confirmation dialog with a single button. Its message, button text, bold flag and an
 * integer extra are all carried in the fragment arguments. Builder packs these values into a
 * Bundle and shows the dialog through an activity's or a fragment's fragment manager. initView
 * then reads them back to style the rounded white card and the text. Tapping the button dismisses
 * the dialog first and then hands the extra to the listener.
 */
package ai.dialog

import android.content.res.Resources
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import app.billing.ShapeAppearanceHelper
import app.dialog.BaseBlurDialog
import app.shape.ShapeAppearance
import com.google.android.material.shape.MaterialShapeDrawable
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.lib.base.databinding.DialogSingleButtonConfirmBinding

class SingleButtonConfirmDialog :
    BaseBlurDialog<DialogSingleButtonConfirmBinding>(DialogSingleButtonConfirmBinding::inflate) {

    /**
     * Held only in memory, unlike the values kept in arguments, so it must be set on the instance
     * that is actually showing.
     */
    var listener: ConfirmListener? = null

    fun setClickListener(confirmListener: ConfirmListener) { listener = confirmListener }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        binding.run {
            initBlurView(blurView)

            dialog?.window?.attributes?.windowAnimations = R.style.ConfirmDialogAnimation

            // Converts 12dp to pixels with a rounding offset; at density 3 this gives a corner
            // size of 36.5.
            val dimen = 12 * Resources.getSystem().displayMetrics.density + 0.5f
            val shapeAppearanceModel = ShapeAppearanceHelper.buildWithCornerSize(
                dimen,
                ShapeAppearance().toBuilder()
            )

            ViewCompat.setBackground(contentLayout, MaterialShapeDrawable(shapeAppearanceModel).apply {
                setFillColor(ContextCompat.getColorStateList(requireContext(), R.color.white))
            })

            val text = arguments?.getString(ARG_MESSAGE)
            contentTv.text = if (!text.isNullOrEmpty()) {
                try {
                    // The text between the first two '#' marks is coloured with colorPrimary. For
                    // example, "Pay #5 coins# now" splits into "Pay ", "5 coins" and " now", so
                    // the span covers 4..11 of "Pay 5 coins now". Any later '#' marks are removed
                    // but not coloured.
                    if (text.contains("#")) {
                        val data = text.split("#") // 分割字符串，返回一个字符串列表
                        val newData = text.replace("#", "")

                        val spanStart = data[0].length
                        val spanEnd = data[0].length + data[1].length
                        SpannableString(newData).apply {
                            setSpan(
                                ForegroundColorSpan(
                                    ContextCompat.getColor(requireContext(), R.color.colorPrimary)
                                ),
                                spanStart,
                                spanEnd,
                                Spannable.SPAN_INCLUSIVE_INCLUSIVE
                            )
                        }
                    } else {
                        SpannableString(text)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    SpannableString(text)
                }
            } else {
                // A null or empty message clears the text view.
                null
            }
            // Falls back to bold when there are no arguments; Builder always stores this key.
            val messageBold = arguments?.getBoolean(ARG_MESSAGE_BOLD) ?: true
            contentTv.typeface =
                if (messageBold) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
            confirmBtn.text = arguments?.getString(ARG_POSITIVE_TEXT)

            confirmBtn.setOnClickListener {
                // The dialog is dismissed before the listener runs, and the listener gets 0 if
                // arguments are missing.
                dismissAllowingStateLoss()

                listener?.onConfirm(arguments?.getInt(ARG_EXTRA) ?: 0)
            }
        }
    }

    class Builder {
        var activity: AppCompatActivity? = null
        var fragment: Fragment? = null

        var extra: Int = 0
        var message: String = ""
        var messageBold: Boolean = true
        var confirmText: String = ""

        /**
         * build also shows the dialog, so the returned instance is already on its way to display.
         */
        fun build(): SingleButtonConfirmDialog {
            val dialog = SingleButtonConfirmDialog()
            dialog.arguments = bundleOf(
                ARG_EXTRA to extra,
                ARG_MESSAGE to message,
                ARG_POSITIVE_TEXT to confirmText,
                ARG_MESSAGE_BOLD to messageBold
            )

            // At least one host is required. When both are set the activity wins, and a fragment
            // host uses its child fragment manager.
            if (activity == null && fragment == null) {
                throw IllegalArgumentException("Please set activity or fragment.")
            } else {
                val activity = activity
                if (activity != null) {
                    dialog.show(activity.supportFragmentManager, "")
                } else {
                    fragment?.let { dialog.show(it.childFragmentManager, "") }
                }
            }

            return dialog
        }
    }

    /**
     * These keys are shared by build and initView, so renaming one on only one side loses that
     * value.
     */
    companion object {
        private const val ARG_EXTRA = "extra"
        private const val ARG_MESSAGE = "message"

        private const val ARG_MESSAGE_BOLD = "arg_message_bold"
        private const val ARG_POSITIVE_TEXT = "confirm_text"
    }
}
