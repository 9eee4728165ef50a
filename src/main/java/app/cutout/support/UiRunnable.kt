/*
 * Runs one of three UI tasks chosen by kind, with target cast to the type that kind expects. Kind
 * 0 gives an ExportLoadingOverlay a blurred and darkened snapshot of its source view as
 * background. Kind 1 shows a pay-failed toast and dismisses the VIP loading dialog. Other kinds
 * hand a TextOutlineSheet to WidthSheetSelectRunnable.
 */
package app.cutout.support

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import com.google.android.renderscript.Toolkit
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.module.vip.ui.NewVipActivity
import cutout.dialog.TextOutlineSheet
import cutout.dialog.WidthSheetSelectRunnable
import app.bitmap3.ToastHelper

class UiRunnable(val target: Any, val kind: Int) : java.lang.Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val o = target as ExportLoadingOverlay
                val activity = o.activity
                val rootView = o.sourceView
                val radio = 6f
                // The snapshot is one sixth of the view's size, so a 1080x1920 view gives a
                // 180x320 bitmap, with fractions truncated.
                var width = (rootView.width / radio).toInt()
                var height = (rootView.height / radio).toInt()
                val bitmap1 =
                    Bitmap.createBitmap(
                        width,
                        height,
                        Bitmap.Config.ARGB_8888
                    )
                val canvas1 = Canvas(bitmap1)
                val scaleFactor = 1 / radio
                // Scaling by 1/6 makes the full-size draw of the view fit the reduced bitmap.
                canvas1.scale(scaleFactor, scaleFactor)
                rootView.draw(canvas1)
                // The tint is drawn after the view, so the blur softens both together.
                canvas1.drawColor(Color.parseColor("#992D2D33"))
                val blurredBitmap: Bitmap? =
                    Toolkit.blur(
                        bitmap1,
                        8
                    )
                o.binding.root.background =
                    BitmapDrawable(activity.resources, blurredBitmap)
                return
            }

            1 -> {
                val act = target as NewVipActivity
                ToastHelper.showSimpleToast(act.applicationContext, act.getString(R.string.key_pay_failed))
                // The dialog is dismissed only when it is added, and dismissAllowingStateLoss does
                // not throw if the state was already saved.
                if (act.loadingDialog?.isAdded == true) {
                    act.loadingDialog?.dismissAllowingStateLoss()
                }
                return
            }

            else -> {
                WidthSheetSelectRunnable(target as TextOutlineSheet).run()
                return
            }
        }
    }
}
