/*
 * A function object that builds CutoutLayoutImageLightonBinding from the given inflater, parent
 * and attach flag. It is passed as bindingInflater so the base layout can create this binding.
 */
package app.cutout.layout

import android.view.LayoutInflater
import android.view.ViewGroup
import com.melvovan.drararix.module.cutout.databinding.CutoutLayoutImageLightonBinding

object LightenBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> CutoutLayoutImageLightonBinding {

    override fun invoke(inflater: LayoutInflater, root: ViewGroup?, attachToRoot: Boolean): CutoutLayoutImageLightonBinding {
        return CutoutLayoutImageLightonBinding.inflate(inflater, root, attachToRoot)
    }
}
