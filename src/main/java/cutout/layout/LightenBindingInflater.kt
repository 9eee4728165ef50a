/*
 * Inflates the lighten screen's view binding, passing inflater, parent and attach flag straight to
 * the generated inflate method, for use as a layout's inflater function.
 */
package cutout.layout

import android.view.LayoutInflater
import android.view.ViewGroup
import com.melvovan.drararix.module.cutout.databinding.CutoutLayoutImageLightonBinding

object LightenBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> CutoutLayoutImageLightonBinding {
    override fun invoke(p0: LayoutInflater, p1: ViewGroup?, p2: Boolean): CutoutLayoutImageLightonBinding {
        return CutoutLayoutImageLightonBinding.inflate(p0, p1, p2)
    }
}
