/*
 * Shows one goods list in a fragment, chosen by the "fragment_type" argument. initView wires the
 * binding, the adapter and two observers. Product changes, user changes and onExperiencePurchased
 * each lead to refreshContent. refreshContent sets the description text and submits the matching
 * ProductManager list together with the last goodsData. GoodsUpdateHandler writes goodsData back
 * and reads fragmentType and vipActivity.
 */
package vip.purchase

import android.os.Bundle
import android.view.View
import app.account.fragment.PointDeductDescDialog
import app.base.ui.BaseFragment
import app.ui.actions.BlurRevealRunnable
import app.user.UserLiveData
import app.vip.ui.VipGoodsAdapter
import com.pelnemex.payment.bean.GoodsData
import com.melvovan.drararix.lib.base.R as BaseR
import com.melvovan.drararix.module.vip.R
import com.melvovan.drararix.module.vip.databinding.VipFragmentBinding
import com.melvovan.drararix.module.vip.ui.NewVipActivity
import app.billing.ProductManager

class VipFragment : BaseFragment<VipFragmentBinding>(VipFragmentBinding::inflate), View.OnClickListener {

    /**
     * 0 is the personal list, and 1 to 3 pick the other lists. GoodsUpdateHandler also uses this
     * to choose between primary and secondary goods.
     */
    var fragmentType = 0
    var goodsData: GoodsData? = null
    /**
     * Not assigned in this class. While it is null, the click handler and the activity part of
     * GoodsUpdateHandler do nothing.
     */
    var vipActivity: NewVipActivity? = null

    /**
     * Lazy, so the adapter and its handler are first built when refreshContent submits goods.
     */
    private val adapter by lazy { VipGoodsAdapter(GoodsUpdateHandler(this)) }

    override fun initView(savedInstanceState: Bundle?) {
        // Missing arguments default to type 0.
        fragmentType = arguments?.getInt("fragment_type") ?: 0
        binding!!.clickListener = this
        refreshContent()
        binding!!.vipRecycler.adapter = adapter

        // Both product and user changes rebuild the list. Observers are tied to the view's
        // lifecycle.
        ProductManager.productLiveData.observe(viewLifecycleOwner) {
            refreshContent()
        }

        // Reuses the shared instance, or creates one and stores it so later callers observe the
        // same object.
        val live = UserLiveData.instance ?: UserLiveData().also { it.initialized = true }
        UserLiveData.instance = live
        live.observe(viewLifecycleOwner) {
            refreshContent()
        }
    }

    // After an experience goods is bought the page shows its goods again.
    fun onExperiencePurchased() = refreshContent()

    private fun refreshContent() {
        // Observers can fire after detaching. getString and binding need the fragment attached.
        if (!isAdded) return
        // Type 0 loads through loadProductList. The other types pick their list directly here.
        if (fragmentType == 0) {
            binding!!.vipDescTv.text = getString(BaseR.string.key_mobile_unlimited_desc)
            loadProductList()
        } else {
            binding!!.vipDescTv.text = getString(BaseR.string.key_mobile_pc_common_desc)
            val list = when (fragmentType) {
                0 -> ProductManager.personalGoods
                1 -> ProductManager.commercialGoods
                2 -> ProductManager.extend1Goods
                3 -> ProductManager.extend2Goods
                else -> emptyList()
            }
            adapter.submitGoods(list, goodsData)
        }
    }

    private fun loadProductList() {
        if (fragmentType != 0) return
        val list = when (fragmentType) {
            0 -> ProductManager.personalGoods
            1 -> ProductManager.commercialGoods
            2 -> ProductManager.extend1Goods
            3 -> ProductManager.extend2Goods
            else -> emptyList()
        }
        adapter.submitGoods(list, goodsData)
    }

    override fun onClick(v: View?) {
        if (v?.id == R.id.pointsDescTv) {
            vipActivity?.let { a ->
                a.binding.root.removeCallbacks(a.bannerRunnable)
                PointDeductDescDialog().show(a.supportFragmentManager, "")
                a.binding.root.postDelayed(BlurRevealRunnable(a), 200)
            }
        }
    }
}
