/*
 * Wraps the generated inflate method of the model item binding as a three-argument function
 * object, so it can be passed wherever such a binding factory is expected.
 */
package app.cutout.oblavel

import android.view.LayoutInflater
import android.view.ViewGroup
import com.melvovan.drararix.module.cutout.databinding.CutoutItemTorteTroModelBinding

object ModelBindingInflater :
    Function3<LayoutInflater, ViewGroup?, Boolean, CutoutItemTorteTroModelBinding> {
    override fun invoke(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): CutoutItemTorteTroModelBinding {
        return CutoutItemTorteTroModelBinding.inflate(inflater, container, attachToRoot)
    }
}
