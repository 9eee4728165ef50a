/*
 * Applies two IDPhotoSizeActivity values once, after the first layout. The title bar grows by the
 * activity's type value and uses it as top padding, and the content layout uses index as bottom
 * padding.
 */
package cutout.ui.callbacks

import android.view.View
import com.melvovan.drararix.module.cutout.ui.id.IDPhotoSizeActivity

public class TitleContentPaddingListener(@JvmField val activity: IDPhotoSizeActivity) :
    View.OnLayoutChangeListener {

    override fun onLayoutChange(
        v: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        // The listener removes itself first, so the height change below does not trigger it again
        // and add type on every pass.
        v.removeOnLayoutChangeListener(this)
        with(activity) {
            val layoutParams = binding.titleLayout.layoutParams
            layoutParams.height += type
            binding.titleLayout.layoutParams = layoutParams
            binding.titleLayout.setPadding(
                binding.titleLayout.paddingLeft,
                type,
                binding.titleLayout.paddingRight,
                binding.titleLayout.paddingBottom
            )

            binding.contentLayout.setPadding(
                binding.contentLayout.paddingLeft,
                binding.contentLayout.paddingTop,
                binding.contentLayout.paddingRight,
                index
            )
        }
    }
}
