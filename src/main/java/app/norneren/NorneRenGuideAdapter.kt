/*
 * Shows a fixed list of three repair guide cards, slight, medium and severe, each with a title, a
 * description and two photos. The list is built and submitted once in the constructor. initView
 * styles each card and sizes both photos to a shared height, and bindItem fills in the text and
 * loads the images with Glide.
 */
package app.norneren

import android.content.Context
import android.content.res.Resources
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import app.base.adapter.BaseBindingAdapter
import app.providers.setCornerBackground
import com.pelnemex.common.business.api.AppConfig
import com.bumptech.glide.Glide
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.lib.base.databinding.ItemNorneRenGuideBinding
import kotlin.reflect.KClass

class NorneRenGuideAdapter(context: Context) : BaseBindingAdapter<NorneRenGuideItem, ItemNorneRenGuideBinding>(ItemNorneRenGuideBinding::inflate) {
    /**
     * Photo height is three quarters of the screen width minus 128dp, read once from system
     * metrics. For example, a width of 1080px at density 3 gives (1080 − 384) × 3 / 4 = 522px.
     */
    private val photoHeight by lazy {
        val metrics = Resources.getSystem().displayMetrics
        (3 * (metrics.widthPixels - (metrics.density * 128 + 0.5f).toInt())) / 4
    }

    init {
        val guideList = mutableListOf<NorneRenGuideItem>()
        // Mainland distribution switches to the _cn drawable variants. Titles and descriptions
        // come from the same strings either way.
        val isMainland = AppConfig.distribution().isMainland
        val slightTitle = context.getString(R.string.key_slight)
        val slightDesc = context.getString(R.string.key_slight_desc)

        val slightPhoto1 = if (!isMainland) R.drawable.ic_photo_repair_01 else R.drawable.ic_photo_repair_cn_01
        val slightPhoto2 = if (!isMainland) R.drawable.ic_photo_repair_02 else R.drawable.ic_photo_repair_cn_02
        guideList.add(NorneRenGuideItem(slightTitle, slightDesc, slightPhoto1, slightPhoto2))

        val mediumTitle = context.getString(R.string.key_medium)
        val mediumDesc = context.getString(R.string.key_medium_desc)

        val mediumPhoto1 = if (!isMainland) R.drawable.ic_photo_repair_03 else R.drawable.ic_photo_repair_cn_03
        val mediumPhoto2 = if (!isMainland) R.drawable.ic_photo_repair_04 else R.drawable.ic_photo_repair_cn_04
        guideList.add(NorneRenGuideItem(mediumTitle, mediumDesc, mediumPhoto1, mediumPhoto2))

        val severeTitle = context.getString(R.string.key_severe)
        val severeDesc = context.getString(R.string.key_severe_desc)
        val severePhoto1 = if (!isMainland) R.drawable.ic_photo_repair_05 else R.drawable.ic_photo_repair_cn_05
        val severePhoto2 = if (!isMainland) R.drawable.ic_photo_repair_06 else R.drawable.ic_photo_repair_cn_06
        guideList.add(NorneRenGuideItem(severeTitle, severeDesc, severePhoto1, severePhoto2))
        // This is the only place in the class that supplies items, so the order here is the
        // display order.
        submitList(guideList)
    }


    override fun bindItem(view: ItemNorneRenGuideBinding, item: NorneRenGuideItem, position: Int) {
        view.titleTv.text = item.title
        view.descTv.text = item.desc
        // Glide loads the drawable resource ids into each view. Reusing the same target view
        // replaces its earlier request when a row is rebound.
        Glide.with(view.photo1).load(item.imageRes1).into(view.photo1)
        Glide.with(view.photo2).load(item.imageRes2).into(view.photo2)
    }

    override fun initView(view: ItemNorneRenGuideBinding) {
        val root = view.root
        // 20dp converted to pixels
        val radiusPx = Resources.getSystem().displayMetrics.density * 20 + 0.5f
        // radiusType is fixed to Float, so the when returns radiusPx unchanged. At density 3 that
        // is 20 × 3 + 0.5 = 60.5px.
        val radiusType: KClass<out Number> = Float::class
        val radius: Number = when (radiusType) {
            Int::class -> radiusPx.toInt()
            Float::class -> radiusPx
            else -> throw IllegalStateException("Type not support.")
        }
        // Gives the card root a rounded background using the computed radius and the color0C5555FF
        // color from the view's context.
        root.setCornerBackground(
            radius.toFloat(),
            0f,
            0f,
            ContextCompat.getColor(view.root.context, R.color.color0C5555FF),
        )
        // Both photos get the same computed height, so the two images in a card are always the
        // same height.
        view.photo1.updateLayoutParams {
            height = photoHeight
        }
        view.photo2.updateLayoutParams {
            height = photoHeight
        }
    }
}
