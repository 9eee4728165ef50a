/*
 * Shows an update prompt built from a VersionInfo passed in the fragment arguments under the key
 * "versionInfo". initView reads that parcel, gives the root a rounded white background, fills the
 * title and the update-log list, and wires the close and update buttons to the optional listener.
 * onViewCreated separately sets the window width and lets the height wrap its content.
 */
package com.melvovan.drararix.module.main.ui.setting.dialog

import adapter.UpdateLogAdapter
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import callback.OnUpdateListener
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.lib.common.ext.setVisible
import com.melvovan.drararix.lib.common.ui.BaseBindingDialog
import com.melvovan.drararix.module.main.data.VersionInfo
import com.melvovan.drararix.module.main.databinding.DialogUpdateBinding

class UpdateDialog : BaseBindingDialog<DialogUpdateBinding>(DialogUpdateBinding::inflate) {
    private val descAdapter by lazy { UpdateLogAdapter() }

    var listener: OnUpdateListener? = null

    override fun initView(savedInstanceState: Bundle?) {
        val versionInfo = arguments?.getParcelable<VersionInfo>("versionInfo")
        // Without version info there is nothing to show, so the dialog closes itself and skips all
        // view setup.
        if (versionInfo == null) {
            dismiss()
            return
        }

        dialog?.window?.attributes?.apply {
            windowAnimations = com.melvovan.drararix.lib.base.R.style.Animation_BottomSheet
        }

        // 12dp rounded corners on every side
        val shapeAppearanceModel = ShapeAppearanceModel().toBuilder()
            .setAllCorners(CornerFamily.ROUNDED, Resources.getSystem().displayMetrics.density * 12 + 0.5f)
            .build()
        val shapeDrawable = MaterialShapeDrawable(shapeAppearanceModel).apply {
            fillColor = ContextCompat.getColorStateList(
                requireContext(),
                com.melvovan.drararix.lib.base.R.color.white,
            )
        }
        // Replaces the layout's own root background with the rounded shape, so the corners come
        // from this drawable.
        ViewCompat.setBackground(binding.root, shapeDrawable)

        // The key_new_version string is used as a format pattern with the version name as its only
        // argument.
        binding.tvTitle.text = String.format(
            getString(R.string.key_new_version),
            versionInfo.versionName,
        )
        binding.rvUpdateLog.adapter = descAdapter
        descAdapter.updateData(versionInfo.updateLogs)

        // A forced update hides the close button, so the dialog's own controls offer no way out.
        binding.closeIv.setVisible(!versionInfo.forceUpdate)
        // Dismisses before notifying, so onClose runs with the dialog already closing; with no
        // listener set, only the dismiss happens.
        binding.closeIv.setOnClickListener {
            dismiss()
            listener?.onClose()
        }

        // This button does not dismiss the dialog; what happens after an update is left to the
        // listener.
        binding.btnUpdate.setOnClickListener {
            listener?.onUpdate(versionInfo)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // screen width minus a 52dp margin on each side
        dialog?.window?.attributes?.apply {
            // The dp-to-px step multiplies by density and adds 0.5 before truncating, e.g. at
            // density 2.0 that is 104.5, so 104 px per side and 208 px subtracted in total.
            width = com.facebook.appevents.codeless.internal.b_2.r() -
                (Resources.getSystem().displayMetrics.density * 52 + 0.5f).toInt() * 2
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
    }

    companion object {
        const val ZERO = 0
    }
}
