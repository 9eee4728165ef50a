/*
 * One Function0 whose invoke chooses by kind what to build from argument. Each branch casts
 * argument to the type it needs, so a mismatched pairing throws ClassCastException. Any kind other
 * than 0 to 3 casts argument to Function0 and passes it to Handshake.a.
 */
package app.cutout.support

import android.content.Context
import android.content.res.Resources
import android.graphics.Paint
import androidx.core.content.ContextCompat
import app.cutout.watermark.CutoutAlbumFragment
import app.photo.wall.CategoryAdapter
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.module.cutout.ui.painting.AiPaintingActivity
import cutout.dialog.ColorPanelCallback
import cutout.dialog.TextBackgroundSheet
import cutout.painting.AiPaintingViewModel
import cutout.ui.TextColorAdapter
import okhttp3.Handshake

/**
 * 按 [kind] 延迟创建对应的对象
 */
class ProviderFactory2(private val argument: Any?, private val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        // Kind 0 is a dithered, anti-aliased white paint with a centred shadow; its 10 dp radius
        // becomes 30.5 px at density 3.
        0 -> {
            val context = argument as Context
            Paint(1).apply {
                this.isDither = true
                this.color = -1
                this.setShadowLayer(
                    Resources.getSystem().displayMetrics.density * 10 + 0.5f,
                    0.0f, 0.0f, ContextCompat.getColor(context, R.color.color298C8B99)
                )
            }
        }
        // Kind 1 cancels the view model's load job, if one exists, and returns Unit.
        1 -> {
            val activity = argument as AiPaintingActivity
            (activity.viewModel.value as AiPaintingViewModel).loadJob?.cancel(null)
            Unit
        }
        // Kind 2 needs the sheet to be attached, because requireContext throws otherwise.
        2 -> {
            val fragment = argument as TextBackgroundSheet
            TextColorAdapter(6, fragment.requireContext(), ColorPanelCallback(fragment, 0))
        }
        // Kind 3 returns a category adapter built on the album fragment.
        3 -> {
            val fragment = argument as CutoutAlbumFragment
            CategoryAdapter(fragment)
        }
        else -> Handshake.a(argument as Function0<*>)
    }
}
