/*
 * Acts as a two-argument callback whose behavior depends on kind. Kind 0 stores goods data on an
 * AiPointPurchaseActivity and shows or hides its gift description. Any other kind refreshes one
 * background item on a NorneRenGeneratingActivity. The arguments arrive untyped and are cast
 * inside invoke.
 */
package app.vip

import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.pelnemex.payment.bean.GoodsData
import com.melvovan.drararix.lib.common.ui.BaseActivity
import com.melvovan.drararix.module.cutout.data.TaltaLixItem
import com.melvovan.drararix.module.cutout.ui.repair.NorneRenGeneratingActivity
import com.melvovan.drararix.module.vip.ui.AiPointPurchaseActivity
import app.billing.ProductManager

/**
 * kind 0 expects an AiPointPurchaseActivity with GoodsData first. Any other kind expects a
 * NorneRenGeneratingActivity with an Int index and an TaltaLixItem. Other types throw
 * ClassCastException.
 */
class PurchaseCallback(
    private val activity: BaseActivity,
    private val kind: Int
) : (Any?, Any?) -> Unit {
    override fun invoke(first: Any?, second: Any?) {
        when (kind) {
            0 -> with(activity as AiPointPurchaseActivity) {

                // The goods data is stored on the activity before the gift text is evaluated, so
                // the stored value changes even when the text stays hidden.
                val danweiDataInfo = first as GoodsData
                goodsData = danweiDataInfo
                val giftPlanDesc = danweiDataInfo.giftPlanDesc
                // Text is shown only when the description is non-empty and nothing has been
                // purchased yet. Every other case uses isInvisible, which keeps the view's space
                // in the layout.
                if (!giftPlanDesc.isNullOrEmpty()) {
                    if (!ProductManager.hasPurchased()) {
                        binding.giftDescTv.isVisible = true
                        binding.giftDescTv.text = giftPlanDesc
                    } else {
                        binding.giftDescTv.isInvisible = true
                    }
                } else {
                    binding.giftDescTv.isInvisible = true
                }
            }

            else -> with(activity as NorneRenGeneratingActivity) {
                val index = first as Int
                val backgroundData = second as TaltaLixItem

                // The adapter is told about the change at the given index before the shared list
                // is updated.
                adapter.notifyItemChanged(index)
                // backgroundItems is read through the class rather than the instance, so the
                // replacement below affects one list shared by all instances.
                val backgroundItems = NorneRenGeneratingActivity.backgroundItems
                // Items match by imageUrl, and only the first match is replaced. With no match the
                // list stays as it is, but refreshBackgrounds still runs.
                val targetIndex =
                    backgroundItems.indexOfFirst { it.imageUrl == backgroundData.imageUrl }
                if (targetIndex != -1) {
                    backgroundItems[targetIndex] = backgroundData
                }
                refreshBackgrounds()
            }
        }
    }
}
