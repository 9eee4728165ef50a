/*
 * Wraps the generated CutoutEnhanceImageAdjustBinding.inflate as a three-argument function value.
 * The binding can then be passed wherever an (inflater, parent, attach) factory is expected.
 */
package app.cutout.enhance3

import android.view.LayoutInflater
import android.view.ViewGroup
import com.melvovan.drararix.module.cutout.databinding.CutoutEnhanceImageAdjustBinding

object AdjustBindingInflater :
    Function3<LayoutInflater, ViewGroup?, Boolean, CutoutEnhanceImageAdjustBinding> {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): CutoutEnhanceImageAdjustBinding {
        return CutoutEnhanceImageAdjustBinding.inflate(inflater, parent, attachToParent)
    }
}
