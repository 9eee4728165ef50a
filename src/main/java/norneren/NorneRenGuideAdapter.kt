/*
 * List adapter that shows three fixed guide cards, each with a title, a description and two
 * photos. The list is built and submitted once in init from string resources, with drawables
 * chosen by whether the distribution is mainland. onBindingCreated styles each new card once,
 * setting a rounded background and photo heights from the lazily computed photoHeight. bindItem
 * only fills in the text and loads the images with Glide.
 */
package norneren

import android.content.Context
import android.content.res.Resources
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import app.core.ui.BindingListAdapter
import app.view.anim.ViewUtils
import com.pelnemex.common.business.api.AppConfig
import com.bumptech.glide.Glide
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.lib.base.databinding.ItemNorneRenGuideBinding
import kotlin.math.min

class NorneRenGuideAdapter(context: Context) :
    BindingListAdapter<NorneRenGuideItem, ItemNorneRenGuideBinding>(ItemNorneRenGuideBinding::inflate) {

    /**
     * Computed once from the system display metrics, not the context's, and shared by all cards.
     * Example: widthPixels 1080 and density 3 give (1080 - 180 - 48) / 2 = 426 as the cell width.
     * The candidates are then 284.0 and 319.5, so the height is 284. For any positive width the
     * 2/3 value is the smaller one.
     */
    private val photoHeight by lazy {
        val displayMetrics = Resources.getSystem().displayMetrics
        val cellWidth = (displayMetrics.widthPixels - (displayMetrics.density * 60 + 0.5F).toInt() - 48) / 2
        val suggestHeight = 2F / 3 * cellWidth.toFloat()
        val height = min(3F / 4 * cellWidth.toFloat(), suggestHeight)
        height.toInt()
    }

    init {
        submitList(
            kotlin.run {
                val list: MutableList<NorneRenGuideItem> = ArrayList()
                // Read once at construction, so later changes to the distribution do not update
                // the list.
                val isMainlandChina = AppConfig.distribution().isMainland()
                list.add(
                    NorneRenGuideItem(
                        context.getString(R.string.key_slight),
                        context.getString(R.string.key_slight_desc),
                        if (!isMainlandChina) R.drawable.ic_photo_repair_01 else R.drawable.ic_photo_repair_cn_01,
                        if (!isMainlandChina) R.drawable.ic_photo_repair_02 else R.drawable.ic_photo_repair_cn_02
                    )
                )
                list.add(
                    NorneRenGuideItem(
                        context.getString(R.string.key_medium),
                        context.getString(R.string.key_medium_desc),
                        if (!isMainlandChina) R.drawable.ic_photo_repair_03 else R.drawable.ic_photo_repair_cn_03,
                        if (!isMainlandChina) R.drawable.ic_photo_repair_04 else R.drawable.ic_photo_repair_cn_04
                    )
                )
                list.add(
                    NorneRenGuideItem(
                        context.getString(R.string.key_severe),
                        context.getString(R.string.key_severe_desc),
                        if (!isMainlandChina) R.drawable.ic_photo_repair_05 else R.drawable.ic_photo_repair_cn_05,
                        if (!isMainlandChina) R.drawable.ic_photo_repair_06 else R.drawable.ic_photo_repair_cn_06
                    )
                )
                list
            }
        )
    }

    override fun bindItem(
        binding: ItemNorneRenGuideBinding,
        item: NorneRenGuideItem,
        position: Int
    ) {
        binding.titleTv.text = item.title
        binding.descTv.text = item.desc
        // Glide is bound to each image view, so loads follow that view's lifecycle and a rebind
        // replaces the earlier request.
        Glide.with(binding.photo1).load(item.imageRes1).into(binding.photo1)
        Glide.with(binding.photo2).load(item.imageRes2).into(binding.photo2)
    }

    /**
     * Runs when a binding is created rather than on every bind, so the background and the photo
     * heights are set once per view.
     */
    override fun onBindingCreated(binding: ItemNorneRenGuideBinding) {
        ViewUtils.setRoundBackground(
            binding.root,
            Resources.getSystem().displayMetrics.density * 20 + 0.5F,
            0F,
            0F,
            ContextCompat.getColor(binding.root.context, R.color.color0C5555FF)
        )
        binding.photo1.updateLayoutParams {
            height = photoHeight
        }
        binding.photo2.updateLayoutParams {
            height = photoHeight
        }
    }
}
