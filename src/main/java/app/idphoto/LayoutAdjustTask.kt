/*
 * Each run adds to heights rather than setting them, so running kind 0 or the last kind twice
 * grows the views twice. Kind 1 skips a ReportTask that ErrorGuard blocks and reports any
 * throwable to ErrorGuard instead of letting it escape.
 */
package app.idphoto

import androidx.appcompat.widget.AppCompatTextView
import app.cutout.ui.WatermarkSettingFragment
import com.melvovan.drararix.module.cutout.ui.id.EditIDPhotoActivity
import report.ReportTask
import guard.ErrorGuard

/**
 * Deferred layout adjustments, selected by a kind tag: the action bar and menu sheet
 * of the ID photo editor, a guarded report task, and the watermark setting labels.
 */
class LayoutAdjustTask(private val target: Any, private val kind: Int) : Runnable {
  override fun run() {
    when (kind) {
      0 -> {
        val a = target as EditIDPhotoActivity
        val action = a.binding.actionLayout
        val actionParams = action.layoutParams
        // heightDiff is added to the height and reused as bottom padding, keeping content above
        // the added space; e.g. a height of 120 with a heightDiff of 48 becomes 168 with 48 bottom
        // padding.
        actionParams.height += a.heightDiff
        a.binding.actionLayout.layoutParams = actionParams
        a.binding.actionLayout.setPadding(a.binding.actionLayout.paddingLeft, a.binding.actionLayout.paddingTop, a.binding.actionLayout.paddingRight, a.heightDiff)

        // actionLayout.height is the size from the last layout pass, so it does not yet include
        // the heightDiff just added.
        a.binding.menuSheetLayout.layoutParams.height = a.binding.actionLayout.height
        a.binding.menuSheetLayout.setPadding(a.binding.menuSheetLayout.paddingLeft, a.binding.menuSheetLayout.paddingTop, a.binding.menuSheetLayout.paddingRight, a.heightDiff)
      }
      1 -> {
        val task = target as ReportTask
        if (!ErrorGuard.isBlocked(ReportTask::class.java)) {
          try {
            task.run()
          } catch (e: Throwable) {
            ErrorGuard.report(e, ReportTask::class.java)
          }
        }
      }
      else -> {
        val a = target as WatermarkSettingFragment
        // Returns before touching the binding once the fragment's view is destroyed.
        if (a.viewDestroyed) {
          return
        }
        val textViews = arrayOf<AppCompatTextView>(
          a.binding!!.watermarkSizeTv,
          a.binding!!.watermarkSpacingTv,
          a.binding!!.watermarkRotateTv,
          a.binding!!.watermarkInterleavingTv
        )
        // all labels are measured with the first label's paint so they share one width
        val paint = textViews[0].paint
        // The widest of the four label texts, truncated to whole pixels, becomes the shared width.
        val maxWidth = textViews.map { paint.measureText(it.text.toString()).toInt() }.maxOrNull() ?: 0
        textViews.forEach {
          val params = it.layoutParams
          params.width = maxWidth
          it.layoutParams = params
        }

        val blankParams = a.binding!!.bottomBlank.layoutParams
        // menuRes is added to the spacer's current height, not assigned.
        blankParams.height += a.menuRes
        a.binding!!.bottomBlank.layoutParams = blankParams
      }
    }
  }
}
