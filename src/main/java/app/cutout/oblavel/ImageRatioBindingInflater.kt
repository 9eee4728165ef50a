/*
 * Wraps the generated inflate method of the image-ratio item binding as a three-argument function
 * object, so RatioAdapter can pass it to BindingListAdapter as its view factory.
 */
package app.cutout.oblavel

import android.view.LayoutInflater
import android.view.ViewGroup
import com.melvovan.drararix.module.cutout.databinding.CutoutItemTorteTroImageRatioBinding

object ImageRatioBindingInflater :
    Function3<LayoutInflater, ViewGroup?, Boolean, CutoutItemTorteTroImageRatioBinding> {
    override fun invoke(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): CutoutItemTorteTroImageRatioBinding {
        return CutoutItemTorteTroImageRatioBinding.inflate(inflater, container, attachToRoot)
    }
}
