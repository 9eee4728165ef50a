/*
 * Binds CutoutTemplate entries into a two-column grid of rounded image cells with optional titles.
 * Column width is computed once at construction. Each bind sizes the image from the template's
 * ratio, sets row-dependent margins, loads the image through Glide and attaches a
 * TemplateShareListener that holds this adapter and the item.
 */
package app.home.adapter

import android.content.res.Resources
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.file.ScreenUtils
import app.core.ui.BindingListAdapter
import app.ui.actions2.TemplateResultHandler
import app.view.anim.ViewUtils
import com.bumptech.glide.Glide
import com.google.android.material.shape.ShapeAppearanceModel
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.module.main.databinding.ItemSubCreativeBinding
import com.melvovan.drararix.module.main.export.data.CutoutTemplate
import m3.TransformHelper
import v3.ImageOptions

class SubCreativeItemBinder(
    val callback: TemplateResultHandler
) : BindingListAdapter(SubCreativeBindingInflater2.INFLATER) {

    val imageOptions = ImageOptions()
    val itemWidth: Int
    val shapeModel: ShapeAppearanceModel

    init {
        // dp to px, rounded
        val spacing = (Resources.getSystem().displayMetrics.density * 16 + 0.5f).toInt()
        // Subtracts three 16dp gaps and halves the rest. At density 3 on a 1080px screen, spacing
        // is 48 and each column gets (1080 - 144) / 2 = 468px.
        val width = (ScreenUtils.screenWidth - spacing * 3) / 2
        this.itemWidth = width
        // A single shape with 16dp corners, given in pixels, is built here and assigned to every
        // bound image.
        this.shapeModel = ShapeAppearanceModel.Builder().setAllCornerSizes(
            Resources.getSystem().displayMetrics.density * 16 + 0.5f
        ).build()
    }

    override fun bindItem(binding: ViewDataBinding, data: Any, position: Int) {
        val itemBinding = binding as ItemSubCreativeBinding
        val item = data as CutoutTemplate
        ViewUtils.setCornerRadius(itemBinding.image, Resources.getSystem().displayMetrics.density * 16 + 0.5f)

        val layoutParams = itemBinding.image.layoutParams
        layoutParams.width = itemWidth
        // Height follows the ratio and is truncated: 468px wide with a ratio of 0.75 gives 624px.
        layoutParams.height = (itemWidth / item.widthHeightRatio()).toInt()
        itemBinding.image.layoutParams = layoutParams

        // With two columns, positions 0 and 1 make up the first row, so only they get the 10dp top
        // margin; every other cell has its top margin reset to zero.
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

        itemBinding.image.shapeAppearanceModel = shapeModel

        Glide.with(itemBinding.image)
            .load(item.materialUrl)
            .placeholder(R.drawable.shape_default_view)
            .error(R.drawable.shape_default_view)
            .transform(TransformHelper.transform(imageOptions))
            .into(itemBinding.image)

        itemBinding.titleTv.text = item.templateName
        // The title text is always assigned, but it is shown only when titleShow is 1 and the name
        // is non-empty.
        val visibility = item.titleShow == 1 && !item.templateName.isNullOrEmpty()
        ViewUtils.setVisible(itemBinding.titleTv, visibility)
        itemBinding.image.setOnClickListener(TemplateShareListener(this, item))
    }

}
