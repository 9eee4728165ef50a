/*
 * Lists CutSize presets as tappable cards with an icon, a name, a description and an optional VIP
 * badge. The caller fills cutSizes and may change vipEnabled, while selectedPosition tracks the
 * highlighted card. A tap on a VIP-only size (type 3 while vipEnabled) goes to
 * listener.onShowContact and changes nothing. Any other tap stores the position, reports the size
 * through onSizeSelect and rebinds all cards so only the new one is highlighted.
 */
package app.cutout

import android.annotation.SuppressLint
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.cutout.size.SizeSelectListener
import app.providers.setVisibleOnMainThread
import com.melvovan.drararix.module.cutout.R
import com.melvovan.drararix.module.cutout.data.CutSize
import com.melvovan.drararix.module.cutout.databinding.CalneMexItemBinding

class SizeAdapter(
    var vipEnabled: Boolean,
    private val listener: SizeSelectListener
) : RecyclerView.Adapter<ViewHolder>() {
    /**
     * Filled by the caller. The adapter sends no change notification of its own when this list is
     * edited.
     */
    val cutSizes = ArrayList<CutSize>()

    /**
     * -1 means no card is highlighted, so every card starts with the unchecked background.
     */
    var selectedPosition = -1

    override fun getItemCount(): Int = cutSizes.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = CalneMexItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return SizeViewHolder(binding)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val viewHolder = holder as SizeViewHolder
        val cutSize = cutSizes[position]

        viewHolder.binding.apply {
            sizeIv.setImageResource(cutSize.resId)
            // Type 1 sizes show their short name, and all other types show the full name.
            sizeTv.text = if (cutSize.type == 1) {
                cutSize.shortName
            } else {
                cutSize.name
            }
            sizeDescTv.text = cutSize.desc
            vipIcon.setVisibleOnMainThread(vipEnabled && cutSize.type == 3)
            // lineCount is only known after layout, so the icon margin is set in a posted
            // runnable: 19dp when the description wraps, 23dp for one line. With density 3, 19dp
            // gives (57 + 0.5).toInt() = 57 px.
            sizeDescTv.post {
                val lineCount = viewHolder.binding.sizeDescTv.lineCount
                if (lineCount > 1) {
                    viewHolder.binding.sizeIv.updateLayoutParams<ConstraintLayout.LayoutParams> {
                        topMargin = (Resources.getSystem().displayMetrics.density * 19 + 0.5f).toInt()
                    }
                } else {
                    viewHolder.binding.sizeIv.updateLayoutParams<ConstraintLayout.LayoutParams> {
                        topMargin = (Resources.getSystem().displayMetrics.density * 23 + 0.5f).toInt()
                    }
                }

            }
            sizeBgFrame.setBackgroundResource(
                if (position == selectedPosition) {
                    R.drawable.cutout_size_checked_shape
                } else {
                    R.drawable.cutout_size_shape
                }
            )

            // 最后一项右侧留出 16dp 间距
            val layoutParams = root.layoutParams as MarginLayoutParams
            // Only the last card gets a 16dp trailing gap. Setting 0 in every other case clears a
            // margin a recycled view may still carry.
            layoutParams.rightMargin = if (position == cutSizes.size - 1) {
                (Resources.getSystem().displayMetrics.density * 16 + 0.5f).toInt()
            } else {
                0
            }

            root.setOnClickListener {
                if (vipEnabled && cutSize.type == 3) {
                    listener.onShowContact()
                    return@setOnClickListener
                }

                // The position is read when the click happens, not taken from the bind call.
                selectedPosition = viewHolder.absoluteAdapterPosition
                listener.onSizeSelect(cutSize)

                // Everything is rebound so the previously selected card drops its checked
                // background.
                notifyDataSetChanged()
            }
        }
    }

    inner class SizeViewHolder(val binding: CalneMexItemBinding) :
        ViewHolder(binding.root)
}
