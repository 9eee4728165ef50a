/*
 * Modal dialog offering a VIP upgrade, drawn as a white card with rounded corners that does not
 * close on outside touches. The close button tells the UnlockVipListener and then dismisses the
 * dialog itself. The upgrade button passes the dialog to onUpgrade and leaves dismissal to the
 * listener. Key events go to an UnlockVipKeyListener that holds this dialog.
 */
package com.melvovan.drararix.module.cutout.ui.dialog

import android.content.res.Resources
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.melvovan.drararix.lib.base.R as BaseR
import com.melvovan.drararix.lib.common.ui.BaseDialogFragment
import com.melvovan.drararix.module.cutout.R
import com.melvovan.drararix.module.cutout.databinding.CutoutUnlockVipDialogBinding

class UnlockVipDialog : BaseDialogFragment<CutoutUnlockVipDialogBinding>(CutoutUnlockVipDialogBinding::inflate),
    View.OnClickListener {

    var listener: UnlockVipListener? = null

    override fun initDialog(savedInstanceState: Bundle?) {
        binding.setClickListener(this)

        // Rounded corners of 12dp on all sides
        val shapeAppearanceModel = ShapeAppearanceModel().toBuilder()
            .setAllCorners(0, Resources.getSystem().displayMetrics.density * 12 + 0.5f)
            .build()
        binding.contentLayout.background =
            MaterialShapeDrawable(shapeAppearanceModel)
                .apply {
                    fillColor = ContextCompat.getColorStateList(requireContext(), BaseR.color.white)
                }
        binding.root.post {
            dialog?.setCanceledOnTouchOutside(false)
        }
        // The key listener gets this fragment so that key handling can reach the dialog and its
        // listener.
        dialog?.setOnKeyListener(UnlockVipKeyListener(this))
    }

    override fun onClick(view: View?) {
        when(view?.id) {
            R.id.closeIv -> {
                listener?.onClose()
                dismiss()
            }

            R.id.updateBtn -> {
                listener?.onUpgrade(this)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val params = dialog?.window?.attributes
        params?.apply {
            // The width is the value from r() minus a 48dp margin on each side. At density 3 each
            // margin is 144px, so 288px is subtracted in total.
            width =
                com.facebook.appevents.codeless.internal.b_2.r() -
                    (Resources.getSystem().displayMetrics.density * 48 + 0.5f).toInt() * 2
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
    }

    companion object {
        const val DEFAULT_INT = 0
    }
}
