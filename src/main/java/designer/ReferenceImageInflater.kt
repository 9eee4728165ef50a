/*
 * Serves as ReferenceImageAdapter's row factory. The Boolean parameter is the attach-to-parent
 * flag of the generated binding's `inflate` method.
 */
package designer

import android.view.LayoutInflater
import android.view.ViewGroup
import com.melvovan.drararix.module.main.databinding.ItemBrabeToReferenceImageBinding

/**
 * Passed to BindingListAdapter; the arguments go straight to
 * ItemBrabeToReferenceImageBinding.inflate.
 */
object ReferenceImageInflater : (LayoutInflater, ViewGroup?, Boolean) -> ItemBrabeToReferenceImageBinding {
    override fun invoke(p0: LayoutInflater, p1: ViewGroup?, p2: Boolean) =
        ItemBrabeToReferenceImageBinding.inflate(p0, p1, p2)
}
