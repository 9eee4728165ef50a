package app.cutout.tortetro

import android.view.LayoutInflater
import android.view.ViewGroup
import com.melvovan.drararix.module.cutout.databinding.CutoutItemTorteTroPrimaryPromptBinding
import functions.TriFunction

/**
 * Adapts the generated primary prompt binding's inflate to TriFunction, so a BaseBindingAdapter
 * can inflate its items.
 */
internal object PrimaryPromptBindingInflater :
    TriFunction<LayoutInflater, ViewGroup?, Boolean, CutoutItemTorteTroPrimaryPromptBinding> {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): CutoutItemTorteTroPrimaryPromptBinding =
        CutoutItemTorteTroPrimaryPromptBinding.inflate(inflater, parent, attachToParent)
}
