/*
 * Builds a two-image banner carousel: the first image is picked by distribution region, and the
 * second by device language and country. It submits 10000 placeholder items and maps each item's
 * position onto the real banners. This gives a long scrollable run from only two images. Each
 * bound item loads its image with Glide and gets a click listener carrying the wrapped banner
 * index.
 */
package app.home.adapter

import com.pelnemex.common.LocalEnvUtil
import com.pelnemex.common.business.api.AppConfig
import com.bumptech.glide.Glide
import com.melvovan.drararix.module.main.R
import com.melvovan.drararix.module.main.databinding.ItemHomeBannerBinding
import app.core.ui.BindingListAdapter
import app.studio.MultiActionHandler

class HomeBannerAdapter(private val listener: MultiActionHandler) :
    BindingListAdapter<ItemHomeBannerBinding, Int>(
        inflater = HomeBannerInflater
    ) {

    /**
     * After init this always holds exactly two drawable ids, and its size drives the modulo used
     * in binding.
     */
    private val mBanners = ArrayList<Int>()

    init {
        if (!AppConfig.distribution().isMainland()) {
            mBanners.add(R.drawable.img_home_banner_oversea_01)
        } else {
            mBanners.add(R.drawable.img_home_banner_01)
        }
        // Only language "zh" with country "cn" gets the second mainland banner; any other pair,
        // such as "zh" with "tw", gets the oversea one.
        if (!(LocalEnvUtil.getLanguage() == "zh" && LocalEnvUtil.getCountry() == "cn")) {
            mBanners.add(R.drawable.img_home_banner_oversea_02)
        } else {
            mBanners.add(R.drawable.img_home_banner_02)
        }
        // Placeholder items; the banner image is picked by position modulo the banner count
        submitList(ol.v_2.W((0 until 10000).map { 0 }))
    }


    override fun bindItem(binding: ItemHomeBannerBinding, item: Int, position: Int) = with(binding) {
        // With two banners, position 9999 maps to index 1.
        val position = position % mBanners.size
        val int = mBanners[position]
        try {
            Glide.with(bannerImage)
                .load(int)
                .into(bannerImage)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The listener receives the wrapped index, not the adapter position.
        root.setOnClickListener(IntClickListener(this@HomeBannerAdapter, position))
    }
}
