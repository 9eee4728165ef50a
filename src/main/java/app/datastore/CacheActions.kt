/*
 * Wraps two unrelated jobs as no-argument functions chosen by an integer. One erases a
 * PersistedData's stored key and file and posts null to its LiveData. The other returns a freshly
 * styled translucent stroke paint.
 */
package app.datastore

import android.content.Context
import android.content.res.Resources
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import app.support.ShapeFactory
import com.melvovan.drararix.module.cutout.view.ImageEnhanceView
import java.io.File

// Action 0 clears the stored data of a PersistedData, any other builds the mask paint of an ImageEnhanceView.
class CacheActions(private val data: Any?, private val cacheKey: Int) : () -> Any {
    override fun invoke(): Any {
        return when (cacheKey) {
            0 -> clearData()
            else -> maskPaint
        }
    }

    /**
     * Clears both halves of a save made by DataSaveAction: the key in "wx_sp_db" under the file
     * name, and the encrypted file of the same name.
     */
    private fun clearData() {
        @Suppress("UNCHECKED_CAST")
        val cls = data as PersistedData<Any?>
        val applicationContext: Context = PersistedData.getContext()
        val str = cls.fileName
        try {
            val edit =
                applicationContext.getSharedPreferences("wx_sp_db", 0).edit()
            edit.putString(str, null).apply()
            val file = File(applicationContext.filesDir, str)
            if (file.exists()) {
                file.delete()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Runs even if clearing threw, so observers always see null. postValue allows this to run
        // off the main thread.
        cls.liveData.postValue(null)
    }

    private val maskPaint: Paint
        get() {
            val maskPaint = ShapeFactory.createPaint(1, true, true)
            maskPaint.apply {
                style = Paint.Style.STROKE
                strokeCap = Paint.Cap.ROUND
                strokeJoin = Paint.Join.ROUND
                // Thirty dp rounded to pixels; with density 3 this gives 90.5.
                strokeWidth = Resources.getSystem().displayMetrics.density * 30.0f + 0.5f
                color = (data as ImageEnhanceView).pathColor
                // Half opacity, and with SRC the stroke replaces the pixels under it instead of
                // blending over them.
                alpha = 128
                xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC)
            }
            val paint = maskPaint
            return paint
        }
}
