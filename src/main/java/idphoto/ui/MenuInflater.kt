package idphoto.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import com.melvovan.drararix.module.cutout.databinding.CutoutIdphotoMenuFragmentBinding

object MenuInflater : Function3<LayoutInflater, ViewGroup?, Boolean, CutoutIdphotoMenuFragmentBinding> {
    /**
     * Inflates the menu binding for BaseFragment. The arguments pass straight to inflate.
     */
    override fun invoke(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean): CutoutIdphotoMenuFragmentBinding {
        return CutoutIdphotoMenuFragmentBinding.inflate(p1, p2, p3)
    }
}
