/*
 * Wraps the inflate call of the generated enhance-panel binding as a three-argument function
 * object, which PhotoEnhanceLayout passes to its base layout to build its binding.
 */
package app.cutout.enhance3

import android.view.LayoutInflater
import android.view.ViewGroup
import com.melvovan.drararix.module.cutout.databinding.CutoutLayoutPhotoEnhanceBinding

object EnhanceBindingInflater :
    Function3<LayoutInflater, ViewGroup?, Boolean, CutoutLayoutPhotoEnhanceBinding> {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): CutoutLayoutPhotoEnhanceBinding {
        return CutoutLayoutPhotoEnhanceBinding.inflate(inflater, parent, attachToParent)
    }
}
