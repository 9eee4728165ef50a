/*
 * Adapts CutoutEnhanceFilterBinding.inflate to a three-argument function type. It can then be
 * passed wherever a function of inflater, parent and attach flag is expected.
 */
package app.cutout.enhance3

import android.view.LayoutInflater
import android.view.ViewGroup
import com.melvovan.drararix.module.cutout.databinding.CutoutEnhanceFilterBinding

object FilterBindingInflateFunction :
    Function3<LayoutInflater, ViewGroup?, Boolean, CutoutEnhanceFilterBinding> {
    override fun invoke(
        inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean
    ): CutoutEnhanceFilterBinding {
        return CutoutEnhanceFilterBinding.inflate(inflater, parent, attachToParent)
    }
}
