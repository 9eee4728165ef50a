/*
 * Renders selectable goods rows with a price, name, description and gift-plan line, and highlights
 * the row at selectedPosition with a shadow and checked background. A tap stores the position,
 * rebinds all rows and passes the item to host. Instead of an original price, a row may show a
 * weekly average. The currency text and amount are parsed from priceText, the amount (or
 * priceAmount when non-zero) is divided by the weeks in the period, and the result is joined with
 * the currency and a per-week string.
 */
package app.vip.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.view.anim.ViewUtils
import com.pelnemex.payment.bean.GoodsData
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.module.vip.databinding.VipOverseaItemBinding
import app.billing.ProductManager

class VipOverseaAdapter(
    val host: (GoodsData) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Filled directly by callers, who must notify the adapter themselves. selectedPosition
     * defaults to 0, so the first row starts highlighted.
     */
    val goodsList = ArrayList<GoodsData>()
    var selectedPosition = 0

    override fun getItemCount(): Int {
        return goodsList.size
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = VipOverseaItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return OverseaViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        with((holder as OverseaViewHolder).binding) {
            val goodsData = goodsList[position]

            priceTv.text = goodsData.priceText
            shortNameTv.text = goodsData.shortName
            productDescTv.text = goodsData.productDesc
            giftPlanTv.text = goodsData.giftPlanDesc

            // Shadow and background are set in both branches so that recycled holders drop a
            // previous selection. This layout has no checkbox.
            if (selectedPosition == position) {
                ViewUtils.setVisible(holder.binding.shadowLayout, true)
                holder.binding.productLayout.setBackgroundResource(R.drawable.ripple_product_checked)
            } else {
                ViewUtils.setVisible(holder.binding.shadowLayout, false)
                holder.binding.productLayout.setBackgroundResource(R.drawable.ripple_product)
            }

            val productDesc = goodsData.productDesc
            // A sales item shows promotionTagLayout. An experience item shows productDescTagTv
            // unless ProductManager.hasPurchased() is true. Any other item, or an empty
            // description, hides both.
            if (productDesc.isNullOrEmpty().not()) {
                if (goodsData.isExperienceProduct() || goodsData.isSalesProduct()) {
                    productDescTv.text = productDesc
                    productDescTagTv.text = productDesc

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

            // Only checked for emptiness below; its own text is never displayed here.
            val priceText = goodsData.avgPrice
            // Split the full price text into its currency part and its numeric amount
            var localizedPrice: Pair<String, Double>? = null
            val fullPriceText = goodsData.priceText
            if (!fullPriceText.isNullOrEmpty()) {
                // currencyRegex takes the first run of characters other than digits, dots and
                // commas. amountRegex takes the first run of digits and commas with an optional
                // decimal part. For "US$1,299.00" this yields "US$" and "1,299.00", which becomes
                // 1299.0 once the commas are dropped.
                val currencyRegex = Regex("[^\\d.,]+")
                val amountRegex = Regex("[\\d,]+(\\.\\d+)?")
                val currency = currencyRegex.find(fullPriceText)?.value
                // If either part is missing, localizedPrice stays null and the average line is
                // hidden.
                if (currency != null) {
                    val amount = amountRegex.find(fullPriceText)?.value?.replace(",", "")?.toDoubleOrNull()
                    if (amount != null) {
                        localizedPrice = Pair(currency, amount)
                    }
                }
            }
            if (priceText.isNullOrEmpty().not() && localizedPrice != null) {
                ViewUtils.setVisible(averagePriceTv, true)
                var currencySymbol = localizedPrice.first
                // A priceAmount of exactly 0.0 is treated as unset, so the parsed amount is used
                // instead.
                val priceDouble = if (goodsData.priceAmount == 0.0) {
                    localizedPrice.second
                } else {
                    goodsData.priceAmount
                }
                var avgPrice = ""
                // Weeks per period are 4 for monthly, 13 for quarterly and 52 for yearly, while
                // daily keeps the amount as it is. For example, yearly 104.0 / 52 gives "2.00".
                // Any other periodType leaves avgPrice empty, so only the currency and per-week
                // text show. The default locale decides the decimal separator.
                when (goodsData.periodType) {
                    "monthly" -> avgPrice =
                        String.format(java.util.Locale.getDefault(), "%.2f", priceDouble / 4)

                    "quarterly" -> avgPrice =
                        String.format(java.util.Locale.getDefault(), "%.2f", priceDouble / 13)

                    "yearly" -> avgPrice =
                        String.format(java.util.Locale.getDefault(), "%.2f", priceDouble / 52)

                    "daily" -> avgPrice =
                        String.format(java.util.Locale.getDefault(), "%.2f", priceDouble)
                }

                goodsData.priceText?.let {
                    // When the price text starts with a digit, the currency goes after the number.
                    // A yearly "120 kr" gives "2.31" + " kr" followed by the per-week string.
                    // Otherwise the currency comes first.
                    if (it.first().isDigit()) {
                        avgPrice += currencySymbol
                        avgPrice = "$avgPrice${root.context.getString(R.string.key_per_week)}"
                    } else {
                        avgPrice = "$currencySymbol$avgPrice${root.context.getString(R.string.key_per_week)}"
                    }
                } ?: run {
                    avgPrice = "$currencySymbol$avgPrice${root.context.getString(R.string.key_per_week)}"
                }

                averagePriceTv.text = avgPrice
            } else {
                ViewUtils.setVisible(averagePriceTv, false)
            }

            // The listener fires after the rebind, with the item at the newly stored position.
            productLayout.setOnClickListener {
                selectedPosition = position
                notifyDataSetChanged()

                host(goodsList[selectedPosition])
            }
        }
    }

    inner class OverseaViewHolder(
        val binding: VipOverseaItemBinding
    ) : RecyclerView.ViewHolder(binding.root)
}
