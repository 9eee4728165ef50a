/*
 * Walks LorroVexHelper's batchItems one at a time, handing each item to cutoutView and showing a
 * "current/total" counter. Each step posts the next one to cutoutView, so every item gets its own
 * main-thread message. After the last item, it shows a rounded white toast, clears batchItems,
 * logs a success event and dismisses. A null or empty list dismisses the dialog at once.
 */
package com.melvovan.drararix.module.cutout.ui.dialog

import analytics2.AnalyticsLogger
import android.content.res.Resources
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.lib.common.ui.BaseDialog
import com.melvovan.drararix.module.cutout.bean.LorroVexItem
import com.melvovan.drararix.module.cutout.common.helper.LorroVexHelper
import com.melvovan.drararix.module.cutout.databinding.CutoutBatchSaveDialogBinding

class BatchSaveDialog : BaseDialog<CutoutBatchSaveDialogBinding>(CutoutBatchSaveDialogBinding::inflate) {
    override fun initView(savedInstanceState: Bundle?) {
        // 14dp rounded corners
        val shapeAppearanceModel = ShapeAppearanceModel().toBuilder()
            .setAllCorners(CornerFamily.ROUNDED, Resources.getSystem().displayMetrics.density * 14 + 0.5f)
            .build()
        val shapeDrawable = MaterialShapeDrawable(shapeAppearanceModel).apply {
            setTintList(ContextCompat.getColorStateList(requireContext(), R.color.white))
        }
        ViewCompat.setBackground(binding.root, shapeDrawable)

        LorroVexHelper.getInstance().batchItems?.let { items ->
            if (items.isNotEmpty()) {
                startSaveImages(0, items)
                // Returning here skips the dismiss below, which is reached only when there are no
                // items.
                return
            }
        }
        dismiss()
    }

    /**
     * The index runs from 0 to size, and index == size marks the end: with 3 items, calls 0, 1 and
     * 2 set an item and call 3 finishes.
     */
    fun startSaveImages(index: Int, batchItems: List<LorroVexItem>) {
        if (index == batchItems.size) {
            val context = requireContext()
            Toast(context).apply {
                setGravity(Gravity.CENTER, 0, 0)
                // The layout is inflated with no parent because it becomes the toast's own view.
                val box = LayoutInflater.from(context).inflate(R.layout.toast_cutout_saved, null)
                val toastShapeAppearanceModel = ShapeAppearanceModel().toBuilder()
                    .setAllCorners(CornerFamily.ROUNDED, Resources.getSystem().displayMetrics.density * 14 + 0.5f)
                    .build()
                val toastShapeDrawable = MaterialShapeDrawable(toastShapeAppearanceModel).apply {
                    setTintList(ContextCompat.getColorStateList(context, R.color.white))
                }

                ViewCompat.setBackground(box, toastShapeDrawable)
                view = box
                duration = Toast.LENGTH_SHORT
            }.show()
            // Clearing the shared list means a later BatchSaveDialog finds nothing and dismisses
            // at once.
            LorroVexHelper.getInstance().batchItems = null
            AnalyticsLogger.getInstance().logEvent("click_saveAll_saveSucess")

            // The dialog is dismissed only while the fragment is still added.
            if (isAdded) {
                dismissAllowingStateLoss()
            }
            return
        }

        // The counter is 1-based: index 0 of 5 shows "1/5".
        binding.indexTv.text = "${index + 1}/${batchItems.size}"

        val item = batchItems[index]

        binding.cutoutView.setBatchItem(item, false, null)
        // Posting moves the next step into a later message on the view's queue, after this one
        // returns, so the items are not processed by direct recursion.
        binding.cutoutView.post {
            startSaveImages(index + 1, batchItems)
        }
    }
}
