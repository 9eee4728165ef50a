/*
 * Adapts the generated ratio-chip binding's inflate into the Function3 factory that RatioAdapter
 * passes to BaseBindingAdapter. The arguments are forwarded unchanged.
 */
package app.cutout.tortetro

import android.view.LayoutInflater
import android.view.ViewGroup
import com.melvovan.drararix.module.cutout.databinding.CutoutItemTorteTroImageRatioBinding
import kotlin.jvm.functions.Function3

internal object RatioBindingInflater :
    Function3<LayoutInflater, ViewGroup?, Boolean, CutoutItemTorteTroImageRatioBinding> {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): CutoutItemTorteTroImageRatioBinding =
        CutoutItemTorteTroImageRatioBinding.inflate(inflater, parent, attachToParent)
}
