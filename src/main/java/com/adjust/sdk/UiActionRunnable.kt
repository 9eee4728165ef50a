/*
 * Performs one of three posted UI actions on target, chosen by kind. Target is cast to the type
 * that kind expects, so a mismatched pair throws ClassCastException. Kind 0 runs an
 * ActivityHandler task, kind 1 dismisses a bottom sheet, and any other kind shows the blur
 * background of a NewVipActivity.
 */
package com.adjust.sdk

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.melvovan.drararix.module.vip.databinding.VipNewActivityBinding
import com.melvovan.drararix.module.vip.ui.NewVipActivity
import eightbitlab.com.blurview.BlurView
import app.view.anim.ViewUtils

// kind selects which posted action this runnable performs on target.
class UiActionRunnable(
    val target: Any,
    val kind: Int
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                ActivityHandler.runTask(target as ActivityHandler)
            }
            1 -> {
                val sheet = target as BottomSheetDialogFragment
                // The sheet may already be gone by the time this posted runnable runs, so it is
                // dismissed only while it is still added.
                if (sheet.isAdded) {
                    sheet.dismissAllowingStateLoss()
                }
            }
            else -> {
                val activity = target as NewVipActivity
                val pageFlag = NewVipActivity.PAGE_FLAG
                // The activity can be destroyed before the posted action runs, and its views are
                // left alone in that case.
                if (!activity.isDestroyed) {
                    val bgBlurView: BlurView = (activity.getBinding() as VipNewActivityBinding).bgBlurView
                    ViewUtils.setVisible(bgBlurView, true)
                }
            }
        }
    }
}
