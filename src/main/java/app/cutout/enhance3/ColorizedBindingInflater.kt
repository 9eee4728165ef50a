/*
 * Wraps the inflate call of the generated colorized-panel binding as a three-argument function
 * object, so PhotoColorizedLayout can pass it to its base layout as the way to build its binding.
 */
package app.cutout.enhance3

import android.view.LayoutInflater
import android.view.ViewGroup
import com.melvovan.drararix.module.cutout.databinding.CutoutLayoutPhotoColorizedBinding

object ColorizedBindingInflater :
    Function3<LayoutInflater, ViewGroup?, Boolean, CutoutLayoutPhotoColorizedBinding> {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): CutoutLayoutPhotoColorizedBinding {
        return CutoutLayoutPhotoColorizedBinding.inflate(inflater, parent, attachToParent)
    }
}
