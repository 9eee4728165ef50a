/*
 * A function object that inflates the enhance-beauty binding, so that `BaseCustomLayout` can
 * receive it wherever it expects a binding inflater.
 */
package app.cutout.enhance2

import android.view.LayoutInflater
import android.view.ViewGroup
import com.melvovan.drararix.module.cutout.databinding.CutoutLayoutEnhanceBeautyBinding

object EnhanceBeautyInflater :
    (LayoutInflater, ViewGroup?, Boolean) -> CutoutLayoutEnhanceBeautyBinding {

    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): CutoutLayoutEnhanceBeautyBinding {
        // `attachToParent` is passed straight through, so the caller decides whether the inflated
        // root joins `parent`.
        return CutoutLayoutEnhanceBeautyBinding.inflate(inflater, parent, attachToParent)
    }

}
