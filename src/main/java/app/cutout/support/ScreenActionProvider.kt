/*
 * Runs one of four actions picked by arity on ref cast to that branch's type. These build a
 * coloured paint, show a confirm dialog, create a payment callback, or clear pendingDialog.
 */
package app.cutout.support

import ai.dialog.AigcConfirmDialog
import app.cutout.cache.PaintFactory
import com.melvovan.drararix.module.cutout.ui.enhance.PhotoEnhancePreviewActivity
import com.melvovan.drararix.module.cutout.view.CropImageView
import com.melvovan.drararix.module.vip.ui.NewVipActivity
import home.HomeFragment2
import vip.PaymentCallback

class ScreenActionProvider(private val ref: Any, private val arity: Int) : Function0<Any?> {
  override fun invoke(): Any? {
    when (arity) {
      0 -> return with(ref as CropImageView) { PaintFactory.create(1, true).apply { color = paintColor } }
      // The dialog is stored in currentFragment before it is shown, using an empty tag.
      1 -> return with(ref as HomeFragment2) { AigcConfirmDialog().also { currentFragment = it }.show(childFragmentManager, "") }
      2 -> return with(ref as NewVipActivity) { PaymentCallback(this) }
      else -> return with(ref as PhotoEnhancePreviewActivity) { pendingDialog = null }
    }
  }
}
