/*
 * A function object that inflates the change-enhance-model binding, in the same shape as the other
 * binding inflaters that layouts take as constructor arguments.
 */
package app.cutout.enhance2

import android.view.LayoutInflater
import android.view.ViewGroup
import com.melvovan.drararix.module.cutout.databinding.CutoutLayoutNewChangeEnhanceModelBinding

object NewModelInflater :
    (LayoutInflater, ViewGroup?, Boolean) -> CutoutLayoutNewChangeEnhanceModelBinding {

    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): CutoutLayoutNewChangeEnhanceModelBinding {
        // `parent` may be null, and `attachToParent` is forwarded unchanged.
        return CutoutLayoutNewChangeEnhanceModelBinding.inflate(inflater, parent, attachToParent)
    }
}
