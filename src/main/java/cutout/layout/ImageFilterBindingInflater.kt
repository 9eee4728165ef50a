package cutout.layout

import android.view.LayoutInflater
import android.view.ViewGroup
import com.melvovan.drararix.module.cutout.databinding.CutoutImageFilterBinding

/**
 * Binding factory handed to BaseCustomLayout. It forwards the inflater, parent and attach flag
 * unchanged.
 */
object ImageFilterBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> CutoutImageFilterBinding {
    override fun invoke(p0: LayoutInflater, p1: ViewGroup?, p2: Boolean): CutoutImageFilterBinding {
        return CutoutImageFilterBinding.inflate(p0, p1, p2)
    }
}
