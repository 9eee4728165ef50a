package app.cutout.defaults

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import app.cutout4.IDPhotoBgColor
import app.cutout4.ElleRexData
import appcontext.AppContextHolder
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.module.cutout.R as CutoutR
import com.melvovan.drararix.module.cutout.data.CutSize
import com.melvovan.drararix.module.cutout.data.TextStyleFontInfo

@JvmName("createOriginCutSize")
fun createOriginCutSize(): CutSize {
    return CutSize(
        0,
        0,
        2,
        "",
        AppContextHolder.getInstance().getContext().getString(R.string.key_origin_image),
        CutoutR.drawable.cutout_img_origin
    )
}

fun createBeautyOptions(context: AppCompatActivity): ArrayList<ElleRexData> {
    val noneDrawable = ContextCompat.getDrawable(context, R.drawable.ic_none)
    // Rasterizes the "none" icon so it carries a Bitmap like the other entries. It stays null only
    // when the drawable lookup returns null.
    val noneBitmap = noneDrawable?.run {
        this.isFilterBitmap = true
        // createBitmap throws if either size is zero or negative, so the "none" drawable must
        // report a real intrinsic size, as a vector or bitmap drawable does.
        val bitmap = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        setBounds(0, 0, canvas.width, canvas.height)
        draw(canvas)
        bitmap
    }
    // Decoded once, and the same Bitmap instance is shared by all five beauty entries after
    // "none".
    val beautySample = BitmapFactory.decodeResource(context.resources, CutoutR.drawable.cutout_img_beauty_sample)
    return arrayListOf<ElleRexData>().apply {
        // The "none" entry uses id -1 with both strengths at 0f. The other ids run 0 to 4.
        add(ElleRexData(-1, context.getString(R.string.key_none), 0f, 0f, noneBitmap))
        add(ElleRexData(0, context.getString(R.string.key_standard), 1f, 1f, beautySample))
        add(ElleRexData(1, context.getString(R.string.key_immaculate), 1.5f, 1.5f, beautySample))
        add(ElleRexData(2, context.getString(R.string.key_nature), 0.5f, 0.5f, beautySample))
        // Unlike the first three presets, these two zero one of the two values and keep the other.
        add(ElleRexData(3, context.getString(R.string.key_smooth), 0.8f, 0.0f, beautySample))
        add(ElleRexData(4, context.getString(R.string.key_whitening), 0f, 1.2f, beautySample))
    }
}

@JvmName("createCropRatios")
fun createCropRatios(ratioType: Int, context: Context): ArrayList<PaintingRatioData> {
    val ratios = arrayListOf<PaintingRatioData>()
    // ratioType 0 yields four presets; any other value yields the eight-entry list. In both lists
    // the second argument equals the entry's list position.
    if (ratioType == 0) {
        ratios.add(
            PaintingRatioData(
                "1:1",
                0,
                CutoutR.drawable.cutout_ic_crop_1_1,
                616,
                616
            )
        )
        // 704 x 528 is an exact 4:3 (176 x 4, 176 x 3).
        ratios.add(
            PaintingRatioData(
                "4:3",
                1,
                CutoutR.drawable.cutout_ic_crop_4_3,
                704,
                528
            )
        )
        ratios.add(
            PaintingRatioData(
                "16:9",
                2,
                CutoutR.drawable.cutout_ic_crop_16_9,
                904,
                512
            )
        )
        ratios.add(
            PaintingRatioData(
                "9:16",
                3,
                CutoutR.drawable.cutout_ic_crop_9_16,
                512,
                904
            )
        )
    } else {
        // This entry passes -1 where the others pass a drawable id. Its 1024 x 1024 size matches
        // the square preset.
        ratios.add(
            PaintingRatioData(
                context.getString(R.string.key_original),
                0,
                -1,
                1024,
                1024
            )
        )
        // In this list the long side is always 1024. The short side is 1024 scaled by the ratio
        // and truncated.
        ratios.add(
            PaintingRatioData(
                "1:1",
                1,
                CutoutR.drawable.cutout_ic_crop_1_1,
                1024,
                1024
            )
        )
        ratios.add(
            PaintingRatioData(
                "16:9",
                2,
                CutoutR.drawable.cutout_ic_crop_16_9,
                1024,
                576
            )
        )
        ratios.add(
            PaintingRatioData(
                "9:16",
                3,
                CutoutR.drawable.cutout_ic_crop_9_16,
                576,
                1024
            )
        )
        ratios.add(
            PaintingRatioData(
                "4:3",
                4,
                CutoutR.drawable.cutout_ic_crop_4_3,
                1024,
                768
            )
        )
        ratios.add(
            PaintingRatioData(
                "3:4",
                5,
                CutoutR.drawable.cutout_ic_crop_3_4,
                768,
                1024
            )
        )
        // 1024 x 2 / 3 = 682.67, truncated to 682.
        ratios.add(
            PaintingRatioData(
                "3:2",
                6,
                CutoutR.drawable.cutout_ic_crop_3_2,
                1024,
                682
            )
        )
        ratios.add(
            PaintingRatioData(
                "2:3",
                7,
                CutoutR.drawable.cutout_ic_crop_2_3,
                682,
                1024
            )
        )
    }
    return ratios
}

fun createColorOptions(
    context: Context,
    isSolidPalette: Boolean
): ArrayList<IDPhotoBgColor> {
    return arrayListOf<IDPhotoBgColor>().apply {
        if (isSolidPalette) {
            // Every single-color entry passes Int.MIN_VALUE as the second color and false as the
            // flag.
            add(IDPhotoBgColor(ContextCompat.getColor(context, R.color.color97C073), Int.MIN_VALUE, false))
            add(IDPhotoBgColor(ContextCompat.getColor(context, R.color.colorC5CBCE), Int.MIN_VALUE, false))
            add(IDPhotoBgColor(ContextCompat.getColor(context, R.color.colorF5D34B), Int.MIN_VALUE, false))
            add(IDPhotoBgColor(ContextCompat.getColor(context, R.color.color495062), Int.MIN_VALUE, false))
            add(IDPhotoBgColor(ContextCompat.getColor(context, R.color.color96B1CF), Int.MIN_VALUE, false))
            add(IDPhotoBgColor(ContextCompat.getColor(context, R.color.colorE6C4B1), Int.MIN_VALUE, false))
            add(IDPhotoBgColor(ContextCompat.getColor(context, R.color.colorE2D7EF), Int.MIN_VALUE, false))
            add(IDPhotoBgColor(ContextCompat.getColor(context, R.color.colorCEE5E5), Int.MIN_VALUE, false))
        } else {
            add(IDPhotoBgColor(ContextCompat.getColor(context, R.color.white), Int.MIN_VALUE, false))
            add(IDPhotoBgColor(ContextCompat.getColor(context, R.color.color7FD0FF), Int.MIN_VALUE, false))
            add(IDPhotoBgColor(ContextCompat.getColor(context, R.color.color89191B), Int.MIN_VALUE, false))
            add(IDPhotoBgColor(ContextCompat.getColor(context, R.color.color3E54B9), Int.MIN_VALUE, false))
            add(IDPhotoBgColor(ContextCompat.getColor(context, R.color.colorE91F1F), Int.MIN_VALUE, false))
            // These three pairs put white first with the flag true.
            add(
                IDPhotoBgColor(
                    ContextCompat.getColor(context, R.color.white),
                    ContextCompat.getColor(context, R.color.color93CDFA), true
                )
            )
            add(
                IDPhotoBgColor(
                    ContextCompat.getColor(context, R.color.white),
                    ContextCompat.getColor(context, R.color.colorE91F1F), true
                )
            )
            add(
                IDPhotoBgColor(
                    ContextCompat.getColor(context, R.color.white),
                    ContextCompat.getColor(context, R.color.color666666), true
                )
            )
            // These two pairs reverse the order: the strong color first, white second, and the
            // flag false.
            add(
                IDPhotoBgColor(
                    ContextCompat.getColor(context, R.color.color4B7EBE),
                    ContextCompat.getColor(context, R.color.white),
                    false
                )
            )
            add(
                IDPhotoBgColor(
                    ContextCompat.getColor(context, R.color.color3E54B9),
                    ContextCompat.getColor(context, R.color.white),
                    false
                )
            )
        }
    }
}

fun createFontStyles(context: Context): ArrayList<TextStyleFontInfo> {
    return arrayListOf<TextStyleFontInfo>().apply {
        // The type values run 1 to 8 in list order, one per style.
        add(
            TextStyleFontInfo(
                textColor = Color.BLACK,
                assetsPath = "fonts/OpenSans-SemiBold.ttf",
                isSupportCaps = true,
                isShowShadow = true,
                strokeColor = Color.WHITE,
                type = 1
            )
        )
        add(
            TextStyleFontInfo(
                textColor = Color.BLACK,
                assetsPath = "fonts/Dosis-Medium.ttf",
                isSupportCaps = true,
                isShowShadow = true,
                strokeColor = Color.WHITE,
                type = 2
            )
        )
        // textColor 0 is fully transparent ARGB. This is the only style that sets shadowColor and
        // gradientColor.
        add(
            TextStyleFontInfo(
                textColor = 0,
                assetsPath = "fonts/Poppins-SemiBold.ttf",
                isSupportCaps = false,
                isShowShadow = false,
                strokeColor = Color.WHITE,
                shadowColor = ContextCompat.getColor(context, R.color.color5EA9F9),
                gradientColor = ContextCompat.getColor(context, R.color.color545BF6),
                type = 3
            )
        )
        add(
            TextStyleFontInfo(
                textColor = ContextCompat.getColor(context, R.color.colorFF9900),
                assetsPath = "fonts/Yellowtail-Regular.ttf",
                isSupportCaps = true,
                isShowShadow = true,
                strokeColor = Color.WHITE,
                type = 4
            )
        )
        add(
            TextStyleFontInfo(
                textColor = Color.WHITE,
                assetsPath = "fonts/OpenSans-Bold.ttf",
                isSupportCaps = false,
                isShowShadow = false,
                strokeColor = ContextCompat.getColor(context, R.color.colorE02020),
                type = 5
            )
        )
        add(
            TextStyleFontInfo(
                textColor = Color.BLACK,
                assetsPath = "fonts/LeagueGothic-CondensedRegular.otf",
                isSupportCaps = true,
                // 20dp in pixels
                textSize = (Resources.getSystem().displayMetrics.density * 20 + 0.5f).toInt(),
                isShowShadow = true,
                strokeColor = Color.WHITE,
                type = 6
            )
        )
        add(
            TextStyleFontInfo(
                textColor = ContextCompat.getColor(context, R.color.color8C8B99),
                assetsPath = "fonts/Arapey-Italic.ttf",
                isSupportCaps = true,
                // 18dp in pixels
                textSize = (Resources.getSystem().displayMetrics.density * 18 + 0.5f).toInt(),
                isShowShadow = true,
                strokeColor = Color.WHITE,
                type = 7
            )
        )
        add(
            TextStyleFontInfo(
                textColor = ContextCompat.getColor(context, R.color.color0074FF),
                holoColor = Color.WHITE,
                // 2dp in pixels, kept as a float
                holoWidth = Resources.getSystem().displayMetrics.density * 2 + 0.5f,
                assetsPath = "fonts/Nickainley.ttf",
                isSupportCaps = false,
                isShowHolo = true,
                isShowShadow = true,
                strokeColor = ContextCompat.getColor(context, R.color.colorE0EEFF),
                type = 8
            )
        )
    }
}
