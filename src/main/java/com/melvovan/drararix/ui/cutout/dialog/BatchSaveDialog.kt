/*
 * Shows a rounded white dialog that walks through the transforms list held by TransformManager,
 * one item at a time. Each item goes to cutoutView.setData, and the next step is posted to that
 * view, so the items are handled in list order. After the last item the dialog calls snack, sets
 * the shared list to null, logs a completion event and dismisses itself. An empty or null list
 * closes the dialog at once without touching the list.
 */
package com.melvovan.drararix.ui.cutout.dialog

import android.content.res.Resources
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.pelnemex.baselib.base.ui.BaseDialogFragment
import com.pelnemex.baselib.common.log.LogHelper
import com.pelnemex.baselib.common.log.LogUploadManager
import com.pelnemex.baselib.common.manager.TransformManager
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.melvovan.drararix.R
import com.melvovan.drararix.databinding.DialogBatchSaveBinding
import unnamed.BatchItem
import unnamed.snack

class BatchSaveDialog : BaseDialogFragment<DialogBatchSaveBinding>(DialogBatchSaveBinding::inflate) {

    override fun initViews(savedInstanceState: Bundle?) {
        // This is 14 dp in pixels plus half a pixel. At density 3.0 it gives 42.5.
        val radius = Resources.getSystem().displayMetrics.density * 14 + 0.5f

        val shapeBuilder = ShapeAppearanceModel().toBuilder()
        shapeBuilder.setAllCorners(CornerFamily.ROUNDED, radius)
        val appearanceModel = shapeBuilder.build()
        val mViewBackground = MaterialShapeDrawable(appearanceModel).apply {
            fillColor =
                ContextCompat.getColorStateList(requireContext(), R.color.white)
        }
        ViewCompat.setBackground(binding.root, mViewBackground)

        val list = TransformManager.getInstance().transforms
        // Returning here skips startSaveImages, so nothing is cleared and no event is logged.
        if (list.isNullOrEmpty()) {
            dismiss()
            return
        }

        startSaveImages(0, list)
    }

    // Renders each pending item in turn, then clears the queue once all are done.
    fun startSaveImages(index: Int, list: List<BatchItem>) {
        // This is the end case. With a one-item list, index 0 shows "1/1" and posts, and then
        // index 1 lands here.
        if (index == list.size) {
            context?.snack()
            // Clearing the shared list means a later initViews sees null and dismisses at once.
            TransformManager.getInstance().transforms = null
            LogHelper.getInstance()
            LogUploadManager.getInstance().logEvent("click_saveAll_saveSucess")
            // Each step runs from a posted message, so the fragment may already be detached by the
            // time this runs.
            if (isAdded) dismissAllowingStateLoss()
            return
        }

        // The label is one-based, so index 2 of 5 shows "3/5".
        binding.processText.text = "${index + 1}/${list.size}"
        val item = list[index]
        binding.cutoutView.setData(item, false, null)
        // The next step runs as a later message on the view's queue, not nested in this call. The
        // stack does not grow with the size of the list.
        binding.cutoutView.post {
            startSaveImages(index + 1, list)
        }
    }
}
