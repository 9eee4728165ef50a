/*
 * Returns one of three results depending on kind. Kind 0 loads one of two drawables, chosen by the
 * isMainland flag, as a bitmap. Kind 1 runs handleAction on a CutoutActivity. Any other kind shows
 * the bind-fail toast on an AccountCenterActivity.
 */
package app.cutout.support

import android.content.Context
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.toBitmap
import com.pelnemex.common.business.api.AppConfig
import com.dratalor.accountui.ui.activity.AccountCenterActivity
import com.melvovan.drararix.module.cutout.R
import com.melvovan.drararix.module.cutout.ui.cutout.CutoutActivity

class ActionResultProvider(private val context: Context, private val kind: Int) : () -> Any? {
	override fun invoke(): Any? {
		return when (kind) {
			0 -> AppCompatResources.getDrawable(
				context,
				if (AppConfig.distribution().isMainland) R.drawable.cutout_ic_watermark_cn else R.drawable.cutout_ic_watermark
			)?.toBitmap()

			// context must be the activity type its kind expects, or the cast throws
			// ClassCastException.
			1 -> (context as CutoutActivity).handleAction()
			else -> (context as AccountCenterActivity).showBindFailToast()
		}
	}
}
