/*
 * Binds each MenuItem into a CutoutMenuItemBinding row. The row gets its edge margins, icon, title
 * and an optional tag badge, and clicks on the row are passed to the listener. Badge visibility
 * depends on the item's own flags and on the adapter-wide vipVisible.
 */
package adapter2

import android.content.res.Resources
import android.view.ViewGroup
import base.BaseBindingAdapter
import com.melvovan.drararix.module.cutout.databinding.CutoutMenuItemBinding
import app.providers.setVisibleOnMainThread
import app.cutout4.MenuItem

/**
 * vipVisible is read only inside bind, so a change shows on rows only after they are bound again.
 */
class MenuItemBinder(
    var vipVisible: Boolean,
    val listener: (MenuItem) -> Unit
) :
    BaseBindingAdapter<MenuItem, CutoutMenuItemBinding>(CutoutMenuItemBinding::inflate) {

    override fun bind(binding: CutoutMenuItemBinding, data: MenuItem, position: Int) {
        val layoutParams = binding.root.layoutParams as ViewGroup.MarginLayoutParams
        // The first item gets a 16dp start inset and every other item gets 8dp. The dp value
        // becomes pixels rounded half up, so at density 3 it is 16 * 3 + 0.5 = 48.5, which becomes
        // 48.
        layoutParams.marginStart = if (position == 0) {
            (Resources.getSystem().displayMetrics.density * 16 + 0.5F).toInt()
        } else {
            (Resources.getSystem().displayMetrics.density * 8 + 0.5F).toInt()
        }
        // The last item gets a 16dp end inset, so a one-item list gets 16dp on both sides.
        layoutParams.marginEnd = if (position == items.size - 1) {
            (Resources.getSystem().displayMetrics.density * 16 + 0.5F).toInt()
        } else {
            (Resources.getSystem().displayMetrics.density * 8 + 0.5F).toInt()
        }
        binding.root.layoutParams = layoutParams

        binding.menuView.setImageResource(data.icon)
        // A tagIcon of -1 means no badge. ignoreVip forces the badge visible whatever vipVisible
        // is.
        if (data.tagIcon != -1) {
            binding.vipIcon.setImageResource(data.tagIcon)
            if (data.ignoreVip) {
                binding.vipIcon.setVisibleOnMainThread(true)
            } else {
                binding.vipIcon.setVisibleOnMainThread(vipVisible)
            }
        } else {
            binding.vipIcon.setVisibleOnMainThread(false)
        }
        binding.menuNameTv.text = data.title
        // The lambda captures this bind's data, so a recycled row reports the item it currently
        // shows.
        binding.root.setOnClickListener {
            listener(data)
        }
    }
}
