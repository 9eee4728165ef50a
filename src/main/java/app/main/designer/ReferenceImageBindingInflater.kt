/*
 * Inflates ItemBrabeToReferenceImageBinding with the arguments unchanged, and one shared INFLATER
 * instance is what ReferenceImageBinder passes to its base adapter as the row factory.
 */
package app.main.designer

import android.view.LayoutInflater
import android.view.ViewGroup
import com.melvovan.drararix.module.main.databinding.ItemBrabeToReferenceImageBinding

class ReferenceImageBindingInflater :
    (LayoutInflater, ViewGroup?, Boolean) -> ItemBrabeToReferenceImageBinding {
    override fun invoke(
        inflater: LayoutInflater, viewGroup: ViewGroup?, attachToParent: Boolean
    ): ItemBrabeToReferenceImageBinding {
        return ItemBrabeToReferenceImageBinding.inflate(inflater, viewGroup, attachToParent)
    }

    companion object {
        val INFLATER = ReferenceImageBindingInflater()
    }
}
