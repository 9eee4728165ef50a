/*
 * Drives a four-column media grid in a RecyclerView, where data items fill positions 0 to
 * items.size - 1 and one footer always follows them. Each item's type picks the cell: 0 and 2 give
 * a photo cell, and 1 gives a camera cell. The footer position reports type -1, which falls
 * through to the footer holder. Cells are squares of itemSize, with extra top margin on the first
 * row and extra bottom margin on the last data row. When compare is true, setData prunes the
 * selection list, and each photo cell's badge number comes from its place in that list.
 */
package photo.picker.listeners

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.file.ScreenUtils
import app.file.formatDuration
import app.providers.setVisible
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.melvovan.drararix.module.photo.data.MediaStoreImage
import com.melvovan.drararix.module.photo.databinding.ItemCameraBinding
import com.melvovan.drararix.module.photo.databinding.ItemPhotoFooterBinding
import com.melvovan.drararix.module.photo.databinding.ItemPhotoWallBinding
import com.melvovan.drararix.module.photo.R

// Converts a dp value to pixels (rounded), returned as Int or Float.
private inline fun <reified T> dp(value: Int): T {
    // Adding 0.5 before truncation rounds to the nearest pixel: at density 1.5, 7dp gives 10.5 +
    // 0.5 = 11.0, so the Int is 11.
    val px = Resources.getSystem().displayMetrics.density * value + 0.5f
    // T is reified, so its class is known at run time; only Int and Float are handled, and any
    // other type throws.
    return when (T::class) {
        Int::class -> px.toInt() as T
        Float::class -> px as T
        else -> throw IllegalStateException("Type not support.")
    }
}

class PhotoWallAdapter(
    @JvmField val listener: PhotoPickerCallback
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Backing list for the data positions; setData refills it in place, so the list object itself
     * never changes.
     */
    val items = arrayListOf<MediaStoreImage>()
    /**
     * Chosen images in selection order; an item's index here plus one becomes its badge number.
     */
    val selected = arrayListOf<MediaStoreImage>()

    /**
     * Height in px given to the footer cell, read only in onBindViewHolder, so a new value shows
     * once the footer is bound again.
     */
    var footerHeight: Int = 0

    /**
     * Edge length in px of every square cell, fixed at construction.
     */
    val itemSize: Int

    init {
        // Four columns share the screen width minus the horizontal spacing.
        val totalSpace =
            ScreenUtils.screenWidth() - dp<Int>(47)
        // If screenWidth() is 1080 at density 3, 47dp is 141 px, so each cell is (1080 - 141) / 4
        // = 234 px after integer division.
        itemSize = totalSpace / 4
    }

    inner class PhotoViewHolder(val binding: ItemPhotoWallBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class CameraViewHolder(val binding: ItemCameraBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class FooterViewHolder(val binding: ItemPhotoFooterBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Replaces the content and redraws the whole grid; with compare true, selected images that
     * contains() no longer finds in the new data are dropped.
     */
    fun setData(data: List<MediaStoreImage>, compare: Boolean) {
        /**
         * Both locals alias the adapter's own lists rather than copying them, so the edits below
         * change items and selected directly.
         */
        val oldSelected = selected
        val newData = items
        newData.clear()
        newData.addAll(data)
        if (compare) {
            // Drop selections that are no longer part of the new data.
            if (oldSelected.isNotEmpty()) {
                // Removals are collected first, because removing from oldSelected while forEach
                // walks it would throw a ConcurrentModificationException.
                val removed = arrayListOf<MediaStoreImage>()
                oldSelected.forEach { image ->
                    if (!newData.contains(image)) {
                        removed.add(image)
                    }
                }
                removed.forEach {
                    oldSelected.remove(it)
                }
            }
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // The extra slot is the footer at position items.size; an empty list still yields one
        // footer.
        return items.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        // Positions past the data return -1, which onCreateViewHolder sends to its else branch to
        // build the footer.
        return items.takeIf { position < it.size }?.get(position)?.type ?: -1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // takeIf yields null for the footer position, so the run block below binds it.
        items.takeIf { position < it.size }?.let { data ->
            val dataItem = data[position]
            when (dataItem.type) {
                0, 2 -> {
                    (holder as PhotoViewHolder).binding.apply {
                        // Four cells per row, so position 5 lies in row 1.
                        val row = position / 4
                        // The footer is left out, so (items.size - 1) / 4 is the last data row.
                        // With 9 items, (9 - 1) / 4 = 2, so position 8 is in the last row.
                        val lastRow = row == (items.size - 1) / 4
                        val isFirstRow = row < 1

                        val layoutParams =
                            root.layoutParams as ViewGroup.MarginLayoutParams
                        layoutParams.width = itemSize
                        layoutParams.height = itemSize
                        layoutParams.topMargin = if (isFirstRow) dp<Int>(4) else 0
                        layoutParams.bottomMargin = if (lastRow) dp<Int>(16) else 0

                        checkView.visibility = View.GONE
                        // An unselected item gives indexOf -1, so the count is 0; the first
                        // selected item gets 1.
                        val selectIndex = selected.indexOf(dataItem) + 1
                        checkView.setCountNum(selectIndex)
                        // Holders are reused between types 0 and 2, so the duration label must be
                        // hidden explicitly for non-video items.
                        if (dataItem.type == 2) {
                            durationTv.text = formatDuration(dataItem.duration)
                            durationTv.setVisible(true)
                        } else {
                            durationTv.setVisible(false)
                        }

                        val loadResId = R.drawable.shape_default_image
                        // CenterCrop runs before RoundedCorners, so the corners are cut on the
                        // already cropped square.
                        Glide.with(image)
                            .load(dataItem.contentUri)
                            .placeholder(loadResId)
                            .error(loadResId)
                            .transform(
                                CenterCrop(),
                                RoundedCorners(dp<Int>(8))
                            )
                            .into(image)

                        // A new listener per bind captures this item and its position as of this
                        // bind.
                        root.setOnClickListener(
                            DispatchClickListener(
                                this@PhotoWallAdapter,
                                dataItem,
                                position
                            )
                        )
                    }
                }

                else -> {
                    (holder as CameraViewHolder).binding.apply {
                        // Camera cells use the same sizing and row margins as photo cells, so the
                        // grid stays aligned.
                        val row = position / 4
                        val lastRow = row == (items.size - 1) / 4
                        val isFirstRow = row < 1

                        val layoutParams =
                            root.layoutParams as ViewGroup.MarginLayoutParams
                        layoutParams.width = itemSize
                        layoutParams.height = itemSize
                        layoutParams.topMargin = if (isFirstRow) dp<Int>(4) else 0
                        layoutParams.bottomMargin = if (lastRow) dp<Int>(16) else 0

                        // This listener receives only the adapter, not an item or a position.
                        root.setOnClickListener(
                            EmptyStateClickListener(this@PhotoWallAdapter)
                        )
                    }
                }
            }
        } ?: run {
            (holder as FooterViewHolder).binding.apply {
                val layoutParams = root.layoutParams
                layoutParams.height = footerHeight
                // Assigning layoutParams back makes the view request a new layout with the changed
                // height.
                root.layoutParams = layoutParams
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Types 0 and 2 share the photo layout and 1 gets the camera layout; any other value,
        // including -1, gets the footer.
        return when (viewType) {
            0, 2 -> {
                PhotoViewHolder(
                    ItemPhotoWallBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                )
            }

            1 -> {
                CameraViewHolder(
                    ItemCameraBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                )
            }

            else -> {
                FooterViewHolder(
                    ItemPhotoFooterBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                )
            }
        }
    }
}
