/*
 * Implements the three-argument inflate function type as a singleton, so the common filter item
 * binding can be passed wherever such a binding factory is expected.
 */
package app.cutout

import android.view.LayoutInflater
import android.view.ViewGroup
import com.melvovan.drararix.module.cutout.databinding.CutoutItemCommonFilterBinding

object CommonFilterInflater :
    (LayoutInflater, ViewGroup?, Boolean) -> CutoutItemCommonFilterBinding {

    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): CutoutItemCommonFilterBinding {
        return CutoutItemCommonFilterBinding.inflate(inflater, parent, attachToParent)
    }
}
