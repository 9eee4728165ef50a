/*
 * Builds MenuFragment's binding: a three-argument function that inflates
 * CutoutIdphotoMenuFragmentBinding from the given inflater, optional parent and attach flag.
 */
package idphoto.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import com.melvovan.drararix.module.cutout.databinding.CutoutIdphotoMenuFragmentBinding

object MenuInflater : Function3<LayoutInflater, ViewGroup?, Boolean, CutoutIdphotoMenuFragmentBinding> {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): CutoutIdphotoMenuFragmentBinding {
        return CutoutIdphotoMenuFragmentBinding.inflate(inflater, parent, attachToParent)
    }
}
