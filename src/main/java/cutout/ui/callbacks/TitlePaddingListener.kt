package cutout.ui.callbacks

import android.view.View
import com.melvovan.drararix.module.cutout.ui.id.EditIDPhotoActivity

public class TitlePaddingListener(@JvmField val activity: EditIDPhotoActivity) :
    View.OnLayoutChangeListener {

    override fun onLayoutChange(
        v: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        // Removing itself first makes this one-shot. Otherwise the height change below would
        // trigger it again and add statusBarInset on every pass.
        v.removeOnLayoutChangeListener(this)
        with(activity) {
            val layoutParams = binding.titleLayout.layoutParams
            // Example: height 56, statusBarInset 24 gives 80 with top padding 24, leaving the content height
            // unchanged.
            layoutParams.height += statusBarInset
            binding.titleLayout.layoutParams = layoutParams
            binding.titleLayout.setPadding(
                binding.titleLayout.paddingLeft,
                statusBarInset,
                binding.titleLayout.paddingRight,
                binding.titleLayout.paddingBottom
            )
        }
    }
}
