/*
 * Builds ColorFragment's binding: a three-argument function that inflates
 * CutoutIdphotoColorFragmentBinding from the given inflater, optional parent and attach flag.
 */
package idphoto.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import com.melvovan.drararix.module.cutout.databinding.CutoutIdphotoColorFragmentBinding

object ColorInflater : Function3<LayoutInflater, ViewGroup?, Boolean, CutoutIdphotoColorFragmentBinding> {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): CutoutIdphotoColorFragmentBinding {
        return CutoutIdphotoColorFragmentBinding.inflate(inflater, parent, attachToParent)
    }
}
