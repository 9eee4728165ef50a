/*
 * Builds the home screen's function menu once at construction and shows it in a RecyclerView with
 * a single view type. Which entries appear, and in what order, depends on whether the distribution
 * is mainland and on the build-in app type. Each row shows an icon, an optional tag badge and a
 * title, and a click hands the entry's type number to the PhotoWallFunction listener.
 */
package app.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.dialog2.PhotoWallFunction
import app.providers.setVisibleOnMainThread
import com.pelnemex.common.business.api.AppConfig
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.module.main.R as MainR
import com.melvovan.drararix.module.main.databinding.ItemMenuBinding

//菜单项
class MenuAdapter(context: Context, val listener: PhotoWallFunction) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Fixed after init: nothing in the adapter adds or removes entries, so later changes to
     * AppConfig are not reflected.
     */
    private val menuItems = ArrayList<MenuData>()

    /**
     * Resulting order by type: mainland gives 11, 12, 5, 17, 16, 13, 6, and other regions give 11,
     * 12, 15, 17, 16, 5, 13, 6. For the excluded build type, 12 and 17 drop out, leaving five or
     * six entries.
     */
    init {
        menuItems.add(
            MenuData(
                11,
                MainR.drawable.ic_image_process,
                -1,
                context.getString(com.melvovan.drararix.lib.base.R.string.key_image_process)
            )
        )

        // The match ignores case, and a null build type would count as no match, so the entry
        // would be added.
        if (!"chn-xiaomi".equals(AppConfig.meta().buildInAppType, true)) {
            menuItems.add(
                MenuData(
                    12,
                    MainR.drawable.ic_ai_product_background,
                    MainR.drawable.ic_hot,
                    context.getString(R.string.key_ai_product_background)
                )
            )
        }

        if (AppConfig.distribution().isMainland) {
            //id
            menuItems.add(
                MenuData(
                    5,
                    MainR.drawable.ic_id_photo,
                    -1,
                    context.getString(R.string.key_do_id_photo)
                )
            )
        }

        if (!AppConfig.distribution().isMainland) {
            //ai portrait
            menuItems.add(
                MenuData(
                    15,
                    MainR.drawable.ic_ai_portrait,
                    -1,
                    context.getString(R.string.key_ai_photos)
                )
            )
        }

        if (!"chn-xiaomi".equals(AppConfig.meta().buildInAppType, true)) {
            //portrait background
            menuItems.add(
                MenuData(
                    17,
                    MainR.drawable.ic_ai_portrait_background,
                    MainR.drawable.ic_new,
                    context.getString(R.string.key_ai_portrait_background)
                )
            )
        }


        //colorize
        menuItems.add(
            MenuData(
                16,
                com.melvovan.drararix.lib.base.R.drawable.ic_colorize,
                -1,
                context.getString(com.melvovan.drararix.lib.base.R.string.key_colorize)
            )
        )

        // The ID photo entry, type 5, is added here only outside mainland, and in the earlier
        // mainland branch otherwise. It appears exactly once but sits in a different place in each
        // region.
        if (!AppConfig.distribution().isMainland) {
            //id
            menuItems.add(
                MenuData(
                    5,
                    MainR.drawable.ic_id_photo,
                    -1,
                    context.getString(R.string.key_do_id_photo)
                )
            )
        }

        //水印
        menuItems.add(
            MenuData(
                13,
                MainR.drawable.ic_watermark,
                -1,
                context.getString(com.melvovan.drararix.lib.base.R.string.key_image_add_watermark)
            )
        )

        //改尺寸
        menuItems.add(
            MenuData(
                6,
                MainR.drawable.ic_menu_size,
                -1,
                context.getString(com.melvovan.drararix.lib.base.R.string.key_change_size)
            )
        )
    }

    override fun getItemCount(): Int {
        return menuItems.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only ever returns MenuViewHolder, so this cast holds.
        holder as MenuViewHolder
        val data = menuItems[position]
        val binding = holder.binding

        binding.iconIv.setImageResource(data.iconRes)
        // -1 marks an entry without a tag badge. The badge is hidden in that case and shown
        // otherwise, since a recycled row may carry the previous entry's state.
        if (data.tagRes == -1) {
            binding.tagIv.setVisibleOnMainThread(false)
        } else {
            binding.tagIv.setVisibleOnMainThread(true)
            binding.tagIv.setImageResource(data.tagRes)
        }
        binding.titleTv.text = data.title

        // The listener captures this position's entry and replaces any listener set by an earlier
        // bind of the same view.
        binding.contentLayout.setOnClickListener {
            listener.onFunctionClicked(data.type)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemMenuBinding.inflate(inflater, parent, false)
        return MenuViewHolder(binding)
    }

    inner class MenuViewHolder(val binding: ItemMenuBinding) :
        RecyclerView.ViewHolder(binding.root)
}
