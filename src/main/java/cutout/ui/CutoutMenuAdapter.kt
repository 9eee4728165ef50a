/*
 * Builds the entries for one of three menus, chosen by menuType 0, 1 or 2, and shows them as rows
 * of a RecyclerView. The constructor fills items and works out itemSpacing once from the screen
 * width, and onBindViewHolder turns that into left margins, with 8dp at both ends of the row. The
 * set...Visible methods add or drop single entries by their menuType and notify the exact
 * position, so the list and the view stay in step. Each row's tap is handed to an
 * ActionClickListener built from this adapter and the row's item.
 */
package cutout.ui

import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.norlanex.AttributionCallback
import app.file.ScreenUtils
import app.cutout4.MenuItem
import app.view.anim.ViewUtils
import com.melvovan.drararix.module.cutout.R
import com.melvovan.drararix.lib.base.R as LibBaseR
import com.melvovan.drararix.module.cutout.databinding.CutoutMenuItemBinding

/**
 * Any menuType other than 0, 1 or 2 leaves the menu empty with zero spacing. vipEnabled is read
 * only in onBindViewHolder, so changing it shows no effect until the rows are rebound through a
 * notify call.
 */
class CutoutMenuAdapter(
    private val context: Context,
    private val menuType: Int = 0,
    var vipEnabled: Boolean = false,
    val onItemClick: (item: MenuItem) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Display order; indexes here are the adapter positions passed to the notifyItem calls, so any
     * change to this list has to be followed by a matching notify.
     */
    private val items = ArrayList<MenuItem>()
    /**
     * Pixel gap used as the left margin of every row except the first; it is computed once in init
     * and never recomputed.
     */
    private val itemSpacing: Int

    init {
        when (menuType) {
            // Thirteen entries; those given a tagIcon show it according to vipEnabled, except the
            // ignoreVip entry, whose tag is always shown.
            0 -> {
                items.apply {
                    add(
                        MenuItem(
                            menuType = 0,
                            icon = R.drawable.cutout_img_replace,
                            title = context.getString(LibBaseR.string.key_replace_picture),
                        )
                    )
                    add(
                        MenuItem(
                            menuType = 1,
                            icon = R.drawable.cutout_ic_refine,
                            title = context.getString(LibBaseR.string.key_refine),
                        )
                    )
                    add(
                        MenuItem(
                            menuType = 24,
                            icon = R.drawable.cutout_ic_ai_edit,
                            title = context.getString(LibBaseR.string.key_chat_edit),
                            tagIcon = R.drawable.ic_hot,
                            ignoreVip = true
                        )
                    )
                    add(
                        MenuItem(
                            menuType = 2,
                            icon = R.drawable.cutout_ic_cutout,
                            title = context.getString(LibBaseR.string.key_cutout),
                            tagIcon = R.drawable.ic_vip_small,
                        )
                    )
                    add(
                        MenuItem(
                            menuType = 21,
                            icon = R.drawable.cutout_ic_lighten,
                            title = context.getString(LibBaseR.string.key_lighten),
                            tagIcon = R.drawable.ic_vip_small,
                        )
                    )
                    add(
                        MenuItem(
                            menuType = 22,
                            icon = LibBaseR.drawable.ic_cutout_enhance,
                            title = context.getString(LibBaseR.string.key_enhance),
                            tagIcon = R.drawable.ic_vip_small,
                        )
                    )
                    add(
                        MenuItem(
                            menuType = 3,
                            icon = R.drawable.cutout_img_crop,
                            title = context.getString(LibBaseR.string.key_crop),
                        )
                    )
                    add(
                        MenuItem(
                            menuType = 6,
                            icon = R.drawable.cutout_ic_shadow,
                            title = context.getString(LibBaseR.string.key_shadow),
                        )
                    )
                    add(
                        MenuItem(
                            menuType = 5,
                            icon = LibBaseR.drawable.ic_adjust,
                            title = context.getString(LibBaseR.string.key_adjust),
                        )
                    )
                    add(
                        MenuItem(
                            menuType = 23,
                            icon = LibBaseR.drawable.ic_text_outline,
                            title = context.getString(LibBaseR.string.key_text_outline),
                        )
                    )
                    add(
                        MenuItem(
                            menuType = 4,
                            icon = R.drawable.cutout_ic_rotate,
                            title = context.getString(LibBaseR.string.key_rotate),
                        )
                    )
                    add(
                        MenuItem(
                            menuType = 7,
                            icon = R.drawable.cutout_ic_ai_eraser,
                            title = context.getString(LibBaseR.string.key_retouch),
                            tagIcon = R.drawable.ic_vip_small,
                        )
                    )
                    // 人像美容
                    add(
                        MenuItem(
                            menuType = 8,
                            icon = R.drawable.cutout_ic_beauty,
                            title = context.getString(LibBaseR.string.key_beauty),
                            tagIcon = R.drawable.ic_vip_small,
                        )
                    )
                }

                // 计算每个Item的间距
                val screenWidth = ScreenUtils.getScreenWidth()
                // For example, 187 px at density 2.75, since dpValue gives 68 × 2.75 + 0.5 =
                // 187.5, truncated.
                val itemWidth = 68.dpValue<Int>()
                val itemOffset = AttributionCallback.remainingCount(itemWidth, 4, screenWidth)
                //多余半个图片宽度的和
                val remainingCount = itemOffset - (17 + 17).dpValue<Int>()
                // 34dp and 8dp are subtracted, each rounded on its own, and the rest is split over
                // 4 gaps by integer division; a remainingCount result of 400 px at density 2.75
                // gives (400 − 94 − 22) / 4 = 71 px. A result under about 42dp makes the spacing
                // negative.
                itemSpacing = (remainingCount - 8.dpValue<Int>()) / 4
            }

            // Five entries; this menu divides over 5 gaps and subtracts only 8dp twice, with no
            // 34dp deduction.
            1 -> {
                items.apply {
                    add(
                        MenuItem(
                            menuType = 11,
                            icon = LibBaseR.drawable.ic_change_background,
                            title = context.getString(LibBaseR.string.key_background),
                        )
                    )
                    add(
                        MenuItem(
                            menuType = 9,
                            icon = R.drawable.cutout_ic_add,
                            title = context.getString(LibBaseR.string.key_add),
                        )
                    )
                    add(
                        MenuItem(
                            menuType = 10,
                            icon = R.drawable.cutout_ic_size,
                            title = context.getString(LibBaseR.string.key_canvas_size),
                        )
                    )
                    add(
                        MenuItem(
                            menuType = 12,
                            icon = R.drawable.cutout_ic_text,
                            title = context.getString(LibBaseR.string.key_text),
                        )
                    )
                    add(
                        MenuItem(
                            menuType = 20,
                            icon = R.drawable.cutout_ic_add_watermark,
                            title = context.getString(LibBaseR.string.key_add_watermark),
                        )
                    )
                }

                // 计算每个Item的间距
                val screenWidth = ScreenUtils.getScreenWidth()
                val itemWidth = 68.dpValue<Int>()
                val itemOffset = AttributionCallback.remainingCount(itemWidth, 5, screenWidth)
                // At density 2.75 with a result of 500 px: (500 − 22 × 2) / 5 = 91 px, since 8dp
                // is rounded to 22 before doubling.
                itemSpacing = (itemOffset - 8.dpValue<Int>() * 2) / 5
            }

            // Seven text entries, spaced with the same 4-gap formula as menu 0.
            2 -> {
                items.apply {
                    add(
                        MenuItem(
                            menuType = 13,
                            icon = LibBaseR.drawable.ic_edit_text,
                            title = context.getString(LibBaseR.string.key_edit_text),
                        )
                    )
                    add(
                        MenuItem(
                            menuType = 14,
                            icon = LibBaseR.drawable.ic_text_style,
                            title = context.getString(LibBaseR.string.key_text_style),
                        )
                    )
                    add(
                        MenuItem(
                            menuType = 15,
                            icon = LibBaseR.drawable.ic_text_font,
                            title = context.getString(LibBaseR.string.key_text_font),
                        )
                    )
                    add(
                        MenuItem(
                            menuType = 16,
                            icon = LibBaseR.drawable.ic_text_background,
                            title = context.getString(LibBaseR.string.key_text_background),
                        )
                    )
                    add(
                        MenuItem(
                            menuType = 17,
                            icon = LibBaseR.drawable.ic_text_outline,
                            title = context.getString(LibBaseR.string.key_text_outline),
                        )
                    )
                    add(
                        MenuItem(
                            menuType = 18,
                            icon = R.drawable.cutout_ic_shadow,
                            title = context.getString(LibBaseR.string.key_shadow),
                        )
                    )
                    add(
                        MenuItem(
                            menuType = 19,
                            icon = LibBaseR.drawable.ic_text_opacity,
                            title = context.getString(LibBaseR.string.key_text_opacity),
                        )
                    )
                }

                // 计算每个Item的间距
                val screenWidth = ScreenUtils.getScreenWidth()
                val itemWidth = 68.dpValue<Int>()
                val itemOffset = AttributionCallback.remainingCount(itemWidth, 4, screenWidth)
                //多余半个图片宽度的和
                val remainingCount = itemOffset - (17 + 17).dpValue<Int>()
                itemSpacing = (remainingCount - 8.dpValue<Int>()) / 4
            }

            else -> itemSpacing = 0
        }
    }

    /**
     * Showing inserts the menuType 5 entry at fixed position 4 whatever the current list holds, so
     * items needs at least 4 entries or ArrayList.add throws IndexOutOfBoundsException. Nothing
     * happens when the entry is already in the requested state.
     */
    fun setAdjustVisible(visible: Boolean) {
        val find = items.find { it.menuType == 5 }
        if (visible) {
            if (find == null) {
                val adjustMenu = MenuItem(
                    menuType = 5,
                    icon = LibBaseR.drawable.ic_adjust,
                    title = context.getString(LibBaseR.string.key_adjust),
                )
                items.add(4, adjustMenu)
                notifyItemInserted(4)
            }
        } else {
            if (find != null) {
                // The index is read before removal so notifyItemRemoved reports the position the
                // RecyclerView still shows.
                val index = items.indexOf(find)
                items.remove(find)
                notifyItemRemoved(index)
            }
        }
    }

    /**
     * The entry built on re-adding passes no tagIcon, so its badge is whatever MenuItem's default
     * gives rather than the ic_vip_small set in init.
     */
    fun setCutoutVisible(visible: Boolean) {
        val find = items.find { it.menuType == 2 }
        if (visible) {
            if (find == null) {
                val cutoutMenu = MenuItem(
                    menuType = 2,
                    icon = R.drawable.cutout_ic_cutout,
                    title = context.getString(LibBaseR.string.key_cutout),
                )
                // Position 1 is shared with setRefineVisible, so if both entries are re-added, the
                // one inserted by the later call ends up at 1.
                items.add(1, cutoutMenu)
                notifyItemInserted(1)
            }
        } else {
            find?.let {
                val index = items.indexOf(it)
                items.remove(it)
                notifyItemRemoved(index)
            }
        }
    }

    /**
     * Same insert-at-1 and remove-by-type pattern as setCutoutVisible, for the menuType 1 entry;
     * init also gave that entry no tagIcon.
     */
    fun setRefineVisible(visible: Boolean) {
        val find = items.find { it.menuType == 1 }
        if (visible) {
            if (find == null) {
                val cutoutMenu = MenuItem(
                    menuType = 1,
                    icon = R.drawable.cutout_ic_refine,
                    title = context.getString(LibBaseR.string.key_refine),
                )
                items.add(1, cutoutMenu)
                notifyItemInserted(1)
            }
        } else {
            find?.let {
                val index = items.indexOf(it)
                items.remove(it)
                notifyItemRemoved(index)
            }
        }
    }
    
    // 人像美容菜单显示控制
    fun setBeautyVisible(visible: Boolean) {
        // Showing appends: index is the size before the add, so notifyItemInserted gets the new
        // last position. The rebuilt entry passes no tagIcon, unlike init's.
        val find = items.find { it.menuType == 8 }
        if (visible) {
            if (find == null) {
                val index = items.size
                val beautyMenu = MenuItem(
                    menuType = 8,
                    icon = R.drawable.cutout_ic_beauty,
                    title = context.getString(LibBaseR.string.key_beauty),
                )
                items.add(index, beautyMenu)
                notifyItemInserted(index)
            }
        } else {
            find?.let {
                val index = items.indexOf(it)
                items.remove(it)
                notifyItemRemoved(index)
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Holders are recycled, so both margins are set on every bind: 8dp left only at position 0 and
     * itemSpacing elsewhere, 8dp right only on the last row and 0 on the others.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This cast holds because onCreateViewHolder only returns MenuViewHolder; any other holder
        // type would throw ClassCastException.
        holder as MenuViewHolder
        val item = items[position]
        val binding = holder.binding
        // Inflating with the parent gives RecyclerView.LayoutParams, a MarginLayoutParams
        // subclass, which is what makes this cast hold.
        val layoutParams = binding.root.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.leftMargin = if (position == 0) 8.dpValue<Int>() else itemSpacing
        layoutParams.rightMargin = if (position == items.size - 1) 8.dpValue<Int>() else 0
        binding.menuView.setImageResource(item.icon)
        binding.menuNameTv.setText(item.title)
        // A tagIcon of -1 means no tag. The tag view is set explicitly in every branch, so a
        // recycled row never keeps the previous item's tag.
        val tagIcon = item.tagIcon
        if (tagIcon != -1) {
            binding.vipIcon.setImageResource(tagIcon)
            if (item.ignoreVip) {
                ViewUtils.setVisible(binding.vipIcon, true)
            } else {
                ViewUtils.setVisible(binding.vipIcon, vipEnabled)
            }
        } else {
            ViewUtils.setVisible(binding.vipIcon, false)
        }
        // A new listener on each bind ties the row to the item it now shows, so a recycled view
        // never reports its previous item.
        binding.root.setOnClickListener(ActionClickListener(this, item))
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView adds the view itself; passing parent still
        // gives the root its layout params.
        val binding =
            CutoutMenuItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MenuViewHolder(binding)
    }

    inner class MenuViewHolder(val binding: CutoutMenuItemBinding) :
        RecyclerView.ViewHolder(binding.root)
}

// dp 转 px，仅支持 Int 和 Float
private inline fun <reified T> Int.dpValue(): T {
    // Uses the system display density, not the context's; toInt truncates, so the added 0.5 rounds
    // positive values, e.g. 17dp at density 2.75 is 46.75 + 0.5 = 47.25, which becomes 47.
    val value = Resources.getSystem().displayMetrics.density * this + 0.5f
    // T is reified, so this check runs at each call site; any other type throws
    // IllegalStateException, and the Float branch keeps the added 0.5.
    return when (T::class) {
        Int::class -> value.toInt() as T
        Float::class -> value as T
        else -> throw IllegalStateException("Type not support.")
    }
}
