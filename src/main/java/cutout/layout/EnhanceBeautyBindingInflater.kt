/*
 * A stateless function object that inflates the enhance-beauty view binding, passing the inflater,
 * the optional parent and the attach flag straight to the generated inflate method.
 */
package cutout.layout

import android.view.LayoutInflater
import android.view.ViewGroup
import com.melvovan.drararix.module.cutout.databinding.CutoutLayoutEnhanceBeautyBinding

object EnhanceBeautyBindingInflater :
    (LayoutInflater, ViewGroup?, Boolean) -> CutoutLayoutEnhanceBeautyBinding {

    override fun invoke(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): CutoutLayoutEnhanceBeautyBinding {
        return CutoutLayoutEnhanceBeautyBinding.inflate(inflater, container, attachToParent)
    }
}
