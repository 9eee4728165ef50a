/*
 * Builds the ordered list of output sizes offered for a cutout. The two optional caller sizes come
 * first, followed by a fixed preset table chosen by the distribution's isMainland flag. Each
 * preset pairs a width, a height, a display string, a label resolved from string resources and an
 * icon. A fresh list is built on every call.
 */
package app.cutout.coroutine

import android.content.Context
import appcontext.AppContextHolder
import com.pelnemex.common.business.api.AppConfig
import com.melvovan.drararix.lib.base.R.string
import com.melvovan.drararix.module.cutout.R.drawable
import com.melvovan.drararix.module.cutout.data.CutSize

/**
 * A null recentSize or sourceSize is simply left out; nothing takes its place.
 */
class LoadCutSizeContinuation(
    private val recentSize: CutSize?,
    private val sourceSize: CutSize?
) {

    /**
     * The result holds up to 2 caller sizes plus either 23 presets or 9 presets, so it has between
     * 9 and 25 entries.
     */
    operator fun invoke(): ArrayList<CutSize> {
        // Labels are read through the globally held application context, so they use that
        // context's locale at the moment of the call.
        val context = AppContextHolder.holder.get().context
        val result = arrayListOf<CutSize>()

        // The recent size goes first and the source size second, both ahead of every preset. There
        // is no deduplication, so a recent size of 1080x1080 also appears again among the presets.
        recentSize?.let(result::add)
        sourceSize?.let(result::add)

        // Presets for platforms outside mainland China
        if (!AppConfig.distribution().isMainland) {
            // The display string is written by hand and is not derived from width and height.
            // Changing 1080 to 1200 here also means editing the text to "1200x1080px".
            result += CutSize(
                1080,
                1080,
                0,
                "1080x1080px",
                label = context.getString(string.key_instagram_post),
                iconRes = drawable.cutout_img_ins
            )
            result += CutSize(
                1080,
                1920,
                0,
                "1080x1920px",
                label = context.getString(string.key_instagram_story),
                iconRes = drawable.cutout_img_ins
            )
            result += CutSize(
                2000,
                2000,
                0,
                "2000x2000px",
                label = context.getString(string.key_amazon),
                iconRes = drawable.cutout_img_amazon
            )
            result += CutSize(
                1600,
                1600,
                0,
                "1600x1600px",
                label = context.getString(string.key_ebay),
                iconRes = drawable.cutout_img_ebay
            )
            // The 1080x1080 size appears seven times in this branch. Each one stays a separate
            // entry because its label and icon differ.
            result += CutSize(
                1080,
                1080,
                0,
                "1080x1080px",
                label = context.getString(string.key_poshmark),
                iconRes = drawable.cutout_img_poshmark
            )
            result += CutSize(
                1280,
                1280,
                0,
                "1280x1280px",
                label = context.getString(string.key_depop),
                iconRes = drawable.cutout_img_depop
            )
            result += CutSize(
                1080,
                1080,
                0,
                "1080x1080px",
                label = context.getString(string.key_facebook_marketplace),
                iconRes = drawable.cutout_img_facebook
            )
            result += CutSize(
                800,
                800,
                0,
                "800x800px",
                label = context.getString(string.key_tiktok_shop),
                iconRes = drawable.cutout_img_tiktok
            )
            result += CutSize(
                1080,
                1080,
                0,
                "1080x1080px",
                label = context.getString(string.key_mercari),
                iconRes = drawable.cutout_img_mercari
            )
            // Not every preset is square. This one is 1200 wide by 628 high, a ratio of about 1.91
            // to 1.
            result += CutSize(
                1200,
                628,
                0,
                "1200x628px",
                label = context.getString(string.key_facebook_post),
                iconRes = drawable.cutout_img_facebook
            )
            result += CutSize(
                1080,
                1920,
                0,
                "1080x1920px",
                label = context.getString(string.key_tiktok),
                iconRes = drawable.cutout_img_tiktok
            )
            result += CutSize(
                1080,
                1440,
                0,
                "1080x1440px",
                label = context.getString(string.key_tiktok_thumbnail),
                iconRes = drawable.cutout_img_tiktok
            )
            result += CutSize(
                800,
                800,
                0,
                "800x800px",
                label = context.getString(string.key_jumia),
                iconRes = drawable.cutout_img_jumia
            )
            result += CutSize(
                800,
                600,
                0,
                "800x600px",
                label = context.getString(string.key_vinted),
                iconRes = drawable.cutout_img_vinted
            )
            // At 2048x2048 this is the largest preset in either branch.
            result += CutSize(
                2048,
                2048,
                0,
                "2048x2048px",
                label = context.getString(string.key_shopify_square),
                iconRes = drawable.cutout_img_shopify
            )
            result += CutSize(
                2000,
                1800,
                0,
                "2000x1800px",
                label = context.getString(string.key_shopify_landscape),
                iconRes = drawable.cutout_img_shopify
            )
            // A portrait preset: the height of 2000 exceeds the width of 1600, a 4:5 ratio.
            result += CutSize(
                1600,
                2000,
                0,
                "1600x2000px",
                label = context.getString(string.key_shopify_portrait),
                iconRes = drawable.cutout_img_shopify
            )
            result += CutSize(
                1080,
                1080,
                0,
                "1080x1080px",
                label = context.getString(string.key_shopee),
                iconRes = drawable.cutout_img_shopee
            )
            result += CutSize(
                1080,
                1080,
                0,
                "1080x1080px",
                label = context.getString(string.key_mercado_libre),
                iconRes = drawable.cutout_img_mercado_libre
            )
            result += CutSize(
                1080,
                1080,
                0,
                "1080x1080px",
                label = context.getString(string.key_lazada),
                iconRes = drawable.cutout_img_lazada
            )
            // At 700x700 this is the smallest preset in this branch.
            result += CutSize(
                700,
                700,
                0,
                "700x700px",
                label = context.getString(string.key_rakuten),
                iconRes = drawable.cutout_img_rakuten
            )
            result += CutSize(
                1280,
                1280,
                0,
                "1280x1280px",
                label = context.getString(string.key_yahoo_shopping),
                iconRes = drawable.cutout_img_yahoo_shoppong
            )
            result += CutSize(
                2000,
                2000,
                0,
                "2000x2000px",
                label = context.getString(string.key_yahoo_etsy),
                iconRes = drawable.cutout_img_etsy
            )
        } else {
            // These presets sit one per line but use the same argument order as the block above:
            // width, height, 0, display string, then label and icon.
            result += CutSize(800, 800, 0, "800x800px", label = context.getString(string.key_taobao), iconRes = drawable.cutout_img_taobao)
            result += CutSize(800, 800, 0, "800x800px", label = context.getString(string.key_jd), iconRes = drawable.cutout_img_jd)
            // At 480x480 this is the smallest preset in either branch, shared with the entry four
            // lines below.
            result += CutSize(480, 480, 0, "480x480px", label = context.getString(string.key_pdd), iconRes = drawable.cutout_img_pdd)
            // Drawables can be shared, so this entry reuses an icon that presets in the other
            // branch also use.
            result += CutSize(800, 800, 0, "800x800px", label = context.getString(string.key_douyin), iconRes = drawable.cutout_img_tiktok)
            result += CutSize(800, 800, 0, "800x800px", label = context.getString(string.key_xhs1), iconRes = drawable.cutout_img_xiaohongshu)
            // The only non-square preset here besides the 800x600 entry: 750 by 1000, a 3:4
            // portrait.
            result += CutSize(750, 1000, 0, "750x1000px", label = context.getString(string.key_xhs2), iconRes = drawable.cutout_img_xiaohongshu)
            result += CutSize(800, 800, 0, "800x800px", label = context.getString(string.key_xianyu), iconRes = drawable.cutout_img_xianyu)
            result += CutSize(800, 600, 0, "800x600px", label = context.getString(string.key_meituan), iconRes = drawable.cutout_img_meituan)
            result += CutSize(480, 480, 0, "480x480px", label = context.getString(string.key_ele), iconRes = drawable.cutout_img_ele)
        }

        // The returned list is not kept by this object, so the caller is free to change it.
        return result
    }
}
