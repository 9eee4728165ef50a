/*
 * Shows generated result images as square tiles in a row and forwards taps by position. Each bind
 * rounds the corners, loads data.url through Glide into StyleBitmapTarget sized itemSize by
 * itemSize, with a default shape as placeholder and error image, then sets the root's size and
 * margins. selectedIndex is only read here, so code that changes it must also notify the adapter.
 * isAllChecked looks at each item's checked flag.
 */
package ai.painting

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.cutout.model.ResultItem
import app.cutout.support.StyleBitmapTarget
import app.file.ScreenUtils
import app.painting.handlers.PaintResultPageJump
import unnamed.DimensionUtils
import com.bumptech.glide.Glide
import com.melvovan.drararix.module.cutout.databinding.CutoutItemPaintResultBinding
import com.melvovan.drararix.module.photo.R

class PaintResultAdapter(val listener: PaintResultPageJump) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val items: MutableList<ResultItem> = ArrayList()

    var selectedIndex: Int = 0

    // Size of one of four columns separated by 8dp gaps
    val itemSize = (DimensionUtils.availableWidth(
        (16 * Resources.getSystem().displayMetrics.density + .5f).toInt(), 2,
        ScreenUtils.getScreenWidth()
    ) - (8 * Resources.getSystem().displayMetrics.density + .5f).toInt() * 3) / 4

    inner class PaintResultViewHolder(val binding: CutoutItemPaintResultBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return PaintResultViewHolder(
            CutoutItemPaintResultBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    /**
     * Returns false at the first unchecked item; an empty list has none, so it returns true.
     */
    fun isAllChecked(): Boolean {
        items.forEach {
            if (!it.checked) {
                return false
            }
        }
        return true
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as PaintResultViewHolder).apply {
            val data = items[position]
            binding.apply {
                // 16dp is converted to pixels with rounding and kept as a float, e.g. 16 * 2 + 0.5
                // = 32.5 at density 2.
                paintingStyleView.cornerRadius =
                    16 * Resources.getSystem().displayMetrics.density + .5f

                val isSelected = selectedIndex == position
                Glide.with(paintingStyleView).asBitmap().load(data.url)
                    .placeholder(R.drawable.shape_default_image)
                    .error(R.drawable.shape_default_image)
                    .into(
                        StyleBitmapTarget(
                            paintingStyleView, isSelected,
                            itemSize, itemSize,
                        )
                    )

                // The cast requires the parent to give the root margin-capable layout params, or
                // it throws.
                val marginLayoutParams =
                    root.layoutParams as ViewGroup.MarginLayoutParams
                // Width and height both come from itemSize, so each tile is square and matches the
                // size handed to StyleBitmapTarget.
                marginLayoutParams.width = itemSize
                marginLayoutParams.height = itemSize
                // Outer edges get 16dp and inner sides 4dp, so neighbouring tiles sit 8dp apart; a
                // list of one item gets 16dp on both sides.
                marginLayoutParams.marginStart =
                    if (position == 0) (16 * Resources.getSystem().displayMetrics.density + .5f).toInt()
                    else (4 * Resources.getSystem().displayMetrics.density + .5f).toInt()
                marginLayoutParams.marginEnd =
                    if (position == items.size - 1) (16 * Resources.getSystem().displayMetrics.density + .5f).toInt() else (4 * Resources.getSystem().displayMetrics.density + .5f).toInt()

                paintingStyleView.setOnClickListener {
                    // The listener receives the position bound at this time, not the item itself.
                    listener(position)
                }
            }
        }
    }
}
