/*
 * Zero-argument supplier whose tag picks what it creates: types 0 and 3 forward to
 * InvalidationTracker.c and Http2Connection.g, type 1 makes a fill paint, type 2 makes a VIP
 * description list adapter, and any other type makes a new TemplateDbDaoImpl for the database.
 */
package androidx.room

import android.graphics.Paint
import android.view.View
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.module.cutout.db.AppDatabase_Impl
import com.melvovan.drararix.module.cutout.view.ColorSelectionView
import com.melvovan.drararix.module.vip.ui.OverseaVipActivity
import data.cache.TemplateDbDaoImpl
import app.bitmap.PaintFactory
import okhttp3.internal.http2.Http2Connection
import app.vip.ui.VipDescBinder
import app.vip.ui.VipDescBindingInflater

class ValueSupplier(
    val target: Any,
    val type: Int
) : () -> Any? {

    override fun invoke(): Any? {
        return when (type) {
            0 -> InvalidationTracker.c(target as InvalidationTracker)
            1 -> {
                val view = target as ColorSelectionView
                val paint = PaintFactory.createPaint(1, true)
                paint.style = Paint.Style.FILL
                // Besides returning the paint, each call switches the view to a software layer
                // drawn with it.
                view.setLayerType(View.LAYER_TYPE_SOFTWARE, paint)
                paint
            }
            2 -> {
                val activity = target as OverseaVipActivity
                val adapter = VipDescBinder(VipDescBindingInflater)
                // The list holds the strings of array_vip_desc in resource order.
                adapter.submitList(activity.resources.getStringArray(R.array.array_vip_desc).toList())
                adapter
            }
            3 -> Http2Connection.g(target as Http2Connection)
            else -> TemplateDbDaoImpl(target as AppDatabase_Impl)
        }
    }
}
