/*
 * Inflates the change-enhance-model view binding as a three-argument function, passing the parent
 * and attach flag straight through.
 */
package app.cutout.enhance3

import android.view.LayoutInflater
import android.view.ViewGroup
import com.melvovan.drararix.module.cutout.databinding.CutoutLayoutNewChangeEnhanceModelBinding

internal class NewModelInflater : Function3<LayoutInflater, ViewGroup?, Boolean, CutoutLayoutNewChangeEnhanceModelBinding> {

    override fun invoke(
        p1: LayoutInflater,
        p2: ViewGroup?,
        p3: Boolean
    ): CutoutLayoutNewChangeEnhanceModelBinding {
        return CutoutLayoutNewChangeEnhanceModelBinding.inflate(p1, p2, p3)
    }

    companion object {
        /**
         * Has no state, so this one shared instance is enough.
         */
        val inflater = NewModelInflater()
    }
}
