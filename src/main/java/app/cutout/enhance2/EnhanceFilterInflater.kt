/*
 * Singleton function object that inflates CutoutEnhanceFilterBinding, passing the inflater,
 * optional parent and attach flag straight through, so it fits wherever a three-argument inflate
 * function is expected.
 */
package app.cutout.enhance2

import android.view.LayoutInflater
import android.view.ViewGroup
import com.melvovan.drararix.module.cutout.databinding.CutoutEnhanceFilterBinding

object EnhanceFilterInflater :
    Function3<LayoutInflater, ViewGroup?, Boolean, CutoutEnhanceFilterBinding> {
    override operator fun invoke(
        p1: LayoutInflater,
        p2: ViewGroup?,
        p3: Boolean
    ): CutoutEnhanceFilterBinding {
        return CutoutEnhanceFilterBinding.inflate(p1, p2, p3)
    }
}
