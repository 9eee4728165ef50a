/*
 * Wraps CutoutItemManualCutoutMenuBinding.inflate as a function value. The companion keeps one
 * shared instance, which ManualCutoutMenuAdapter passes to BaseBindingAdapter to inflate its menu
 * cells.
 */
package app.cutout

import android.view.LayoutInflater
import android.view.ViewGroup
import com.melvovan.drararix.module.cutout.databinding.CutoutItemManualCutoutMenuBinding

class ManualCutoutMenuInflater :
    (LayoutInflater, ViewGroup?, Boolean) -> CutoutItemManualCutoutMenuBinding {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): CutoutItemManualCutoutMenuBinding {
        return CutoutItemManualCutoutMenuBinding.inflate(inflater, parent, attachToParent)
    }

    companion object {
        val inflater = ManualCutoutMenuInflater()
    }
}
