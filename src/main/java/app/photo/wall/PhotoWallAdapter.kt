/*
 * Shows media items in a grid of square cells followed by one footer cell, and keeps a capped,
 * ordered multi-selection over them. Cell kind comes from each item's type: 1 is a camera entry, 0
 * and 2 are photos and videos, and the extra last position is the footer sized by
 * setFooterVisible. Selection lives in two structures that must agree: selectedImages holds the
 * items in pick order, which drives the number on each check view, and selectedIds holds their
 * positions in images. Taps, drags past the touch slop and updateImages all change selection, and
 * changes reach the host via PhotoWallCallback.
 */
package app.photo.wall

import android.annotation.SuppressLint
import android.content.res.Resources
import android.graphics.PointF
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.melvovan.drararix.module.photo.R
import com.melvovan.drararix.module.photo.data.MediaStoreImage
import com.melvovan.drararix.module.photo.databinding.ItemCameraBinding
import com.melvovan.drararix.module.photo.databinding.ItemPhotoFooterBinding
import com.melvovan.drararix.module.photo.databinding.ItemPhotoWallBinding
import app.file.ScreenUtils
import app.common.util.formatDuration
import app.providers.setVisible as visible
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import kotlin.math.pow
import kotlin.math.sqrt

class PhotoWallAdapter(private val callback: PhotoWallCallback, var selectMode: Boolean, val maxSelectCount: Int) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Down point of the current touch, shared by every cell; each ACTION_DOWN outside select mode
     * overwrites it, and ACTION_MOVE measures the drag from it.
     */
    private val touchPoint = PointF(0f, 0f)

    val images = mutableListOf<MediaStoreImage>()
    /**
     * Pick order matters: an item's index here plus one is the number drawn on its check view.
     */
    val selectedImages = mutableListOf<MediaStoreImage>()
    /**
     * Positions in images, not ids; they go stale when images changes, so updateImages rebuilds
     * them from selectedImages.
     */
    val selectedIds = mutableSetOf<Int>()

    var footerHeight = 0

    /**
     * Cell side for four columns after 16 dp of margin: at width 1080 px and density 2.75, 16 dp
     * is 44 px and (1080 − 44) / 4 = 259 px.
     */
    private val itemSize = (((ScreenUtils.getScreenWidth() -
            (16 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()) / 4))

    /**
     * Only stores the height, 72 dp or 0. It shows up the next time the footer is bound, so
     * callers need to notify that last position themselves.
     */
    fun setFooterVisible(visible: Boolean) {
        footerHeight = if (visible) {
            (72 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
        } else {
            0
        }
    }

    /**
     * Adds or removes the item at position from the selection, redraws every cell whose number can
     * change and reports the new count. Selecting past maxSelectCount returns early with no redraw
     * and no callback. A request matching the current state only redraws the cell.
     */
    fun setImageSelected(position: Int, selected: Boolean) {
        val image = images[position]

        if (selected && !selectedIds.contains(position)) {
            if (selectedImages.size >= maxSelectCount) {
                return
            }

            selectedIds.add(position)
            selectedImages.add(image)

            notifyItemChanged(position)

            // Rebinds every other selected cell as well; indexOf gives the first equal item, so
            // duplicates in images map to one position.
            selectedImages.forEach {
                val index = images.indexOf(it)
                if (index != -1 && index != position) {
                    notifyItemChanged(index)
                }
            }
        } else if (!selected && selectedIds.contains(position)) {
            // Removal shifts later picks down by one. With A, B, C numbered 1, 2, 3, unselecting A
            // leaves B as 1 and C as 2, so only picks from realSelectedPos onward are redrawn.
            val realSelectedPos = selectedImages.indexOf(image)

            selectedIds.remove(position)

            if (realSelectedPos != -1) {
                selectedImages.removeAt(realSelectedPos)

                notifyItemChanged(position)
                for (i in realSelectedPos until selectedImages.size) {
                    val index = images.indexOf(selectedImages[i])
                    if (index != -1) {
                        notifyItemChanged(index)
                    }
                }
            } else {
                // The position was marked but its item is not in selectedImages; dropping the id
                // and redrawing brings the cell back in line.
                notifyItemChanged(position)
            }
        } else {
            notifyItemChanged(position)
        }

        callback.onSelectedCountChanged(selectedImages.size)
    }

    /**
     * Replaces the whole list, so only a full refresh fits. With keepSelect, selected items no
     * longer present (compared by equals) are dropped, while the rest keep their pick order.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun updateImages(update: List<MediaStoreImage>, keepSelect: Boolean) {
        images.clear()
        images.addAll(update)

        if (keepSelect && selectedImages.isNotEmpty()) {
            val removePreSelectedList = mutableListOf<MediaStoreImage>()
            selectedImages.forEach {
                if (!images.contains(it)) {
                    removePreSelectedList.add(it)
                }
            }

            removePreSelectedList.forEach {
                selectedImages.remove(it)
            }
        }
        // The kept selection takes its positions in the new list.
        selectedIds.clear()
        images.forEachIndexed { index, image -> if (selectedImages.contains(image)) selectedIds.add(index) }

        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // The extra position is the footer, so the count is at least 1 even with no images.
        return images.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        // Positions past the images get -1, which onCreateViewHolder turns into a footer.
        return if (position < images.size) {
            images[position].type
        } else {
            -1
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // 1: camera entry, 0 and 2: photo or video, anything else: footer
        return when (viewType) {
            1 -> {
                val binding = ItemCameraBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                CameraViewHolder(binding)
            }

            0, 2 -> {
                val binding = ItemPhotoWallBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                PhotoViewHolder(binding)
            }

            else -> {
                val binding = ItemPhotoFooterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                FooterViewHolder(binding)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (position < images.size) {
            when {
                images[position].type != 0 && images[position].type != 2 -> {
                    val cameraViewHolder = holder as CameraViewHolder
                    val binding = cameraViewHolder.binding
                    // A camera cell gets 8 dp on top when position / 3 is 0, which covers
                    // positions 0 to 2. It gets 16 dp below when it shares a group of three with
                    // the last image: with 10 images, (10 − 1) / 3 = 3, so position 9 qualifies.
                    val firstLine = position / 3 < 1
                    val lastLine = position / 3 == (images.size - 1) / 3
                    val lp = binding.root.layoutParams as ViewGroup.MarginLayoutParams
                    lp.width = itemSize
                    lp.height = itemSize
                    lp.topMargin = (if (firstLine) (8 * Resources.getSystem().displayMetrics.density + 0.5f).toInt() else 0)
                    lp.bottomMargin = (if (lastLine) (16 * Resources.getSystem().displayMetrics.density + 0.5f).toInt() else 0)
                    binding.root.setOnClickListener { callback.onCameraClick() }
                }

                else -> {
                    val photoViewHolder = holder as PhotoViewHolder
                    val image = images[position]
                    val binding = photoViewHolder.binding
                    // Photo and video cells take the top margin only in the first four positions,
                    // the first row of the four-column size.
                    val firstLine = position < 4
                    val lp = binding.root.layoutParams as ViewGroup.MarginLayoutParams
                    lp.width = itemSize
                    lp.height = itemSize
                    lp.topMargin = (if (firstLine) (8 * Resources.getSystem().displayMetrics.density + 0.5f).toInt() else 0)
                    binding.root.layoutParams = lp

                    binding.checkView.visibility = if (selectMode) View.VISIBLE else View.GONE
                    // An unselected item gives indexOf -1, so the check view gets 0; the third
                    // pick gets 3.
                    val index = selectedImages.indexOf(image)
                    binding.checkView.setCountNum(index + 1)

                    // Type 2 shows its duration instead of the expand button; other photo cells
                    // show expand only outside select mode.
                    if (image.type == 2) {
                        binding.durationTv.text = formatDuration(image.duration)
                        binding.durationTv.visible(true)
                        binding.expandView.visible(false)
                    } else {
                        binding.durationTv.visible(false)
                        binding.expandView.visible(!selectMode)
                    }

                    with(binding.image) {
                        Glide.with(this)
                            .load(image.contentUri)
                            .placeholder(R.drawable.shape_default_image_rect)
                            .error(R.drawable.shape_default_image_rect)
                            .transform(CenterCrop())
                            .into(this)
                    }

                    binding.expandView.setOnClickListener {
                        callback.onPhotoPreview(position)
                    }

                    // In select mode a tap toggles the cell by its bound position; otherwise it
                    // hands the item's URI to onPhotoCaptured.
                    binding.root.setOnClickListener {
                        if (selectMode) {
                            setImageSelected(position, !selectedIds.contains(position))
                        } else {
                            callback.onPhotoCaptured(image.contentUri)
                        }
                    }
                    // A drag past the touch slop (the distance a scroll needs) from the down point
                    // switches on select mode and selects this item. Returning false lets the view
                    // handle the event as well, except an up that this listener turned into a click.
                    binding.root.setOnTouchListener { v, event ->
                        when (event.action) {
                            MotionEvent.ACTION_DOWN -> {
                                if (!selectMode) {
                                    // Once select mode is on, down points are no longer recorded
                                    // and moves are ignored, so only the first qualifying drag
                                    // turns select mode on.
                                    touchPoint.set(event.x, event.y)
                                }
                            }

                            MotionEvent.ACTION_MOVE -> {
                                if (!selectMode) {
                                    // Straight-line distance from the down point: a move 30 px
                                    // across and 40 px down is 50 px, which counts as a drag when
                                    // the scaled slop is smaller.
                                    val distance = sqrt(
                                        (event.x - touchPoint.x).toDouble()
                                            .pow(2.0) + (event.y - touchPoint.y).toDouble()
                                            .pow(2.0)
                                    )
                                    if (distance > ViewConfiguration.get(v.context).scaledTouchSlop) {
                                        // Every cell reads this same field, so from here on taps
                                        // toggle selection and moves are ignored on all of them.
                                        selectMode = true
                                        setImageSelected(position, true)
                                    }
                                }
                            }

                            MotionEvent.ACTION_UP -> {
                                if (!selectMode) {
                                    // Outside select mode, a touch that never passed the touch slop
                                    // ends as a normal click, and the view does not click again.
                                    v.performClick()
                                    return@setOnTouchListener true
                                }
                            }
                        }
                        false
                    }
                }
            }
        } else {
            val footerViewHolder = holder as FooterViewHolder
            val binding = footerViewHolder.binding
            val params = binding.root.layoutParams
            // Footer height is set on every bind from footerHeight; 0 leaves the footer taking no
            // space.
            params.height = footerHeight
            binding.root.layoutParams = params
        }
    }

    inner class FooterViewHolder(val binding: ItemPhotoFooterBinding) : RecyclerView.ViewHolder(binding.root)

    inner class CameraViewHolder(val binding: ItemCameraBinding) : RecyclerView.ViewHolder(binding.root)

    inner class PhotoViewHolder(val binding: ItemPhotoWallBinding) : RecyclerView.ViewHolder(binding.root)
}
