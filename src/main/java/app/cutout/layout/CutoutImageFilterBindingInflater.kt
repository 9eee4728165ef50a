package app.cutout.layout

import android.view.LayoutInflater
import android.view.ViewGroup
import com.melvovan.drararix.module.cutout.databinding.CutoutImageFilterBinding

object CutoutImageFilterBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, CutoutImageFilterBinding> {
    /**
     * Arguments pass straight to the binding's inflate: inflater, parent, attach-to-parent.
     */
    override fun invoke(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean): CutoutImageFilterBinding {
        return CutoutImageFilterBinding.inflate(p1, p2, p3)
    }
}
