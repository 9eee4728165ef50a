/*
 * Action 0 hands off to CutoutMenuAdapterFactory and returns its result. Any other action code
 * opens the photo wall sheet from a WebViewActivity and returns Unit.
 */
package app.cutout.callbacks

import app.photowall.PhotoWallSheet
import com.melvovan.drararix.lib.common.ui.BaseActivity
import com.melvovan.drararix.module.cutout.ui.cutout.CutoutActivity
import com.melvovan.drararix.module.main.ui.web.WebViewActivity

/** Callback that dispatches to one of several actions on the captured activity. */
class CutoutDialogOpener(
    val host: BaseActivity,
    val action: Int,
) : () -> Any? {

    override fun invoke(): Any? = when (action) {
        0 -> {
            CutoutMenuAdapterFactory(host as CutoutActivity).invoke()
        }

        else -> {
            // Here host must really be a WebViewActivity, or the cast throws ClassCastException.
            val self = host as WebViewActivity
            PhotoWallSheet
                .Factory.create(false, 0, false, 0, false, 62)
                .show(self.supportFragmentManager, "")
            self.imagePicked = false
            Unit
        }
    }
}
