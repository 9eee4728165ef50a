package app.cutout

import android.view.LayoutInflater
import android.view.ViewGroup
import com.melvovan.drararix.module.cutout.databinding.CutoutItemManualCutoutMenuBinding

/**
 * Inflation function handed to BaseBindingAdapter to create each menu item binding.
 */
class ManualCutoutMenuInflater :
    (LayoutInflater, ViewGroup?, Boolean) -> CutoutItemManualCutoutMenuBinding {
    override fun invoke(
        t1: LayoutInflater,
        t2: ViewGroup?,
        t3: Boolean
    ): CutoutItemManualCutoutMenuBinding {
        return CutoutItemManualCutoutMenuBinding.inflate(t1, t2, t3)
    }

    companion object {
        /**
         * One shared instance serves every adapter, which works because the inflater holds no
         * state.
         */
        val inflater = ManualCutoutMenuInflater()
    }
}
