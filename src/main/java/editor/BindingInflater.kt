/*
 * Adapts the generated size-sheet binding's inflate call to a three-argument function, so the
 * dialog's base class can build the binding from an inflater, an optional parent and an attach
 * flag.
 */
package editor

import android.view.LayoutInflater
import android.view.ViewGroup
import com.melvovan.drararix.module.cutout.databinding.CutoutBottomSheetIdphotoSizeBinding

object BindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, CutoutBottomSheetIdphotoSizeBinding> {
    override fun invoke(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean,
    ): CutoutBottomSheetIdphotoSizeBinding = CutoutBottomSheetIdphotoSizeBinding.inflate(
        inflater, container, attachToParent
    )
}
