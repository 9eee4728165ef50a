/*
 * Dispatches on kind to build a watermark bitmap, a stroke paint or a SizeAdapter, or to clear an
 * enhance listener or click a fragment's chat layout. Nothing is kept between calls, so each
 * invoke rebuilds its object or reruns its action.
 */
package app.cutout.support

import android.content.Context
import android.graphics.Paint
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.toBitmap
import com.pelnemex.common.business.api.AppConfig
import com.melvovan.drararix.module.cutout.R
import com.melvovan.drararix.module.cutout.ui.enhance.PhotoEnhanceActivity
import app.cutout.cache.PaintFactory
import app.cutout.SizeAdapter
import app.cutout.internal.CutoutLayerDrawer
import app.cutout.ui.CalneMexFragment
import app.vip.VipManager
import brabeto.BrabeToFragment

/**
 * Each kind casts payload to a different type, so the payload must match its kind or invoke throws
 * ClassCastException. Every kind above 3 is handled as an BrabeToFragment.
 */
class MultiActionSupplier(
    private val payload: Any,
    private val kind: Int,
) : () -> Any? {

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val ctx = payload as Context
                // Picks the mainland watermark when AppConfig reports a mainland distribution. A
                // missing drawable yields null instead of a bitmap.
                return AppCompatResources.getDrawable(
                    ctx, if (AppConfig.distribution().isMainland()) {
                        R.drawable.cutout_ic_watermark_cn
                    } else {
                        R.drawable.cutout_ic_watermark
                    }
                )?.toBitmap()
            }

            1 -> {
                val drawer = payload as CutoutLayerDrawer
                return PaintFactory.obtain(1, true).apply {
                    style = Paint.Style.STROKE
                    // strokeColor.value is converted to an Int color, and strokeWidth is copied at
                    // call time. Later changes to the drawer therefore need a new paint.
                    color = drawer.strokeColor.value.toInt()
                    strokeWidth = drawer.strokeWidth
                }
            }

            2 -> {
                val fragment = payload as CalneMexFragment
                // The first argument is true only for an unpaid user on a fragment whose
                // showVipIcon is set.
                return SizeAdapter(
                    !VipManager.getInstance().isPaid(0) &&
                        fragment.showVipIcon,
                    fragment,
                )
            }

            3 -> {
                val activity = payload as PhotoEnhanceActivity
                activity.sampleRateListener = null
                return Unit
            }

            else -> {
                val fragment = payload as BrabeToFragment
                // binding!! throws NullPointerException when the fragment has no binding at that
                // moment.
                fragment.binding!!.chatLayout.performClick()
                return Unit
            }
        }
    }
}
