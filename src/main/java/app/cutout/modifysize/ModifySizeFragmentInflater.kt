/*
 * Gives BaseFragment a function that inflates the size fragment's binding, passing inflater,
 * parent and attach flag straight to the generated inflate.
 */
package app.cutout.modifysize

import android.view.LayoutInflater
import android.view.ViewGroup
import com.melvovan.drararix.module.cutout.databinding.CutoutModifySizeFragmentBinding

object ModifySizeFragmentInflater :
    Function3<LayoutInflater, ViewGroup?, Boolean, CutoutModifySizeFragmentBinding> {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): CutoutModifySizeFragmentBinding {
        return CutoutModifySizeFragmentBinding.inflate(inflater, parent, attachToParent)
    }
}
