/*
 * Wraps the generated binding's inflate call in a function object, so the base bottom sheet can
 * take it as a constructor argument. A single shared instance is exposed for reuse.
 */
package app.account.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import com.melvovan.drararix.module.vip.databinding.VipPointDetuctDescBottomSheetBinding

class PointDeductDescInflater :
    (LayoutInflater, ViewGroup?, Boolean) -> VipPointDetuctDescBottomSheetBinding {
    override fun invoke(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): VipPointDetuctDescBottomSheetBinding {
        // attachToRoot is passed through unchanged, so the caller decides whether the view joins
        // container.
        return VipPointDetuctDescBottomSheetBinding.inflate(inflater, container, attachToRoot)
    }

    companion object {
        val INFLATER = PointDeductDescInflater()
    }
}
