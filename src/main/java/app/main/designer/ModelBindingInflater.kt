/*
 * Singleton inflater function that DesignerModelAdapter hands to BaseBindingAdapter to create each
 * row's ItemDesignerModelBinding. It passes parent and attachToParent through unchanged to the
 * generated inflate method.
 */
package app.main.designer

import android.view.LayoutInflater
import android.view.ViewGroup
import com.melvovan.drararix.module.main.databinding.ItemDesignerModelBinding

object ModelBindingInflater :
    (LayoutInflater, ViewGroup?, Boolean) -> ItemDesignerModelBinding {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ItemDesignerModelBinding {
        return ItemDesignerModelBinding.inflate(inflater, parent, attachToParent)
    }
}
