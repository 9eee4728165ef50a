package idphoto.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import com.melvovan.drararix.module.cutout.databinding.CutoutIdphotoBeautyFragmentBinding

/**
 * Inflates the beauty binding for BaseFragment. The arguments pass straight to inflate(inflater,
 * parent, attachToParent).
 */
object BeautyInflater : Function3<LayoutInflater, ViewGroup?, Boolean, CutoutIdphotoBeautyFragmentBinding> {
    override fun invoke(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean): CutoutIdphotoBeautyFragmentBinding {
        return CutoutIdphotoBeautyFragmentBinding.inflate(p1, p2, p3)
    }
}
