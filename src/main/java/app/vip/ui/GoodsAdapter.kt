/*
 * Lists purchasable goods as selectable cards. It highlights the card at selectedPosition and
 * shows a promotion tag for sales products that have a description. goodsList is filled from
 * outside; this adapter only reads it. The first view holder created measures its root view and
 * reports the height once through heightCallback.
 */
package app.vip.ui

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.actions.GiftDescriptionUpdater
import app.ui.actions.PurchaseContentAdjuster
import app.providers.measureToSize
import app.providers.setVisible
import com.pelnemex.payment.bean.GoodsData
import com.melvovan.drararix.lib.base.R.drawable
import com.melvovan.drararix.module.vip.databinding.VipAiPointItemBinding

/**
 * Adapter for goods(VIP and AI points)
 */
class GoodsAdapter(
    val heightCallback: PurchaseContentAdjuster,
    val selectionListener: GiftDescriptionUpdater
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val goodsList = mutableListOf<GoodsData>()
    /**
     * Defaults to 0, so the first card is drawn as selected until this value is changed.
     */
    var selectedPosition: Int = 0
    /**
     * This flag belongs to the adapter instance, so every view holder it creates shares it.
     */
    var heightMeasured: Boolean = false

    override fun getItemCount(): Int {
        return goodsList.size
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as GoodsViewHolder).binding.apply {
            // init data
            val data = goodsList[position]
            shortNameTv.text = data.priceDetailDesc
            // For this one goods id, the price text is left out and only shortName is shown. Every
            // other item shows priceText followed directly by shortName, with no separator.
            if (data.goodsId == "g8181810274") {
                priceTv.text = data.shortName
            } else {
                priceTv.text = data.priceText + data.shortName
            }

            // background
            if (selectedPosition == position) {
                shadowLayout.setVisible(true)
                productLayout.setBackgroundResource(drawable.ripple_product_checked)
            } else {
                shadowLayout.setVisible(false)
                productLayout.setBackgroundResource(drawable.ripple_product)
            }

            // desc
            val productDesc = data.productDesc
            // Both conditions must hold: a sales product with a null or empty description gets no
            // tag.
            if (data.isSalesProduct() && !productDesc.isNullOrEmpty()) {
                productDescTv.text = data.productDesc
                promotionTagLayout.setVisible(true)
            } else {
                promotionTagLayout.setVisible(false)
            }

            // A new listener is set on each bind and captures the position at bind time. A
            // recycled view therefore always carries the listener of its latest item.
            productLayout.setOnClickListener(ProductClickListener(this@GoodsAdapter, position, data))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = VipAiPointItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return GoodsViewHolder(binding)
    }

    inner class GoodsViewHolder(val binding: VipAiPointItemBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            // get height of vip or ai points item
            if (!heightMeasured) {
                // The view is measured here because it is not laid out yet, so measuredHeight
                // would otherwise not reflect its content.
                binding.root.measureToSize()
                heightCallback.invoke(binding.root.measuredHeight)
                // Setting the flag after the callback means only the first holder reports a
                // height. Later holders skip the measuring step entirely.
                heightMeasured = true
            }
        }
    }

}
