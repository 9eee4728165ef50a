/*
 * Adapts CutoutImageFilterBinding.inflate to a three-argument function, so it can be passed to
 * BaseCustomLayout as the binding inflater.
 */
package app.cutout.layout

import android.view.LayoutInflater
import android.view.ViewGroup
import com.melvovan.drararix.module.cutout.databinding.CutoutImageFilterBinding

object CutoutImageFilterBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, CutoutImageFilterBinding> {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): CutoutImageFilterBinding {
        return CutoutImageFilterBinding.inflate(inflater, parent, attachToParent)
    }
}
