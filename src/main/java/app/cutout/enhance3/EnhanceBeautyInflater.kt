/*
 * Inflates the enhance-beauty panel's view binding from a plain three-argument function object, so
 * the layout base class can run inflation without knowing the binding type.
 */
package app.cutout.enhance3

import android.view.LayoutInflater
import android.view.ViewGroup
import com.melvovan.drararix.module.cutout.databinding.CutoutLayoutEnhanceBeautyBinding

/**
 * Binding factory handed to BaseCustomLayout; parent and attachToParent are passed on to
 * inflate.
 */
internal class EnhanceBeautyInflater : Function3<LayoutInflater, ViewGroup?, Boolean, CutoutLayoutEnhanceBeautyBinding> {

    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): CutoutLayoutEnhanceBeautyBinding {
        return CutoutLayoutEnhanceBeautyBinding.inflate(inflater, parent, attachToParent)
    }

    companion object {
        /**
         * Shared single instance; the class has no fields, so one object can serve every layout
         * that inflates this binding.
         */
        val inflater = EnhanceBeautyInflater()
    }
}
