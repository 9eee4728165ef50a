/*
 * Builds a new list of eight TextStyleFontInfo presets, each pairing a font file under the assets
 * fonts/ folder with a text color and a stroke color. Colors come from Color constants or from
 * resources resolved through the given context, while the two explicit sizes come from the system
 * display density. Parameters left unset take whatever defaults TextStyleFontInfo declares, and
 * each call creates fresh objects.
 */
package app.cutout.defaults

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import androidx.core.content.ContextCompat
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.module.cutout.data.TextStyleFontInfo

/**
 * Only the third entry sets background colors, and only the sixth and seventh set textSize.
 */
fun createFontStyles(context: Context): ArrayList<TextStyleFontInfo> {
    // The list keeps add order, so position i holds styleFontType i + 1.
    return arrayListOf<TextStyleFontInfo>().apply {
        // The type values run 1 to 8 in list order, one per style.
        add(
            TextStyleFontInfo(
                textColor = Color.BLACK,
                assetsFont = "fonts/OpenSans-SemiBold.ttf",
                textStrokeColor = Color.WHITE,
                styleFontType = 1
            )
        )
        add(
            TextStyleFontInfo(
                textColor = Color.BLACK,
                assetsFont = "fonts/Dosis-Medium.ttf",
                textStrokeColor = Color.WHITE,
                styleFontType = 2
            )
        )
        // textColor 0 is fully transparent ARGB: the text is cut out of the only gradient
        // background.
        add(
            TextStyleFontInfo(
                textColor = 0,
                assetsFont = "fonts/Poppins-SemiBold.ttf",
                textStrokeColor = Color.WHITE,
                textBackgroundColor = ContextCompat.getColor(context, R.color.color5EA9F9),
                textBackgroundEndColor = ContextCompat.getColor(context, R.color.color545BF6),
                styleFontType = 3
            )
        )
        add(
            TextStyleFontInfo(
                textColor = ContextCompat.getColor(context, R.color.colorFF9900),
                assetsFont = "fonts/Yellowtail-Regular.ttf",
                textStrokeColor = Color.WHITE,
                styleFontType = 4
            )
        )
        // This is the only entry with white text; its stroke comes from a resource instead of
        // white.
        add(
            TextStyleFontInfo(
                textColor = Color.WHITE,
                assetsFont = "fonts/OpenSans-Bold.ttf",
                textStrokeColor = ContextCompat.getColor(context, R.color.colorE02020),
                styleFontType = 5
            )
        )
        // Resources.getSystem() uses the device's metrics, not the context's. At density 2.75:
        // 2.75 × 20 + 0.5 = 55.5, which toInt truncates to 55, so the +0.5 rounds to nearest.
        add(
            TextStyleFontInfo(
                textColor = Color.BLACK,
                assetsFont = "fonts/LeagueGothic-CondensedRegular.otf",
                // 20dp in pixels
                textSize = (Resources.getSystem().displayMetrics.density * 20 + 0.5f).toInt(),
                textStrokeColor = Color.WHITE,
                styleFontType = 6
            )
        )
        // At density 3.0: 3 × 18 + 0.5 = 54.5, truncated to 54.
        add(
            TextStyleFontInfo(
                textColor = ContextCompat.getColor(context, R.color.color8C8B99),
                assetsFont = "fonts/Arapey-Italic.ttf",
                // 18dp in pixels
                textSize = (Resources.getSystem().displayMetrics.density * 18 + 0.5f).toInt(),
                textStrokeColor = Color.WHITE,
                styleFontType = 7
            )
        )
        add(
            TextStyleFontInfo(
                textColor = ContextCompat.getColor(context, R.color.color0074FF),
                assetsFont = "fonts/Nickainley.ttf",
                textStrokeColor = ContextCompat.getColor(context, R.color.colorE0EEFF),
                styleFontType = 8
            )
        )
    }
}
