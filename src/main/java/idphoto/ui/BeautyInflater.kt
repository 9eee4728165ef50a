/*
 * Builds BeautyFragment's binding: a three-argument function that inflates
 * CutoutIdphotoBeautyFragmentBinding from the given inflater, optional parent and attach flag.
 */
package idphoto.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import com.melvovan.drararix.module.cutout.databinding.CutoutIdphotoBeautyFragmentBinding

object BeautyInflater : Function3<LayoutInflater, ViewGroup?, Boolean, CutoutIdphotoBeautyFragmentBinding> {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): CutoutIdphotoBeautyFragmentBinding {
        return CutoutIdphotoBeautyFragmentBinding.inflate(inflater, parent, attachToParent)
    }
}
