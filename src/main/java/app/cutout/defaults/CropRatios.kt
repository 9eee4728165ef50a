/*
 * Builds the list of crop ratio choices for a ratio type. Each entry holds a label, an index
 * counting from 0 in list order, an icon drawable, a width and a height. Type 0 gives four ratios
 * at sizes under 1024; any other type gives eight entries whose longer side is 1024, led by an
 * original entry.
 */
package app.cutout.defaults

import ai.painting.PaintingRatioData
import android.content.Context
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.module.cutout.R as CutoutR

/**
 * Java callers reach this as a static method named createCropRatios.
 */
@JvmName("createCropRatios")
fun createCropRatios(ratioType: Int, context: Context): ArrayList<PaintingRatioData> {
    val ratios = arrayListOf<PaintingRatioData>()
    // Only exactly 0 selects the short list; every other value, negative ones included, takes the
    // else branch.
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
        // The type-0 sizes only approach their labels: 904 by 512 is about 1.77, against 16:9's
        // 1.78.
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
        // The original entry takes its label from a string resource and passes -1 where the other
        // entries name an icon.
        ratios.add(
            PaintingRatioData(
                context.getString(R.string.key_original),
                0,
                -1,
                1024,
                1024
            )
        )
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
        // Indexes follow list position, so 4:3 is 4 here but 1 in the type-0 list.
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
        // 682 is 1024 × 2/3 = 682.67 with the fraction dropped.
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
