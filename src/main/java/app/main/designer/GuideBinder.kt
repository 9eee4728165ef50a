/*
 * Binds GuideItem values into guide rows through BaseBindingAdapter, which inflates them with the
 * shared GuideBindingInflater instance. bind casts its arguments, applies a gradient background
 * from the item's colors, and fills the icon, title and description. unbind puts the icon back to
 * a fixed size for later reuse.
 */
package app.main.designer

import adapter.BaseBindingAdapter
import android.content.res.Resources
import android.graphics.drawable.GradientDrawable
import androidx.databinding.ViewDataBinding
import app.providers.setGradientRippleBackground
import app.callbacks3.ResultHandler
import com.melvovan.drararix.module.main.databinding.ItemBrabeToGuideBinding
import model.GuideItem

class GuideBinder(val listener: ResultHandler) :
    BaseBindingAdapter(GuideBindingInflater.INFLATER) {

    // Image height in pixels, keeping a 160:234 ratio to the 120dp width
    val guideWidth =
        ((Resources.getSystem().displayMetrics.density * 120 + 0.5f).toInt() * 160 / 234)

    override fun bind(binding: ViewDataBinding, item: Any, position: Int) {
        binding as ItemBrabeToGuideBinding
        item as GuideItem

        // The size is 16dp plus 0.5 kept as a Float, e.g. 48.5 at density 3.
        binding.root.setGradientRippleBackground(
            Resources.getSystem().displayMetrics.density * 16 + 0.5f,
            container = GradientDrawable.Orientation.TL_BR,
            colors = item.gradientColors,
        )

        binding.resourceIv.setImageResource(item.iconRes)
        binding.titleTv.setText(item.title)
        binding.descTv.setText(item.description)

        binding.root.setOnClickListener(ModelItemClickListener(this, item))
    }

    override fun unbind(binding: ViewDataBinding) {
        binding as ItemBrabeToGuideBinding
        binding.resourceIv.layoutParams = binding.resourceIv.layoutParams.apply {
            width = (Resources.getSystem().displayMetrics.density * 120 + 0.5f).toInt()
            // At density 3 the width is 360 px and the height is 360*160/234 = 246 after integer
            // division.
            height = guideWidth
        }
    }
}
