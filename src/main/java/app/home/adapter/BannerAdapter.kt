/*
 * Feeds a looping banner of two images picked by distribution region and locale. The constructor
 * fills bannerImages, then submits 10000 identical placeholder items. bind ignores the item, picks
 * an image by position modulo the image count, loads it with Glide, and reports that image index
 * to the HomeFragment on click.
 */
package app.home.adapter

import home.HomeFragment
import base.BaseBindingAdapter
import com.pelnemex.common.LocalEnvUtil
import com.pelnemex.common.business.api.AppConfig
import com.bumptech.glide.Glide
import com.melvovan.drararix.module.main.R
import com.melvovan.drararix.module.main.databinding.ItemHomeBannerBinding

class BannerAdapter(val listener: HomeFragment) :
    BaseBindingAdapter<Int, ItemHomeBannerBinding>(HomeBannerInflater) {

    val bannerImages = ArrayList<Int>()

    init {
        if (!AppConfig.distribution().isMainland) {
            bannerImages.add(R.drawable.img_home_banner_oversea_01)
        } else {
            bannerImages.add(R.drawable.img_home_banner_01)
        }
        if (LocalEnvUtil.getLanguage() == "zh" && LocalEnvUtil.getCountry() == "cn") {
            bannerImages.add(R.drawable.img_home_banner_02)
        } else {
            bannerImages.add(R.drawable.img_home_banner_oversea_02)
        }

        val list = ArrayList<Int>()
        repeat(10000) {
            list.add(0)
        }
        submitList(list.toMutableList())
    }

    override fun bind(binding: ItemHomeBannerBinding, data: Int, position: Int) {
        // With two images, position 5 gives 5 % 2 = 1, the second image, while even positions
        // always show the first.
        val imageIndex = position % bannerImages.size
        val imageRes = bannerImages[imageIndex]
        try {
            Glide.with(binding.bannerImage)
                .load(imageRes)
                .into(binding.bannerImage)
        } catch (e: Exception) {
            // A failed load start is only logged, and the click listener below is still attached.
            e.printStackTrace()
        }
        binding.root.setOnClickListener {
            listener.onBannerClicked(imageIndex)
        }
    }

}
