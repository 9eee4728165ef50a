/*
 * A two-button confirmation dialog whose text, layout and blur are read from its arguments bundle
 * in initView. Builder.show writes that bundle under the companion's keys and shows the dialog
 * through an activity's or a fragment's manager, so the keys in both places must match. Each
 * button dismisses the dialog and then reports the Builder's extra integer to callback. One
 * argument chooses between a horizontal and a vertical pair of buttons.
 */
package ai.dialog

import android.content.res.Resources
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import app.billing.ShapeAppearanceHelper
import app.dialog.BaseBindingDialog
import app.providers.setVisibleOnMainThread
import app.shape.ShapeAppearance
import com.google.android.material.shape.MaterialShapeDrawable
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.lib.base.databinding.DialogConfirmBinding
import imageutil.AppActionHelper

class ConfirmDialog :
    BaseBindingDialog<DialogConfirmBinding>(BindingInflater) {
    var callback: DialogCallback? = null

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        // Apply blurred background based on argument
        val enableBlur = arguments?.getBoolean("arg_blur_background") ?: true
        // Blur defaults to on only when there are no arguments at all, because a bundle that lacks
        // the key makes getBoolean return false. The literal key equals ARG_BLUR_BACKGROUND, which
        // Builder writes.
        if (enableBlur) {
            setupBlurView(binding.blurView)
        }

        dialog?.window?.attributes?.windowAnimations = R.style.ConfirmDialogAnimation

        // Corner radius of 22dp converted to pixels
        val shapeAppearanceBuilder = ShapeAppearance().toBuilder()
        // For example, at density 2.0 the radius is 44.5 px.
        val shapeAppearanceModel = ShapeAppearanceHelper.build(
            Resources.getSystem().displayMetrics.density * 22 + 0.5f,
            shapeAppearanceBuilder,
        )
        ViewCompat.setBackground(
            binding.contentLayout,
            MaterialShapeDrawable(shapeAppearanceModel).apply {
                fillColor = ContextCompat.getColorStateList(requireContext(), R.color.white)
            },
        )

        val titleString = arguments?.getString(ARG_TITLE)
        // Builder always stores a null title, so dialogs it shows take this branch. The title is
        // hidden and the message is set to 16sp with larger top margins. At density 2.0 these
        // margins truncate 40.5 and 36.5 to 40 px and 36 px.
        if (titleString.isNullOrEmpty()) {
            binding.titleTv.setVisibleOnMainThread(false)
            binding.contentTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            // As with blur, the true default applies only when arguments is null.
            val enableMessageBold = arguments?.getBoolean(ARG_IS_MESSAGE_BOLD) ?: true
            binding.contentTv.typeface = if (enableMessageBold) {
                Typeface.DEFAULT_BOLD
            } else {
                Typeface.DEFAULT
            }
            (binding.contentTv.layoutParams as ViewGroup.MarginLayoutParams).topMargin =
                (Resources.getSystem().displayMetrics.density * 20 + 0.5f).toInt()
            (binding.cancelBtn.layoutParams as ViewGroup.MarginLayoutParams).topMargin =
                (Resources.getSystem().displayMetrics.density * 18 + 0.5f).toInt()
        } else {
            binding.titleTv.text = titleString
            binding.titleTv.setVisibleOnMainThread(true)
        }
        // A missing key yields null, which the TextView shows as empty text.
        binding.contentTv.text = arguments?.getString(ARG_MESSAGE)
        binding.cancelBtn.text = arguments?.getString(ARG_NEGATIVE_TEXT)
        binding.confirmBtn.text = arguments?.getString(ARG_POSITIVE_TEXT)
        AppActionHelper.setTextColor(
            binding.contentTv,
            ContextCompat.getColor(requireContext(), R.color.color2D2D33),
        )

        // The value is read once and captured by all four handlers, so every result carries the
        // value Builder.extra had at show time. It is 0 when there are no arguments. Each handler
        // calls dismissDialog before the callback.
        val extra = arguments?.getInt(ARG_EXTRA) ?: 0
        binding.cancelBtn.setOnClickListener {
            dismissDialog()
            callback?.onNegativeClick(extra)
        }
        binding.verticalCancelBtn.setOnClickListener {
            dismissDialog()
            callback?.onNegativeClick(extra)
        }
        binding.confirmBtn.setOnClickListener {
            dismissDialog()
            callback?.onPositiveClick(extra)
        }
        binding.verticalConfirmBtn.setOnClickListener {
            dismissDialog()
            callback?.onPositiveClick(extra)
        }

        // Only one pair of buttons is visible at a time. Both pairs share the same handlers, so
        // this argument changes the layout only.
        if (arguments?.getBoolean(ARG_IS_VERTICAL_BUTTON) == true) {
            binding.cancelBtn.isVisible = false
            binding.confirmBtn.isVisible = false
            binding.verticalCancelBtn.isVisible = true
            binding.verticalConfirmBtn.isVisible = true
        } else {
            binding.cancelBtn.isVisible = true
            binding.confirmBtn.isVisible = true
            binding.verticalCancelBtn.isVisible = false
            binding.verticalConfirmBtn.isVisible = false
        }
    }

    object BindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> DialogConfirmBinding {
        override fun invoke(
            inflater: LayoutInflater,
            container: ViewGroup?,
            attachToRoot: Boolean,
        ): DialogConfirmBinding {
            return DialogConfirmBinding.inflate(inflater, container, attachToRoot)
        }
    }

    /**
     * Holds the settings that show copies into a new arguments bundle. Either activity or fragment
     * must be set before calling show.
     */
    class Builder {
        var extra = 0
        var activity: AppCompatActivity? = null
        var fragment: Fragment? = null
        var message: String = ""
        var positiveText: String = ""
        var negativeText: String = ""
        var isMessageBold: Boolean = true
        var isVerticalButton: Boolean = false
        var blurBackground: Boolean = true

        /**
         * Creates a fresh dialog on each call. If both activity and fragment are set, the
         * activity's supportFragmentManager wins. If neither is set, it throws
         * IllegalArgumentException before anything is shown.
         */
        fun show() {
            val dialog = ConfirmDialog()

            val bundle = Bundle()
            bundle.putInt(ARG_EXTRA, extra)
            bundle.putString(ARG_TITLE, null)
            bundle.putString(ARG_MESSAGE, message)
            bundle.putString(ARG_POSITIVE_TEXT, positiveText)
            bundle.putString(ARG_NEGATIVE_TEXT, negativeText)
            bundle.putBoolean(ARG_IS_MESSAGE_BOLD, isMessageBold)
            bundle.putBoolean(ARG_IS_VERTICAL_BUTTON, isVerticalButton)
            bundle.putBoolean(ARG_BLUR_BACKGROUND, blurBackground)
            dialog.arguments = bundle

            // These local copies let the null checks smart-cast the mutable properties.
            val safeActivity = activity
            val safeFragment = fragment
            if (safeActivity == null && safeFragment == null) {
                throw IllegalArgumentException("Please set activity or fragment.")
            } else if (safeActivity != null) {
                dialog.show(safeActivity.supportFragmentManager, "")
            } else if (safeFragment != null) {
                dialog.show(safeFragment.childFragmentManager, "")
            }
        }
    }

    /**
     * These keys are shared by Builder.show and initView. initView reads the blur key by its
     * literal value, not through this constant.
     */
    companion object {
        private const val ARG_TITLE = "title"
        private const val ARG_MESSAGE = "message"
        private const val ARG_POSITIVE_TEXT = "positive_text"
        private const val ARG_NEGATIVE_TEXT = "negative_text"
        private const val ARG_IS_MESSAGE_BOLD = "is_message_bold"
        private const val ARG_IS_VERTICAL_BUTTON = "arg_is_vertical_button"
        private const val ARG_BLUR_BACKGROUND = "arg_blur_background"
        private const val ARG_EXTRA = "extra"
    }
}
