/*
 * Inflates ItemBrabeToGuideBinding with the arguments unchanged, and one shared INFLATER instance
 * is what GuideBinder hands to its base adapter as the row factory.
 */
package app.main.designer

import android.view.LayoutInflater
import android.view.ViewGroup
import com.melvovan.drararix.module.main.databinding.ItemBrabeToGuideBinding

class GuideBindingInflater :
    (LayoutInflater, ViewGroup?, Boolean) -> ItemBrabeToGuideBinding {
    override fun invoke(
        inflater: LayoutInflater, viewGroup: ViewGroup?, attachToParent: Boolean
    ): ItemBrabeToGuideBinding {
        return ItemBrabeToGuideBinding.inflate(inflater, viewGroup, attachToParent)
    }

    companion object {
        val INFLATER = GuideBindingInflater()
    }
}
