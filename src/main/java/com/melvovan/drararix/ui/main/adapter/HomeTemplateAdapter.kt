/*
 * Displays a horizontal strip of template cards from a list of TemplateChildItem, which
 * AsyncListDiffer diffs in the background. Callers set currentItems and may set listener and
 * isFirst. onBindViewHolder reads the card at its position, sets margins according to whether it
 * is the first, last or a middle card, sizes the image from the thumbnail's dimensions, and loads
 * the original image through Glide behind a shimmer placeholder. A click reports only the card's
 * index within this strip to listener.
 */
package com.melvovan.drararix.ui.main.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.pelnemex.baselib.data.TemplateChildItem
import com.facebook.shimmer.Shimmer
import com.facebook.shimmer.ShimmerDrawable
import com.melvovan.drararix.R
import com.melvovan.drararix.databinding.ItemTemplateBinding

class HomeTemplateAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * templateId decides whether two entries are the same card, so a change elsewhere is animated
     * as an update rather than a remove and insert. Contents are compared with the item's equals,
     * and any difference causes the card to be bound again.
     */
    private val diffCallBack = object : DiffUtil.ItemCallback<TemplateChildItem>() {
        override fun areItemsTheSame(oldItem: TemplateChildItem, newItem: TemplateChildItem): Boolean {
            return oldItem.templateId == newItem.templateId
        }

        override fun areContentsTheSame(
            oldItem: TemplateChildItem,
            newItem: TemplateChildItem
        ): Boolean {
            return oldItem == newItem
        }
    }
    private val differ = AsyncListDiffer(this, diffCallBack)

    /**
     * The owning row sets this to true only for the row at position 0, and every bind copies it
     * into binding.vip.
     */
    var isFirst: Boolean = false

    var listener: OnTemplateItemClickListener? = null

    /**
     * Setting submits the list for diffing. The getter returns the differ's current list, which
     * changes only when the diff result is applied, so itemCount and onBindViewHolder always read
     * the same list.
     */
    var currentItems: MutableList<TemplateChildItem>
        get() = differ.currentList
        set(value) {
            differ.submitList(value)
        }

    override fun getItemCount(): Int {
        return currentItems.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as HomeTemplateViewHolder).apply {
            val layoutParams = binding.root.layoutParams as ViewGroup.MarginLayoutParams
            // First card: 16dp left and no right margin. Last card: 14dp left and 16dp right.
            // Other cards: 14dp left. A strip with a single card takes the first branch, so it
            // gets no right margin.
            if (position == 0) {
                layoutParams.leftMargin = 16.dp
                layoutParams.rightMargin = 0
            } else if (position == itemCount - 1) {
                layoutParams.leftMargin = 14.dp
                layoutParams.rightMargin = 16.dp
            } else {
                layoutParams.leftMargin = 14.dp
                layoutParams.rightMargin = 0
            }

            binding.vip = isFirst
            val item = currentItems[position]

            binding.vipLogo.visibility =
                if (item.vipTag == 0) View.GONE else View.VISIBLE

            // The shorter side stays at 130dp, and the longer side is scaled by the aspect ratio.
            // For example, a 200x100 thumbnail gives a width of 200/100 × 130dp, which is 260dp,
            // and a height of 130dp. A zero dimension falls back to a 130dp square, which also
            // avoids dividing by zero.
            item.thumbnails?.thumbnail?.let {
                val adsLayoutParams = binding.topImage.layoutParams

                if (it.width == 0 || it.height == 0 || it.width == it.height) {
                    adsLayoutParams.width = 130.dp
                    adsLayoutParams.height = 130.dp
                } else if (it.width > it.height) {
                    adsLayoutParams.width = (it.width * 1f / it.height * 130f.dp).toInt()
                    adsLayoutParams.height = 130.dp
                } else {
                    adsLayoutParams.width = 130.dp
                    adsLayoutParams.height = (it.height * 1f / it.width * 130f.dp).toInt()
                }
            }

            // A new shimmer drawable is built on every bind. It serves as the Glide placeholder
            // and animates continuously, with no pause between cycles, until the image replaces
            // it.
            val drawable = ShimmerDrawable().apply {
                val shimmer = Shimmer.ColorHighlightBuilder()
                    .setBaseColor(ContextCompat.getColor(binding.root.context, R.color.colorEBEDF0))
                    .setBaseAlpha(1f)
                    .setHighlightColor(
                        ContextCompat.getColor(
                            binding.root.context,
                            R.color.colorF2F4F8
                        )
                    )
                    .setHighlightAlpha(1f)
                    .setDuration(1500)
                    .setRepeatDelay(0)
                    .setAutoStart(true)
                    .build()
                setShimmer(shimmer)
            }

            Glide.with(binding.topImage.context)
                .asDrawable()
                .load(item.thumbnails?.original?.url)
                .placeholder(drawable)
                .into(binding.topImage)

            // The click reports the card's current position at click time, counted within this row only.
            binding.root.setOnClickListener { v ->
                val current = bindingAdapterPosition
                // Clicks are ignored when the holder no longer has a position, for example after
                // its card was removed but before the layout ran again.
                if (current != RecyclerView.NO_POSITION) {
                    HomeTemplateItemClickListener(current).onClick(v)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemTemplateBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return HomeTemplateViewHolder(binding)
    }

    /**
     * The adapter's listener is read when the click happens, not when the card is bound, so a
     * listener assigned later still gets the click, and a null listener drops it.
     */
    private inner class HomeTemplateItemClickListener(private val position: Int) :
        View.OnClickListener {
        override fun onClick(v: View) {
            listener?.onItemClick(position)
        }
    }

    inner class HomeTemplateViewHolder(val binding: ItemTemplateBinding) :
        RecyclerView.ViewHolder(binding.root)
}
