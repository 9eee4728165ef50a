/*
 * Runs one of two unrelated jobs picked by kind, casting target to the matching type. Kind 0 turns
 * the overlay's rootView into a shrunken, tinted, blurred bitmap and uses it as the overlay
 * background. Any other kind swaps a RemoveWatermarkFragment into the enhance screen's menu sheet.
 */
package app.cutout.support

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import com.google.android.renderscript.Toolkit
import com.melvovan.drararix.module.cutout.R
import com.melvovan.drararix.module.cutout.ui.enhance.PhotoEnhanceActivity
import app.cutout.ui.RemoveWatermarkFragment

/**
 * 按 kind 分派的 Runnable：
 *   - kind 0：ExportLoadingOverlay — 将 rootView 缩小绘制、叠加半透明色并模糊后设为 binding.root 背景
 *   - 其他：PhotoEnhanceActivity — 页面仍存活时将 RemoveWatermarkFragment 替换到 menuSheetLayout 并加入返回栈
 */
class BlurOrShowRunnable(
    val target: Any,
    val kind: Int
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val overlay = target as ExportLoadingOverlay
                val root = overlay.rootView
                // rootView must be laid out at 6 px or more each way. A 1080x1920 root gives a
                // 180x320 bitmap, while a zero size makes createBitmap throw.
                val width = (root.width / 6.0f).toInt()
                val height = (root.height / 6.0f).toInt()
                val createBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(createBitmap)
                canvas.scale(0.16666667f, 0.16666667f)
                root.draw(canvas)
                // Tinting before the blur softens the tint and the content together.
                canvas.drawColor(Color.parseColor("#992D2D33"))
                val blur = Toolkit.blur(createBitmap, 8)
                overlay.binding.root.background = BitmapDrawable(overlay.activity.getResources(), blur)
            }
            else -> {
                val activity = target as PhotoEnhanceActivity
                if (activity.isDestroyed || activity.isFinishing) return
                try {
                    val beginTransaction = activity.supportFragmentManager.beginTransaction()
                    beginTransaction.addToBackStack(null)
                    beginTransaction.replace(R.id.menuSheetLayout, RemoveWatermarkFragment())
                    // Allowing state loss lets the swap run even after the state was saved. The
                    // back stack entry means Back undoes the replace.
                    beginTransaction.commitAllowingStateLoss()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
