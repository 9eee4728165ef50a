/*
 * Shows a dialog announcing a new version, built from the "versionInfo" argument. initViews fills
 * in the version name, the update log list and the close icon, and passes update-button presses to
 * updateListener. onViewCreated sizes the window to the screen width minus fixed side margins.
 */
package com.melvovan.drararix.ui.setting.dialog

import android.content.res.Resources
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.pelnemex.baselib.base.ui.BaseDialogFragment
import com.pelnemex.baselib.data.VersionInfo
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.melvovan.drararix.R
import com.melvovan.drararix.databinding.DialogUpdateBinding
import com.melvovan.drararix.ui.setting.adapter.VersionDescAdapter
import unnamed.DimensionUtils
import unnamed.UpdateListener

class UpdateDialog : BaseDialogFragment<DialogUpdateBinding>(DialogUpdateBinding::inflate) {

    private val descAdapter: VersionDescAdapter by lazy { VersionDescAdapter() }
    var updateListener: UpdateListener? = null

    override fun initViews(savedInstanceState: Bundle?) {
        // If the argument is absent, the dialog dismisses itself and returns before any views or
        // click listeners are set up.
        val data = arguments?.getParcelable("versionInfo") as VersionInfo?
        if (data == null) {
            dismiss()
            return
        }

        dialog?.window?.attributes?.windowAnimations = R.style.Animation_BottomSheet

        val shapeAppearanceModel = ShapeAppearanceModel()
            .toBuilder()
            .setAllCorners(
                CornerFamily.ROUNDED,
                12 * Resources.getSystem().displayMetrics.density + 0.5f
            )
            .build()
        val materialShapeDrawable = MaterialShapeDrawable(shapeAppearanceModel).apply {
            fillColor =
                ContextCompat.getColorStateList(requireContext(), R.color.white)
        }
        ViewCompat.setBackground(binding.root, materialShapeDrawable)
        // The version name fills the placeholder in the key_new_version string resource.
        binding.versionText.text = String.format(getString(R.string.key_new_version), data.versionName)
        binding.recyclerView.adapter = descAdapter
        descAdapter.setData(data.updateLogs)
        // The close icon's visibility follows !forceUpdate, so a forced update offers no way to
        // dismiss the dialog from it.
        DimensionUtils.setVisible(binding.closeIv, !data.forceUpdate)
        binding.closeIv.setOnClickListener {
            dismiss()
        }
        binding.updateButton.setOnClickListener {
            // Pressing the button does not dismiss the dialog; only the listener reacts, and
            // nothing happens when no listener is set.
            updateListener?.onUpdate(data)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.apply {
            // On a 1080px-wide screen at density 2.0, each margin is (104 + 0.5) truncated to 104,
            // so the width is 1080 - 208 = 872px.
            attributes?.apply {
                // Screen width minus a 52dp margin on each side
                width = DimensionUtils.getScreenWidth() - (52 * Resources.getSystem().displayMetrics.density + 0.5f).toInt() * 2
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }
    }


}
