/*
 * Binds CutoutTemplate entries into a two-column grid of card cells with an optional VIP badge, an
 * optional title and a category-dependent border. Column width is fixed at construction. Each bind
 * sizes the card from the template's ratio, sets row-dependent margins, loads the image through
 * Glide and attaches a TemplateDeleteListener that holds this adapter and the item.
 */
package app.home.adapter

import android.content.res.Resources
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.file.ScreenUtils
import app.core.ui.BindingListAdapter
import app.ui.actions2.ActionDispatcher
import app.view.anim.ViewUtils
import com.bumptech.glide.Glide
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.module.main.databinding.ItemTemplateListBinding
import com.melvovan.drararix.module.main.export.data.CutoutTemplate
import m3.TransformHelper
import v3.ImageOptions

/**
 * vipEnabled is read at bind time, so changing it affects only cells bound afterwards.
 */
class TemplateListItemBinder(
    var vipEnabled: Boolean,
    val clickListener: ActionDispatcher
) : BindingListAdapter(TemplateListBindingInflater.INFLATER) {

    val itemWidth: Int

    val imageOptions = ImageOptions()

    init {
        // dp to px, rounded
        val spacing = (Resources.getSystem().displayMetrics.density * 16 + 0.5f).toInt()
        // Uses the same column width as SubCreativeItemBinder: screen width minus three 16dp gaps,
        // halved.
        val width = (ScreenUtils.screenWidth - spacing * 3) / 2
        this.itemWidth = width
    }

    override fun bindItem(binding: ViewDataBinding, data: Any, position: Int) {
        val itemBinding = binding as ItemTemplateListBinding
        val item = data as CutoutTemplate

        val layoutParams = itemBinding.cardView.layoutParams
        layoutParams.width = itemWidth
        layoutParams.height = (itemWidth / item.widthHeightRatio()).toInt()
        itemBinding.cardView.layoutParams = layoutParams

        // Only positions 0 and 1, the first row of two columns, get the 10dp top margin.
        val isFirstRow = position / 2 == 0
        val margin = if (isFirstRow) (Resources.getSystem().displayMetrics.density * 10 + 0.5f).toInt() else 0

        val marginLayoutParams = itemBinding.root.layoutParams as ViewGroup.MarginLayoutParams
        marginLayoutParams.marginStart = (Resources.getSystem().displayMetrics.density * 8 + 0.5f).toInt()
        marginLayoutParams.marginEnd = (Resources.getSystem().displayMetrics.density * 8 + 0.5f).toInt()
        marginLayoutParams.topMargin = margin
        marginLayoutParams.bottomMargin = (Resources.getSystem().displayMetrics.density * 16 + 0.5f).toInt()
        marginLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        marginLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        itemBinding.root.layoutParams = marginLayoutParams

        // The badge needs both a vipTag of 1 on the item and vipEnabled on this adapter.
        ViewUtils.setVisible(
            itemBinding.vipIcon,
            item.vipTag == 1 && vipEnabled
        )

        Glide.with(itemBinding.image)
            .load(item.materialUrl)
            .placeholder(R.drawable.shape_default_image_16)
            .error(R.drawable.shape_default_image_16)
            .transform(TransformHelper.transform(imageOptions))
            .into(itemBinding.image)

        itemBinding.titleTv.text = item.templateName

        val hasTitle = item.titleShow == 1 && !item.templateName.isNullOrEmpty()
        ViewUtils.setVisible(itemBinding.titleTv, hasTitle)

        // Categories 1 and 2 get a 1dp stroke, which is 3px at density 3. Other categories are set
        // to 0 explicitly so that a recycled card drops an earlier border.
        val strokeWidth = if (item.categoryId == 1 || item.categoryId == 2) (Resources.getSystem().displayMetrics.density * 1 + 0.5f).toInt() else 0
        itemBinding.cardView.strokeWidth = strokeWidth
        itemBinding.cardView.setOnClickListener(TemplateDeleteListener(this, item))
    }
}
