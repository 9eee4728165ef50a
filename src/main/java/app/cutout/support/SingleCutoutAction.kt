/*
 * Runs one of seven jobs on target, chosen by type, and casts target to match, so a wrong pairing
 * throws ClassCastException. Some branches build and return objects: a template loading view, a
 * text paint, a bottom sheet behaviour or a bold toggle paint. The others change state on target
 * and return Unit.
 */
package app.cutout.support

import android.content.res.Resources
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import app.cutout.cache.PaintFactory
import app.cutout.internal.CutoutLayerDrawer
import app.cutout.state.ModeState
import app.cutout.ui.CutoutAlbumFragment
import app.providers.setVisibleOnMainThread
import com.melvovan.drararix.lib.base.common.behavior.ViewPagerBottomSheetBehavior
import com.melvovan.drararix.lib.base.view.DraraRixToggleView
import com.melvovan.drararix.module.cutout.databinding.CutoutAlbumFragmentBinding
import com.melvovan.drararix.module.cutout.databinding.CutoutImageRetouchActivityBinding
import com.melvovan.drararix.module.cutout.ui.cutout.LorroVexActivity
import com.melvovan.drararix.module.cutout.ui.retouch.ImageRetouchActivity
import com.melvovan.drararix.module.cutout.view.TemplateLoadingView

// Creates a value or runs an action on [target]; [type] selects which one.
class SingleCutoutAction(
    val target: Any,
    val type: Int
) : Function0<Any> {

    override fun invoke(): Any {
        return when (type) {
            0 -> {
                val attacher = target as TemplateLoadingAttacher
                val context = attacher.parentLayout.context
                // The view is sized from the template's image dimensions before any material
                // loads, so it can draw its placeholder at the right aspect ratio.
                val view = TemplateLoadingView(context)
                val template = attacher.template
                val materialUrl = template.materialUrl
                val imageWidth = template.imageWidth
                val imageHeight = template.imageHeight
                view.imageWidth = imageWidth
                view.imageHeight = imageHeight
                view.invalidate()
                // View.post holds the runnable until the view is attached, so loading the material
                // starts only after the caller adds the view to a window.
                view.post(TemplateMaterialLoader(view, materialUrl))
                view
            }
            1 -> {
                val activity = target as LorroVexActivity
                val adapter = activity.getLorroVexAdapter()
                // The flag is set first and then every item is rebound, so each bind sees the
                // updated state.
                adapter.itemsUpdated = true
                adapter.notifyDataSetChanged()
                Unit
            }
            2 -> {
                val drawer = target as CutoutLayerDrawer
                // Flag 1 is anti-aliasing. The text size is left as a float, so at density 3 it is
                // 90.5px.
                val paint = TextPaint(1)
                paint.isDither = true
                paint.color = Color.BLACK
                // 30dp in pixels
                paint.textSize = Resources.getSystem().displayMetrics.density * 30 + 0.5f
                val textInfo = drawer.layer.textInfo
                // The font is replaced only when both textInfo and assetsFont are present, and
                // otherwise the default typeface stays. createFromAsset throws if the named asset
                // does not exist.
                if (textInfo != null) {
                    val assetsFont = textInfo.assetsFont
                    if (assetsFont != null) {
                        paint.typeface = Typeface.createFromAsset(drawer.view.context.assets, assetsFont)
                    }
                }
                paint
            }
            3 -> {
                val state = target as ModeState
                // The mode and the changed flag are set together, so a reader that checks the flag
                // also finds the new mode.
                state.mode = 18
                state.modeChanged = true
                Unit
            }
            4 -> {
                val fragment = target as CutoutAlbumFragment
                // binding!! throws a NullPointerException once the fragment's view is gone.
                val emptyTv = (fragment.binding!! as CutoutAlbumFragmentBinding).emptyTv
                emptyTv.setVisibleOnMainThread(true)
                Unit
            }
            5 -> {
                val activity = target as ImageRetouchActivity
                // Unlike the other state branches, this one returns the behaviour object rather
                // than Unit.
                ViewPagerBottomSheetBehavior.from((activity.getBinding() as CutoutImageRetouchActivityBinding).menuSheetLayout)
            }
            else -> {
                val view = target as DraraRixToggleView
                val paint = PaintFactory.createPaint(1, true)
                // The paint copies the toggle view's text size so the measured text matches what
                // the view draws.
                paint.textSize = view.textSize
                paint.style = Paint.Style.FILL
                paint.typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
                paint
            }
        }
    }
}
