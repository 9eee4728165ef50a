/*
 * A stateless function object that inflates the move-shadow view binding, passing the inflater,
 * the optional parent and the attach flag straight to the generated inflate method.
 */
package cutout.layout

import android.view.LayoutInflater
import android.view.ViewGroup
import com.melvovan.drararix.module.cutout.databinding.CutoutLayoutMoveShadowBinding

object MoveShadowBindingInflater :
    (LayoutInflater, ViewGroup?, Boolean) -> CutoutLayoutMoveShadowBinding {

    override fun invoke(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): CutoutLayoutMoveShadowBinding {
        return CutoutLayoutMoveShadowBinding.inflate(inflater, container, attachToParent)
    }
}
