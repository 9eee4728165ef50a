/*
 * Inflates the filter screen's view binding, passing parent and attach flag straight through;
 * CutoutImageFilterLayout gives this object to BaseCustomLayout as its inflater.
 */
package cutout.layout

import android.view.LayoutInflater
import android.view.ViewGroup
import com.melvovan.drararix.module.cutout.databinding.CutoutImageFilterBinding

object ImageFilterBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> CutoutImageFilterBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): CutoutImageFilterBinding {
        return CutoutImageFilterBinding.inflate(inflater, parent, attachToParent)
    }
}
