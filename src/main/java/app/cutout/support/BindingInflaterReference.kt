/*
 * Wraps the generated binding's inflate call as a three-argument function object, so code
 * expecting a (LayoutInflater, ViewGroup?, Boolean) to binding function can inflate this eraser
 * layout.
 */
package app.cutout.support

import android.view.LayoutInflater
import android.view.ViewGroup

import com.melvovan.drararix.module.cutout.databinding.CutoutEnhanceAiEraserLayoutBinding

object BindingInflaterReference : Function3<LayoutInflater, ViewGroup?, Boolean, CutoutEnhanceAiEraserLayoutBinding> {
    override fun invoke(
        inflater: LayoutInflater, 
        parent: ViewGroup?, 
        attachToParent: Boolean
    ): CutoutEnhanceAiEraserLayoutBinding {
        return CutoutEnhanceAiEraserLayoutBinding.inflate(inflater, parent, attachToParent)
    }
}
