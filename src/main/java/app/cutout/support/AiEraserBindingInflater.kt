/*
 * Exposes CutoutEnhanceAiEraserLayoutBinding.inflate as a singleton Function3, so callers that
 * take an (inflater, parent, attachToRoot) function can build this binding, with all three
 * arguments passed straight through.
 */
package app.cutout.support

import android.view.LayoutInflater
import android.view.ViewGroup
import com.melvovan.drararix.module.cutout.databinding.CutoutEnhanceAiEraserLayoutBinding

object AiEraserBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, CutoutEnhanceAiEraserLayoutBinding> {
    override fun invoke(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        attachToRoot: Boolean,
    ): CutoutEnhanceAiEraserLayoutBinding {
        return CutoutEnhanceAiEraserLayoutBinding.inflate(layoutInflater, viewGroup, attachToRoot)
    }
}
