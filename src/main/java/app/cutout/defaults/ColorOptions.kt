/*
 * Builds a fresh list of IDPhotoBgColor entries from color resources, choosing one of two fixed
 * palettes by a flag. Each color is resolved through ContextCompat.getColor on the given context
 * at call time, so the values follow that context's resources. Nothing is cached or shared between
 * calls; the caller owns the returned ArrayList and may change it.
 */
package app.cutout.defaults

import android.content.Context
import androidx.core.content.ContextCompat
import app.cutout4.IDPhotoBgColor
import com.melvovan.drararix.lib.base.R

/**
 * A true flag yields eight single-color entries; false yields ten: five single colors followed by
 * five two-color pairs.
 */
fun createColorOptions(
    context: Context,
    isSolidPalette: Boolean
): ArrayList<IDPhotoBgColor> {
    // apply hands back the same list it filled, so entries come out in add order and index 0 is
    // the first add below.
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
            // White opens this palette as a single color and also appears in each of the five
            // pairs.
            add(IDPhotoBgColor(ContextCompat.getColor(context, R.color.white), Int.MIN_VALUE, false))
            add(IDPhotoBgColor(ContextCompat.getColor(context, R.color.color7FD0FF), Int.MIN_VALUE, false))
            add(IDPhotoBgColor(ContextCompat.getColor(context, R.color.color89191B), Int.MIN_VALUE, false))
            add(IDPhotoBgColor(ContextCompat.getColor(context, R.color.color3E54B9), Int.MIN_VALUE, false))
            // colorE91F1F is offered here alone and again, after white, in the second pair below.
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
            // color3E54B9 also appears alone earlier in this palette; here it is paired before
            // white with the flag false.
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
