package editor

import android.view.LayoutInflater
import android.view.ViewGroup
import app.functional.TriFunction
import com.melvovan.drararix.module.cutout.databinding.CutoutBottomSheetIdphotoSizeBinding

object BindingInflater : TriFunction<LayoutInflater?, ViewGroup?, Boolean, CutoutBottomSheetIdphotoSizeBinding> {
    /**
     * The inflater must not be null. A null one throws NullPointerException at the !!.
     */
    override fun invoke(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        attachToParent: Boolean,
    ): CutoutBottomSheetIdphotoSizeBinding = CutoutBottomSheetIdphotoSizeBinding.inflate(
        inflater!!, container, attachToParent
    )
}
