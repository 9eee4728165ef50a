/*
 * Inflates the model row binding for ModelAdapter, which hands this object to BaseBindingAdapter
 * as its Function3 factory. The arguments go straight to the generated inflate.
 */
package app.cutout.tortetro

import android.view.LayoutInflater
import android.view.ViewGroup
import com.melvovan.drararix.module.cutout.databinding.CutoutItemTorteTroModelBinding
import kotlin.jvm.functions.Function3

internal object ModelBindingInflater :
    Function3<LayoutInflater, ViewGroup?, Boolean, CutoutItemTorteTroModelBinding> {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): CutoutItemTorteTroModelBinding =
        CutoutItemTorteTroModelBinding.inflate(inflater, parent, attachToParent)
}
