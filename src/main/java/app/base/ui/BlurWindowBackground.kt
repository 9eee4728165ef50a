/*
 * Callback that turns a window snapshot into a blurred dialog background for a bottom sheet. It
 * shrinks the bitmap eightfold in each dimension, blurs it with blurRadius and sets the result on
 * the dialog window.
 */
package app.base.ui

import android.graphics.Bitmap
import androidx.core.graphics.drawable.toDrawable
import androidx.core.graphics.scale
import com.google.android.renderscript.Toolkit

class BlurWindowBackground(
    private val fragment: BaseBottomSheetDialogFragment<*>,
    private val blurRadius: Int
) : (Bitmap) -> Unit {

    override fun invoke(bitmap: Bitmap) {
        // Returns before any work, including recycling the input bitmap, when the fragment is not
        // added.
        if (!fragment.isAdded) {
            return
        }
        // 缩小图像尺寸以减少内存占用
        val scaledBitmap = bitmap.scale(
            bitmap.width / 8,
            bitmap.height / 8,
            false
        )

        // 进行高斯模糊处理
        val blurredBitmap = Toolkit.blur(scaledBitmap, blurRadius)

        // 释放原始Bitmap
        bitmap.recycle()
        scaledBitmap.recycle()

        // 将模糊后的Bitmap设置为背景
        fragment.dialog?.window?.setBackgroundDrawable(blurredBitmap.toDrawable(fragment.resources))
    }
}
