/*
 * Singleton function object that inflates the move-shadow binding, passing the inflater, optional
 * parent and attach flag through unchanged; the base layout receives it as its binding factory.
 */
package app.cutout.layout

import android.view.LayoutInflater
import android.view.ViewGroup
import com.melvovan.drararix.module.cutout.databinding.CutoutLayoutMoveShadowBinding

object MoveShadowBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> CutoutLayoutMoveShadowBinding {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): CutoutLayoutMoveShadowBinding {
        return CutoutLayoutMoveShadowBinding.inflate(
            inflater,
            parent,
            attachToParent
        )
    }
}
