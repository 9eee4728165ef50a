/*
 * Builds fixed default data for the cutout screens: a CutSize entry labelled with the origin-image
 * string, and a fresh list of six ElleRexData options whose first entry's icon is rendered from a
 * drawable into a bitmap.
 */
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
    // The label is read through the app-wide context holder, not a passed context, so that holder
    // must be set up before this runs.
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
    // If the drawable lookup returns null, noneBitmap stays null and the none entry gets a null
    // bitmap.
    val noneDrawable = ContextCompat.getDrawable(context, R.drawable.ic_none)
    val noneBitmap = noneDrawable?.run {
        this.isFilterBitmap = true
        // Renders the drawable at its intrinsic size into an ARGB_8888 bitmap so it can be stored
        // where a Bitmap is expected.
        val bitmap = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        setBounds(0, 0, canvas.width, canvas.height)
        draw(canvas)
        bitmap
    }
    // Decoded once, so the five entries after none all share this same Bitmap instance.
    val beautySample = BitmapFactory.decodeResource(context.resources, CutoutR.drawable.cutout_img_beauty_sample)
    return arrayListOf<ElleRexData>().apply {
        // Ids run from -1 for none up to 4, and each entry carries two floats, for example 0.8 and
        // 0.0 for the smooth entry.
        add(ElleRexData(-1, context.getString(R.string.key_none), 0f, 0f, noneBitmap))
        add(ElleRexData(0, context.getString(R.string.key_standard), 1f, 1f, beautySample))
        add(ElleRexData(1, context.getString(R.string.key_immaculate), 1.5f, 1.5f, beautySample))
        add(ElleRexData(2, context.getString(R.string.key_nature), 0.5f, 0.5f, beautySample))
        add(ElleRexData(3, context.getString(R.string.key_smooth), 0.8f, 0.0f, beautySample))
        add(ElleRexData(4, context.getString(R.string.key_whitening), 0f, 1.2f, beautySample))
    }
}
