/*
 * Shows purchasable goods as fixed-width cards in a RecyclerView and highlights one of them.
 * submitGoods replaces the list, picks the index to highlight, rebinds every row and passes the
 * chosen item to the handler. onBindViewHolder reads that shared selectedPosition and styles each
 * card: selection look, discount tag, struck-through original price and an average-price label.
 * Each card's click is handed to a GoodsClickListener built with this adapter, the row position
 * and the item.
 */
package app.vip.ui

import android.annotation.SuppressLint
import android.content.res.Resources
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.file.ScreenUtils
import app.providers.setVisible
import com.pelnemex.common.LocalEnvUtil
import com.pelnemex.common.business.api.AppConfig
import com.pelnemex.payment.bean.GoodsData
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.module.vip.databinding.VipNewItemBinding
import vip.purchase.GoodsUpdateHandler
import java.util.Locale

// Converts a dp value to pixels, rounded to the nearest pixel.
private fun Int.dp(): Int = (Resources.getSystem().displayMetrics.density * this + 0.5f).toInt()

class VipGoodsAdapter(val onGoodsSelected: GoodsUpdateHandler) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val goodsList = mutableListOf<GoodsData>()
    var selectedPosition: Int = 0
    // Card width scales with a 375-wide base layout: a 1080 px screen gives 1080 * 110 / 375 = 316
    // px after integer division.
    val itemWidth = ScreenUtils.getScreenWidth() * 110 / 375

    @SuppressLint("NotifyDataSetChanged")
    fun submitGoods(goods: List<GoodsData>?, selectedGoods: GoodsData?) {
        // A null or empty list is ignored, so the previous goods, the selection and the handler
        // stay untouched.
        if (!goods.isNullOrEmpty()) {
            goodsList.clear()
            goodsList.addAll(goods)
            // Selection priority is the passed goods if the list contains it (first equal index),
            // then the first item flagged selected == 1, then index 0.
            selectedPosition = if (selectedGoods != null && goodsList.contains(selectedGoods)) {
                goodsList.indexOf(selectedGoods)
            } else {
                val selectedIndex = goodsList.indexOfFirst { it.selected == 1 }
                // indexOfFirst returns -1 when no item is flagged, which falls back to the first
                // card.
                if (selectedIndex < 0 || selectedIndex >= goodsList.size) {
                    0
                } else {
                    selectedIndex
                }
            }
            // Rows are rebound before the handler runs; the list is non-empty here, so
            // selectedPosition is a valid index.
            notifyDataSetChanged()
            val item = goodsList[selectedPosition]
            onGoodsSelected.invoke(item)
        }
    }

    override fun getItemCount(): Int = goodsList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val goodsViewHolder = holder as GoodsViewHolder
        val item = goodsList[position]
        val itemHeight = goodsViewHolder.itemHeight
        with(goodsViewHolder.binding) {
            // Only the first card gets a 12dp left margin and only the last gets a 12dp right
            // margin, and a single card gets both. Other rows are set to 0 because recycled views
            // keep their old margins.
            val sumPadding = 12.dp()
            (root.layoutParams as ViewGroup.MarginLayoutParams).apply {
                leftMargin = if (position == 0) sumPadding else 0
                rightMargin = if (position == goodsList.size - 1) sumPadding else 0
            }

            if (selectedPosition == position) {
                shadowLayout.setVisible(true)
                contentLayout.setBackgroundResource(R.drawable.ripple_product_checked)
                averagePriceTv.setBackgroundResource(R.drawable.shape_avg_price_checked)
            } else {
                shadowLayout.setVisible(false)
                contentLayout.setBackgroundResource(R.drawable.ripple_product)
                averagePriceTv.setBackgroundResource(R.drawable.shape_avg_price)
            }

            // Both styles need a non-empty productDesc. When both flags hold, the when below picks
            // the sales style first.
            val isOverseasPackageStyleGoods = true == item.productDesc?.isNotEmpty() && item.isSales == 1
            val isTransparentBgGoods = true == item.productDesc?.isNotEmpty() && item.hasBuy != 1

            when {
                isOverseasPackageStyleGoods -> {
                    discountTv.setVisible(true)
                    discountTv.text = item.productDesc
                    discountTv.setBackgroundResource(R.drawable.bg_vip_discount)
                    discountTv.setPadding(5.dp(), 3.dp(), 15.dp(), 0)
                    (discountTv.layoutParams as ViewGroup.MarginLayoutParams).apply {
                        height = itemHeight
                        leftMargin = 8.dp()
                        rightMargin = 0
                        topMargin = 0
                    }
                }

                isTransparentBgGoods -> {
                    discountTv.setVisible(true)
                    discountTv.text = item.productDesc
                    discountTv.setBackgroundResource(R.drawable.shape_vip_tips)
                    discountTv.setPadding(5.dp(), 0, 5.dp(), 0)
                    (discountTv.layoutParams as ViewGroup.MarginLayoutParams).apply {
                        // The tip tag is 2dp shorter than the card and pushed down 2dp by its top
                        // margin, so its bottom edge still lines up.
                        height = itemHeight - 2.dp()
                        leftMargin = 8.dp()
                        rightMargin = 8.dp()
                        topMargin = 2.dp()
                    }
                }

                else -> {
                    discountTv.setVisible(false)
                }
            }

            descTv.text = item.priceDetail
            priceTv.text = item.priceText
            // OR-ing the flag adds the strike-through once, so rebinding a recycled view leaves it
            // unchanged.
            originPriceTv.paintFlags = originPriceTv.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            // INVISIBLE keeps the row's layout space, so cards with and without an original price
            // stay the same height.
            if (item.originPriceValue <= 0f) {
                originPriceTv.visibility = View.INVISIBLE
            } else {
                originPriceTv.visibility = View.VISIBLE
                originPriceTv.text = item.originPriceText
            }

            // Yearly goods show a monthly average, for example priceValue 120 and vipQuantity 1
            // give 120 / 12 / 1 = "10.0". Lifetime goods show priceValue divided by vipQuota with
            // two decimals. Locale.CHINA fixes '.' as the decimal separator.
            if ((item.periodType == "yearly" || item.periodType == "lifetime") && item.vipQuantity > 0) {
                averagePriceTv.visibility = View.VISIBLE
                val averageStr = if (item.periodType == "lifetime") {
                    // The currency unit follows the number for overseas languages and precedes it
                    // otherwise.
                    val averagePriceFormat = if (goodsViewHolder.isOverseasLanguage()) {
                        String.format(Locale.CHINA, "%.2f", item.priceValue / item.vipQuota) + item.currencyUnit
                    } else {
                        item.currencyUnit + String.format(Locale.CHINA, "%.2f", item.priceValue / item.vipQuota)
                    }
                    root.context.getString(R.string.key_average_point_price).format(averagePriceFormat)
                } else {
                    val averageMonthPriceFormat = if (goodsViewHolder.isOverseasLanguage()) {
                        String.format(Locale.CHINA, "%.1f", item.priceValue / 12 / item.vipQuantity) + item.currencyUnit
                    } else {
                        item.currencyUnit + String.format(Locale.CHINA, "%.1f", item.priceValue / 12 / item.vipQuantity)
                    }
                    root.context.getString(R.string.key_average_month_price).format(averageMonthPriceFormat)
                }
                averagePriceTv.text = averageStr
            } else {
                averagePriceTv.visibility = View.INVISIBLE
            }

            // The listener captures the position and item at bind time, so it is recreated on
            // every bind.
            contentLayout.setOnClickListener(GoodsClickListener(this@VipGoodsAdapter, position, item))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = VipNewItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return GoodsViewHolder(binding)
    }

    inner class GoodsViewHolder(val binding: VipNewItemBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * For a 316 px card at density 3, 8dp is 24 px, which gives (316 - 24) * 31 / 118 = 76 px.
         */
        val itemHeight = (itemWidth - 8.dp()) * 31 / 118

        init {
            // The binding was inflated with its parent and not attached, so its root already has
            // layout params whose width can be replaced here.
            val layoutParams = binding.root.layoutParams
            layoutParams.width = itemWidth
            binding.root.layoutParams = layoutParams
        }

        /**
         * Returns true only outside the mainland distribution and only for the "fr" or "ja"
         * language. The mainland check comes first and overrides the language.
         */
        fun isOverseasLanguage(): Boolean {
            val language = LocalEnvUtil.getLanguage()
            return when {
                AppConfig.distribution().isMainland -> {
                    false
                }

                language == "fr" || language == "ja" -> {
                    true
                }

                else -> {
                    false
                }
            }
        }
    }
}
