package designer

import android.view.LayoutInflater
import android.view.ViewGroup
import com.melvovan.drararix.module.main.databinding.ItemBrabeToGuideBinding

/**
 * Passed to BindingListAdapter; the arguments go straight to ItemBrabeToGuideBinding.inflate.
 */
object GuideInflater : (LayoutInflater, ViewGroup?, Boolean) -> ItemBrabeToGuideBinding {
    override fun invoke(p0: LayoutInflater, p1: ViewGroup?, p2: Boolean) =
        ItemBrabeToGuideBinding.inflate(p0, p1, p2)
}
