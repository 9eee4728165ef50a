package app.cutout

import android.view.LayoutInflater
import android.view.ViewGroup
import com.melvovan.drararix.module.cutout.databinding.CutoutItemCommonFilterBinding

/**
 * Inflate function handed to BaseBindingAdapter so it can create filter item bindings.
 */
object CommonFilterInflater :
    (LayoutInflater, ViewGroup?, Boolean) -> CutoutItemCommonFilterBinding {

    override fun invoke(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean): CutoutItemCommonFilterBinding {
        return CutoutItemCommonFilterBinding.inflate(p1, p2, p3)
    }
}
