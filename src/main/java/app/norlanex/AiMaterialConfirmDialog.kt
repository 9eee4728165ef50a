/*
 * Shows a blurred, white, rounded confirmation dialog whose message includes a tappable link that
 * opens a web page. All of the setup happens in initView: the background, the window animation,
 * the link text, and the two vertical buttons. Cancel only closes the dialog. Confirm closes it
 * first and then passes the click to AgreeClickListener with this dialog, so the listener and
 * extraLazy must already be in place by then.
 */
package app.norlanex

import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import app.bitmap3.AppUtils
import app.core.FragmentNavigationUtils
import app.dialog3.BaseBindingDialogFragment
import app.shape.ShapeAppearance
import com.google.android.material.shape.MaterialShapeDrawable
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.lib.base.databinding.DialogAiMaterialConfirmBinding

class AiMaterialConfirmDialog :
    BaseBindingDialogFragment<DialogAiMaterialConfirmBinding>(inflate = AiMaterialConfirmInflater) {

    /**
     * Not saved with the fragment state: the host's attach listener sets it again on a dialog
     * recreated by the system; without one, confirm only dismisses.
     */
    var listener: AgreeDialogListener? = null

    // The "extra" argument (0 without one), handed back to the listener.
    val extraLazy = lazy { arguments?.getInt("extra", 0) ?: 0 }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // The blur is applied every time here, with no argument to turn it off.
        setupBlurBackground(binding!!.blurView)
        // If there is no dialog or window yet, the animation is skipped without error.
        dialog?.window?.attributes?.run {
            windowAnimations = R.style.ConfirmDialogAnimation
        }

        // The corner radius is 22 dp converted to pixels. At density 3.0 that is 22 × 3 + 0.5 =
        // 66.5 px on every corner.
        ViewCompat.setBackground(
            binding!!.contentLayout,
            MaterialShapeDrawable(
                ShapeAppearance()
                    .toBuilder()
                    .setAllCornerSizes(
                        Resources.getSystem().displayMetrics.density * 22 + 0.5f
                    ).build()
            ).apply {
                fillColor = ContextCompat.getColorStateList(requireContext(), R.color.white)
            }
        )

        // This is skipped when there is no context. Inside run, this is the Context, so navigation
        // has to name the dialog explicitly.
        context?.run {
            AppUtils.setClickableLinkText(
                context = this,
                appCompatTextView = binding!!.contentTv,
                text = getString(R.string.key_ai_generation_aigc_message),
                // Opens the AIGC terms page, with an empty title.
                onClick = {
                    FragmentNavigationUtils.navigateTo(
                        this@AiMaterialConfirmDialog, "/main/WebViewActivity", bundleOf(
                            Pair("key_web_title", ""),
                            Pair("key_web_url", "https://photoapp.example/aigc-agreementisapp1")
                        )
                    )
                },
                isBold = false
            )
        }

        binding!!.verticalCancelBtn.setOnClickListener {
            // dismissAllowingStateLoss avoids the IllegalStateException that dismiss would throw
            // once the host's state is saved.
            dismissAllowingStateLoss()
        }
        binding!!.verticalConfirmBtn.setOnClickListener {
            dismissAllowingStateLoss()
            // Stores the agreement and calls onAgree with the extra.
            AgreeClickListener(this).onClick(it)
        }
    }

    /**
     * A single stateless object is handed to the base constructor, so each dialog instance shares
     * it.
     */
    object AiMaterialConfirmInflater : (LayoutInflater, ViewGroup?, Boolean) -> DialogAiMaterialConfirmBinding {
        override fun invoke(
            inflater: LayoutInflater,
            container: ViewGroup?,
            attachToRoot: Boolean,
        ): DialogAiMaterialConfirmBinding {
            return DialogAiMaterialConfirmBinding.inflate(
                inflater,
                container,
                attachToRoot
            )
        }
    }
}
