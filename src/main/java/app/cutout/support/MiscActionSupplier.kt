/*
 * Runs one of four unrelated branches chosen by kind, casting source to the type that branch
 * needs, so a mismatch throws ClassCastException. Kinds 0 and 1 return new objects; kind 2 and the
 * rest act on their source for side effects and return Unit.
 */
package app.cutout.support

import android.graphics.Bitmap
import com.melvovan.drararix.module.cutout.ui.enhance.PhotoEnhancePreviewActivity
import com.melvovan.drararix.module.cutout.view.ManualCutoutView
import com.melvovan.drararix.module.main.ui.main.ui.NewTemplateListActivity
import account.login.BindPhoneFragment

class MiscActionSupplier(private val source: Any?, private val kind: Int) : () -> Any? {

    override fun invoke() = when (kind) {
        0 -> {
            val source = source as ManualCutoutView
            // For example, previewSize 1000 with factor 2 gives a 500x500 bitmap; toInt drops any
            // fraction.
            val scaledSize = source.previewSize / source.previewScaleFactor
            Bitmap.createBitmap(scaledSize.toInt(), scaledSize.toInt(), Bitmap.Config.ARGB_8888)
        }
        1 -> NewTemplateListActivity.CenterSmoothScroller(source as NewTemplateListActivity)
        2 -> {
            val source = source as PhotoEnhancePreviewActivity
            // Clearing the field releases the activity's reference to its toast helper.
            source.toastHelper = null
            Unit
        }
        else -> {
            val source = source as BindPhoneFragment
            val ivCheckBox = source.viewBinding.ivCheckBox
            // The checkbox is set selected before submitBind, so that state is in place when the
            // bind is submitted.
            ivCheckBox.isSelected = true
            source.submitBind()
            Unit
        }
    }
}
