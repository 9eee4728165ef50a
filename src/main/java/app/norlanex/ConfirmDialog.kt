/*
 * Builds a yes/no confirmation dialog entirely from its arguments bundle. Builder.show writes the
 * keys and then shows the dialog, and initView reads the same keys back to set the title, text,
 * styling, blur and button layout. Without a title, the message becomes the heading: larger text,
 * optionally bold, with adjusted margins. Each button pair calls the listener's onAgree or
 * onDisagree with the same extra after dismissing. The listener is not part of the arguments, so
 * if none is set the buttons only close the dialog.
 */
package app.norlanex

import android.content.res.Resources
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import app.bitmap3.AppUtils
import app.dialog3.BaseBindingDialogFragment
import app.shape.ShapeAppearance as CornerShapeModel
import com.google.android.material.shape.MaterialShapeDrawable
import app.view.anim.ViewUtils
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.lib.base.databinding.DialogConfirmBinding

class ConfirmDialog : BaseBindingDialogFragment<DialogConfirmBinding>(inflate = ConfirmInflater) {

    var listener: AgreeDialogListener? = null

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // If the arguments are null, the comparison is null != false, so blur is applied. If
        // arguments exist but lack the key, getBoolean gives false and blur is skipped.
        if (arguments?.getBoolean("arg_blur_background") != false) {
            setupBlurBackground(binding!!.blurView)
        }

        dialog?.window?.attributes?.run {
            windowAnimations = R.style.ConfirmDialogAnimation
        }

        ViewCompat.setBackground(
            binding!!.contentLayout,
            MaterialShapeDrawable(
                CornerShapeModel()
                    .toBuilder()
                    .setAllCornerSizes(
                        Resources.getSystem().displayMetrics.density * 22 + 0.5f
                    ).build()
            ).apply {
                fillColor = ContextCompat.getColorStateList(requireContext(), R.color.white)
            }
        )

        // Builder always stores a null title, so dialogs it shows always take the no-title branch.
        val title = arguments?.getString("title")
        if (title.isNullOrEmpty()) {
            ViewUtils.setVisible(binding!!.titleTv, false)

            binding!!.contentTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            // getBoolean gives false for a missing key, so the true fallback applies only when the
            // arguments are null.
            val isMessageBold = arguments?.getBoolean("is_message_bold") ?: true
            binding!!.contentTv.typeface =
                if (isMessageBold) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
            val layoutParams = binding!!.contentTv.layoutParams as ViewGroup.MarginLayoutParams
            // 20 dp is converted to pixels and truncated. At density 2.0 that is 40.5, which
            // becomes 40 px.
            layoutParams.topMargin = (Resources.getSystem().displayMetrics.density * 20 + 0.5f).toInt()
            val cancelLayoutParams =
                binding!!.cancelBtn.layoutParams as ViewGroup.MarginLayoutParams
            // This uses 18 dp the same way; at density 2.0 the margin is 36 px.
            cancelLayoutParams.topMargin = (Resources.getSystem().displayMetrics.density * 18 + 0.5f).toInt()
        } else {
            binding!!.titleTv.text = title
            ViewUtils.setVisible(binding!!.titleTv, true)
        }

        // If any of these keys is missing, the view receives null text.
        binding!!.contentTv.text = arguments?.getString("message")
        binding!!.cancelBtn.text = arguments?.getString("negative_text")
        binding!!.confirmBtn.text = arguments?.getString("positive_text")
        // This runs only after the message text has been set on contentTv.
        AppUtils.applyColorAndBoldHashtag(
            binding!!.contentTv,
            ContextCompat.getColor(requireContext(), R.color.color2D2D33)
        )

        // The extra is read once and shared by all four click handlers. It is 0 when it is absent.
        val extra = arguments?.getInt("extra") ?: 0

        // Both cancel buttons behave the same way, so the result does not depend on which layout
        // is showing. The dialog is dismissed before the listener is called.
        binding!!.cancelBtn.setOnClickListener {
            dismissAllowingStateLoss()
            listener?.onDisagree(this, extra)
        }
        binding!!.verticalCancelBtn.setOnClickListener {
            dismissAllowingStateLoss()
            listener?.onDisagree(this, extra)
        }
        binding!!.confirmBtn.setOnClickListener {
            dismissAllowingStateLoss()
            listener?.onAgree(this, extra)
        }
        binding!!.verticalConfirmBtn.setOnClickListener {
            dismissAllowingStateLoss()
            listener?.onAgree(this, extra)
        }

        // All four visibilities are set explicitly, so whatever the layout file sets by default
        // has no effect.
        val verticalButtons = arguments?.getBoolean("arg_is_vertical_button") ?: false
        if (verticalButtons) {
            binding!!.cancelBtn.visibility = View.GONE
            binding!!.confirmBtn.visibility = View.GONE
            binding!!.verticalCancelBtn.visibility = View.VISIBLE
            binding!!.verticalConfirmBtn.visibility = View.VISIBLE
        } else {
            binding!!.cancelBtn.visibility = View.VISIBLE
            binding!!.confirmBtn.visibility = View.VISIBLE
            binding!!.verticalCancelBtn.visibility = View.GONE
            binding!!.verticalConfirmBtn.visibility = View.GONE
        }
    }

    object ConfirmInflater : (LayoutInflater, ViewGroup?, Boolean) -> DialogConfirmBinding {
        override fun invoke(
            inflater: LayoutInflater,
            container: ViewGroup?,
            attachToRoot: Boolean
        ): DialogConfirmBinding {
            return DialogConfirmBinding.inflate(
                inflater,
                container,
                attachToRoot
            )
        }
    }

    /**
     * Set the fields, then call show. The message and button texts default to empty strings, the
     * buttons default to horizontal, and the message is bold and blur is on by default.
     */
    class Builder {
        var fragment: Fragment? = null
        var activity: AppCompatActivity? = null

        var extra: Int = 0
        var message: String = ""
        var positiveText: String = ""
        var negativeText: String = ""
        var verticalButtons: Boolean = false
        var messageBold: Boolean = true
        var blurBackground: Boolean = true

        /**
         * The arguments are attached before the dialog is shown so that initView can read them.
         * The host check runs only after the bundle is built, and it throws
         * IllegalArgumentException if neither host is set. The empty tag means the dialog cannot
         * be looked up by a distinctive tag.
         */
        fun show() {
            val dialog = ConfirmDialog()
            val bundle = Bundle()
            bundle.putInt("extra", extra)
            bundle.putString("title", null)
            bundle.putString("message", message)
            bundle.putString("positive_text", positiveText)
            bundle.putString("negative_text", negativeText)
            bundle.putBoolean("is_message_bold", messageBold)
            bundle.putBoolean("arg_is_vertical_button", verticalButtons)
            bundle.putBoolean("arg_blur_background", blurBackground)
            dialog.arguments = bundle
            if (activity == null && fragment == null) {
                throw IllegalArgumentException("Please set activity or fragment.")
            }
            // The activity takes precedence over the fragment when both are set.
            activity?.let {
                dialog.show(it.supportFragmentManager, "")
                // Returning here stops the fragment branch from showing the same dialog a second
                // time.
                return
            }
            fragment?.let {
                // Using the child fragment manager ties the dialog to this fragment's lifecycle
                // rather than the activity's.
                dialog.show(it.childFragmentManager, "")
            }
        }
    }
}
