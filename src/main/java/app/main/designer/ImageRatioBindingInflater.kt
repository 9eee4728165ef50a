/*
 * Inflates ItemDesignerImageRatioBinding with the given inflater, parent and attach flag, and
 * exposes one shared INFLATER instance wherever that three-argument binding factory type is
 * expected.
 */
package app.main.designer

import android.view.LayoutInflater
import android.view.ViewGroup
import com.melvovan.drararix.module.main.databinding.ItemDesignerImageRatioBinding

class ImageRatioBindingInflater :
    (LayoutInflater, ViewGroup?, Boolean) -> ItemDesignerImageRatioBinding {
    override fun invoke(
        inflater: LayoutInflater, viewGroup: ViewGroup?, attachToParent: Boolean
    ): ItemDesignerImageRatioBinding {
        return ItemDesignerImageRatioBinding.inflate(inflater, viewGroup, attachToParent)
    }

    companion object {
        val INFLATER = ImageRatioBindingInflater()
    }
}
