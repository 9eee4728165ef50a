/*
 * A dialog fragment that shows terms with linked text and agree and disagree actions. initViews
 * sets the window animation and a white rounded background, adds links to the description text,
 * and passes this dialog to the two button listeners. onViewCreated then sets the window to a
 * fixed width with wrap-content height. Callers may assign the nullable clickListener.
 */
package com.melvovan.drararix.ui.splash.dialog

import android.content.res.Resources
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.pelnemex.baselib.base.ui.BaseDialogFragment
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.melvovan.drararix.R
import com.melvovan.drararix.databinding.DialogTermsBinding
import unnamed.DimensionUtils
import unnamed.TermsAgreeListener
import unnamed.TermsClickListener
import unnamed.TermsDisagreeListener
import unnamed.TextLinkHelper

class TermsDialog :
    BaseDialogFragment<DialogTermsBinding>(DialogTermsBinding::inflate) {

    @JvmField
    var clickListener: TermsClickListener? = null

    override fun initViews(savedInstanceState: Bundle?) {
        // The window or its attributes may be null. In that case the safe calls skip the animation
        // setting.
        val layoutParams = dialog?.window?.attributes
        layoutParams?.windowAnimations = R.style.Animation_Dialog

        val shapeAppearanceModel = ShapeAppearanceModel()
            .toBuilder()
            .setAllCorners(
                CornerFamily.ROUNDED,
                12f * Resources.getSystem().displayMetrics.density + 0.5f
            )
            .build()
        val drawable = MaterialShapeDrawable(shapeAppearanceModel).apply {
            fillColor = ContextCompat.getColorStateList(requireContext(), R.color.white)
        }
        ViewCompat.setBackground(binding.root, drawable)

        TextLinkHelper.applyLinks(
            requireActivity(),
            binding.descTv,
            getString(R.string.key_use_tips)
        )

        binding.agreeBtn.setOnClickListener(TermsAgreeListener(this))
        binding.disagreeTv.setOnClickListener(TermsDisagreeListener(this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // For example, on a 1080 px screen at density 3, each margin is 144.5 truncated to 144.
        // The width is then 1080 − 288 = 792.
        val layoutParams = dialog?.window?.attributes
        // Screen width minus a 48dp margin on each side
        layoutParams?.width = DimensionUtils.getScreenWidth() -
            (48f * Resources.getSystem().displayMetrics.density + 0.5f).toInt() * 2
        layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
    }

}
