package app.cutout.enhance3

import android.view.LayoutInflater
import android.view.ViewGroup
import com.melvovan.drararix.module.cutout.databinding.CutoutLayoutEnhanceBeautyBinding

/**
 * Binding factory handed to BaseCustomLayout; p2 is the parent and p3 is the attachToParent flag
 * of inflate.
 */
internal class EnhanceBeautyInflater : Function3<LayoutInflater, ViewGroup?, Boolean, CutoutLayoutEnhanceBeautyBinding> {

    override fun invoke(
        p1: LayoutInflater,
        p2: ViewGroup?,
        p3: Boolean
    ): CutoutLayoutEnhanceBeautyBinding {
        return CutoutLayoutEnhanceBeautyBinding.inflate(p1, p2, p3)
    }

    companion object {
        val inflater = EnhanceBeautyInflater()
    }
}
