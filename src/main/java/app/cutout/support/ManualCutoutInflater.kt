/*
 * Stateless function object that inflates the manual cutout layout binding, passing the parent and
 * the attach flag straight to the binding's inflate method.
 */
package app.cutout.support

import android.view.LayoutInflater
import android.view.ViewGroup
import com.melvovan.drararix.module.cutout.databinding.CutoutLayoutNewManualCutoutBinding

internal object ManualCutoutInflater : (LayoutInflater, ViewGroup?, Boolean) -> CutoutLayoutNewManualCutoutBinding {
    override fun invoke(inflater: LayoutInflater, group: ViewGroup?, attach: Boolean) =
        CutoutLayoutNewManualCutoutBinding.inflate(inflater, group, attach)
}
