/*
 * Renders selectable goods rows from goodsList and marks the row at selectedPosition with a
 * checked box, a visible shadow and the checked ripple background. Each bind also decides which
 * tag shows above the row and whether a price line appears. It then sets the row's top margin to
 * leave room for a visible tag. Tapping a row stores its position, rebinds every row through
 * notifyDataSetChanged so the old selection is cleared, and then passes the tapped item to
 * listener.
 */
package app.vip.ui

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.view.anim.ViewUtils
import com.pelnemex.payment.bean.GoodsData
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.module.vip.databinding.VipItemBinding
import app.billing.ProductManager

/**
 * Lists goods with a checkbox, a shadow for the selected row and an original or average price. A
 * tap passes the item to listener.
 */
class VipItemAdapter(
    val listener: (GoodsData) -> Any?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Callers fill this list directly, and nothing here notifies the adapter of changes, so they
     * must call a notify method afterwards.
     */
    val goodsList = ArrayList<GoodsData>()
    /**
     * Starts at 0, so the first row shows as selected before any tap. It is not checked against
     * the size of goodsList.
     */
    var selectedPosition = 0

    override fun getItemCount(): Int {
        return goodsList.size
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = VipItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return VipItemViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val goodsData = goodsList[position]
        with((holder as VipItemViewHolder).binding) {
            priceTv.text = goodsData.priceText
            shortNameTv.text = goodsData.shortName
            productDescTv.text = goodsData.productDesc

            // Both branches set the checkbox, shadow and background, because a recycled holder
            // would otherwise keep the previous row's selection look.
            if (selectedPosition == position) {
                checkBox.isChecked = true
                ViewUtils.setVisible(holder.binding.shadowLayout, true)
                holder.binding.productLayout.setBackgroundResource(R.drawable.ripple_product_checked)
            } else {
                checkBox.isChecked = false
                ViewUtils.setVisible(holder.binding.shadowLayout, false)
                holder.binding.productLayout.setBackgroundResource(R.drawable.ripple_product)
            }

            val productDesc = goodsData.productDesc
            // Both tags stay hidden unless the description is non-empty and the item is an
            // experience or sales item. An experience item's tag is also hidden while
            // ProductManager.hasPurchased() is true.
            if (productDesc.isNullOrEmpty().not()) {
                if (goodsData.isExperienceProduct() || goodsData.isSalesProduct()) {
                    productDescTv.text = productDesc
                    productDescTagTv.text = productDesc

                    // A sales item always shows the promotion layout, whatever the purchase state.
                    // Only an experience item's tag depends on ProductManager.hasPurchased().
                    if (goodsData.isSalesProduct()) {
                        ViewUtils.setVisible(productDescTagTv, false)
                        ViewUtils.setVisible(promotionTagLayout, true)
                    } else {
                        if (ProductManager.hasPurchased()) {
                            ViewUtils.setVisible(promotionTagLayout, false)
                            ViewUtils.setVisible(productDescTagTv, false)
                        } else {
                            ViewUtils.setVisible(productDescTagTv, true)
                            ViewUtils.setVisible(promotionTagLayout, false)
                        }
                    }
                } else {
                    ViewUtils.setVisible(promotionTagLayout, false)
                    ViewUtils.setVisible(productDescTagTv, false)
                }
            } else {
                ViewUtils.setVisible(promotionTagLayout, false)
                ViewUtils.setVisible(productDescTagTv, false)
            }

            val originPriceText = goodsData.originPriceText
            var avgPrice = goodsData.avgPrice

            // The original price wins when both values are set, and avgPrice shows only when
            // originPriceText is null or empty. The strike flag is ORed in or masked out rather
            // than assigned, so other paint flags survive and a recycled view loses an old
            // strike-through.
            if (originPriceText.isNullOrEmpty().not() || avgPrice.isNullOrEmpty().not()) {
                ViewUtils.setVisible(originPriceTv, true)
                if (originPriceText.isNullOrEmpty().not()) {
                    originPriceTv.text = originPriceText
                    originPriceTv.paintFlags =
                        originPriceTv.paintFlags or android.graphics.Paint.STRIKE_THRU_TEXT_FLAG
                } else {
                    originPriceTv.text = avgPrice
                    originPriceTv.paintFlags =
                        originPriceTv.paintFlags and android.graphics.Paint.STRIKE_THRU_TEXT_FLAG.inv()
                }
            } else {
                ViewUtils.setVisible(originPriceTv, false)
            }

            // set top margin
            val layoutParams = productLayout.layoutParams as ViewGroup.MarginLayoutParams
            // Must run after the tag block, since it reads the visibility set there. 16 dp is
            // turned into pixels with rounding, using the system display density: at density 2.75,
            // 2.75 × 16 + 0.5 = 44.5, truncated to 44 px.
            if (productDescTagTv.isVisible || promotionTagLayout.isVisible) {
                layoutParams.topMargin =
                    (Resources.getSystem().displayMetrics.density * 16 + 0.5f).toInt()
            } else {
                layoutParams.topMargin = 0
            }
            // Assigning the params back makes the view request a new layout with the changed
            // margin.
            productLayout.layoutParams = layoutParams

            // The lambda captures this bind's position. The listener runs after
            // notifyDataSetChanged and receives the item at the new selection.
            productLayout.setOnClickListener {
                selectedPosition = position
                notifyDataSetChanged()

                listener(goodsList[selectedPosition])
            }
        }
    }

    inner class VipItemViewHolder(
        val binding: VipItemBinding
    ) : RecyclerView.ViewHolder(binding.root)
}
