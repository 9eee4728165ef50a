/*
 * Feeds a banner carousel that seems endless. The item count is reported as Int.MAX_VALUE, and
 * each bound position is folded onto the five drawables in banners. Glide then loads that drawable
 * into the holder's bannerImage.
 */
package app.vip.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelnemex.common.business.api.AppConfig
import com.bumptech.glide.Glide
import com.melvovan.drararix.module.vip.R
import com.melvovan.drararix.module.vip.databinding.VipBannerItemBinding

class BannerAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val banners = listOf(
        R.drawable.vip_banner_1,
        R.drawable.vip_banner_2,
        R.drawable.vip_banner_3,
        if (AppConfig.distribution().isMainland) {
            R.drawable.vip_banner_4
        } else {
            R.drawable.vip_banner_6
        },
        R.drawable.vip_banner_5
    )

    override fun getItemCount(): Int {
        return Int.MAX_VALUE // 创建循环列表
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = VipBannerItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return BannerViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // With five banners, position 12 maps to 12 % 5 = 2 and shows vip_banner_3.
        val realPosition = position % banners.size // 获取真实的图片位置
        (holder as BannerViewHolder).binding.apply {
            bannerImage.apply {
                context?.let {
                    Glide.with(it)
                        .load(banners[realPosition])
                        .into(this)
                }
            }
        }
    }

    inner class BannerViewHolder(val binding: VipBannerItemBinding) :
        RecyclerView.ViewHolder(binding.root)
}
