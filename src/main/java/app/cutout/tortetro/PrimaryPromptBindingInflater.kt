/*
 * Turns the generated prompt-row binding's inflate into a Function3 of inflater, optional parent
 * and attach flag. This is the factory shape that BaseBindingAdapter subclasses such as
 * ModelAdapter pass in.
 */
package app.cutout.tortetro

import android.view.LayoutInflater
import android.view.ViewGroup
import com.melvovan.drararix.module.cutout.databinding.CutoutItemTorteTroPrimaryPromptBinding
import kotlin.jvm.functions.Function3

internal object PrimaryPromptBindingInflater :
    Function3<LayoutInflater, ViewGroup?, Boolean, CutoutItemTorteTroPrimaryPromptBinding> {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): CutoutItemTorteTroPrimaryPromptBinding =
        CutoutItemTorteTroPrimaryPromptBinding.inflate(inflater, parent, attachToParent)
}
