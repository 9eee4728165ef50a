/*
 * Shows centered toasts with custom views. Two methods only give the inflated layout a rounded,
 * translucent MaterialShapeDrawable. The other two first draw the activity or dialog decor view
 * into a bitmap, give the TextView a rounded gray GradientDrawable, and register a global layout
 * listener. Once the toast view is laid out, that listener crops the capture at the toast's screen
 * position and puts a blurred copy under the gray.
 */
package imageutil

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.DialogFragment
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.melvovan.drararix.lib.base.R

object ToastUtils {

    /**
     * 自定义 Toast 弹窗（底色99000000圆角10）
     *
     * @param context 上下文
     * @param text 要显示的文字内容
     */
    fun showToast(context: Context, text: String) {
        val toast = Toast(context)
        toast.setGravity(Gravity.CENTER, 0, 0)

        // The toast_delete layout must hold a TextView with id text, otherwise the lookup yields
        // null and setting its text throws.
        val layout = LayoutInflater.from(context).inflate(R.layout.toast_delete, null)
        val shapeAppearance = ShapeAppearanceModel().toBuilder()
        // 10 dp converted with the system display density, plus 0.5 for rounding; at density 3.0
        // this gives 30.5 px.
        val cornerRadius = 10 * Resources.getSystem().displayMetrics.density + 0.5f
        shapeAppearance.setAllCornerSizes(cornerRadius)
        val builtShapeAppearance = shapeAppearance.build()

        val shapeDrawable = MaterialShapeDrawable(builtShapeAppearance)
        val colorStateList = ContextCompat.getColorStateList(context, R.color.color99000000)
        shapeDrawable.setFillColor(colorStateList)

        ViewCompat.setBackground(layout, shapeDrawable)

        val textView = layout.findViewById<TextView>(R.id.text)
        textView.text = text

        toast.view = layout
        toast.duration = Toast.LENGTH_SHORT
        toast.show()
    }
    /**
     * 显示 DraraRix 样式的 Toast 弹窗（底色 #66000000，圆角 10dp）
     *
     * @param activity 宿主 Activity 实例
     * @param text Toast 显示的文本内容
     * @param duration 显示时长（LENGTH_SHORT/LENGTH_LONG）
     * @param isCenter 文字是否居中显示
     */
    fun showDraraRixToast(
        activity: Activity?,
        text: String,
        duration: Int = Toast.LENGTH_SHORT,
        isCenter: Boolean = true
    ) {
        // isCenter only aligns the text inside the view; the toast itself is always centered on
        // screen.
        val gravity = if (isCenter) Gravity.CENTER else Gravity.START

        activity?.let { act ->
            // 构建 Toast 布局
            val toastView = LayoutInflater.from(act).inflate(R.layout.toast_drararix, null)
            // The root of toast_drararix must itself be a TextView, or this cast throws.
            val textView = (toastView as TextView).apply {
                setGravity(gravity)
            }

            // 捕获当前 Activity 的视图
            val activityView = act.window.decorView
            // createBitmap rejects a zero width or height, so the decor view must already have
            // been laid out.
            val capturedBitmap = Bitmap.createBitmap(
                activityView.width,
                activityView.height,
                Bitmap.Config.ARGB_8888
            )
            val canvas = android.graphics.Canvas(capturedBitmap)
            // Lays the decor view out again at its current bounds, so its position is unchanged,
            // then draws its whole hierarchy into the capture.
            activityView.layout(
                activityView.left,
                activityView.top,
                activityView.right,
                activityView.bottom
            )
            activityView.draw(canvas)

            // 设置灰色底色和圆角
            val colorGray = ContextCompat.getColor(act, R.color.color66000000)
            val backgroundDrawable = GradientDrawable().apply {
                setColor(colorGray)
                cornerRadius = 10 * Resources.getSystem().displayMetrics.density + 0.5f
            }
            textView.background = backgroundDrawable

            // 布局完成后绘制模糊背景
            val viewTreeObserver = textView.viewTreeObserver
            // The listener receives this same drawable, so the gray stays as the top layer when it
            // replaces the view background.
            val listener = BlurBackgroundListener(toastView, capturedBitmap, act,backgroundDrawable)
            // Registered before show(), so the toast view's first layout, when its size and screen
            // position are known, builds the blur.
            viewTreeObserver.addOnGlobalLayoutListener(listener)

            textView.text = text
            // 显示 Toast
            val toast = Toast(act).apply {
                this.duration = duration
                setGravity(Gravity.CENTER, 0, 0)
                view = toastView
            }
            toast.show()
        }
    }

    /**
     * 显示 DraraRixToast 弹窗，自动设置 #99000000 灰色底色和圆角 10dp
     *
     * @param context 上下文
     * @param text 要显示的文字内容
     */
    fun showToastWithBackground(context: Context?, text: String) {
        // A null context shows nothing; this variant has no capture or blur step.
        context?.let { ctx ->
            val toast = Toast(ctx)
            toast.setGravity(Gravity.CENTER, 0, 0)

            val layout = LayoutInflater.from(ctx).inflate(R.layout.toast_drararix, null)
            val shapeAppearance = ShapeAppearanceModel().toBuilder()
            val cornerRadius = 10 * Resources.getSystem().displayMetrics.density + 0.5f
            shapeAppearance.setAllCornerSizes(cornerRadius)
            val builtShapeAppearance = shapeAppearance.build()

            val shapeDrawable = MaterialShapeDrawable(builtShapeAppearance)
            val colorStateList = ContextCompat.getColorStateList(ctx, R.color.color99000000)
            shapeDrawable.setFillColor(colorStateList)

            ViewCompat.setBackground(layout, shapeDrawable)

            val textView = layout as TextView
            textView.text = text

            toast.view = layout
            toast.duration = Toast.LENGTH_SHORT
            toast.show()
        }
    }

    /**
     * 显示 DraraRixToast 弹窗，自动设置 #99000000 灰色底色和圆角 10dp，并拉取 Dialog 背景
     *
     * @param dialogFragment DialogFragment 实例
     * @param text 要显示的文字内容
     */
    fun showDialogToast(dialogFragment: DialogFragment, text: String) {
        // Returns without showing anything when the fragment is detached, has no context, or its
        // dialog or window is missing.
        if (dialogFragment.isAdded) {
            val context = dialogFragment.context ?: return
            val layout = LayoutInflater.from(context).inflate(R.layout.toast_drararix, null)
            // 获取 Dialog 背景
            val dialog = dialogFragment.dialog
            if (dialog == null || dialog.window == null || dialog.window!!.decorView == null) return
            val capturedBitmap = Bitmap.createBitmap(
                dialog.window!!.decorView.width,
                dialog.window!!.decorView.height,
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(capturedBitmap)
            dialog.window!!.decorView.layout(
                dialog.window!!.decorView.left,
                dialog.window!!.decorView.top,
                dialog.window!!.decorView.right,
                dialog.window!!.decorView.bottom
            )
            dialog.window!!.decorView.draw(canvas)

            // 设置灰色底色和圆角
            val colorGray = ContextCompat.getColor(context, R.color.color99000000)
            val backgroundDrawable = GradientDrawable().apply {
                setColor(colorGray)
                cornerRadius = 10 * Resources.getSystem().displayMetrics.density + 0.5f
            }
            layout.background = backgroundDrawable

            // 布局完成后绘制模糊背景
            val viewTreeObserver = layout.viewTreeObserver
            // The same gray is the tint and the top background layer, so the crop is darkened once
            // before blurring and again by the layer.
            val listener = ColoredBlurListener(layout, capturedBitmap, colorGray,context,backgroundDrawable)
            viewTreeObserver.addOnGlobalLayoutListener(listener)
            // 创建 Toast
            val textView = layout as TextView
            textView.text = text
            val toast = Toast(context)
            toast.duration = Toast.LENGTH_SHORT
            toast.setGravity(Gravity.CENTER, 0, 0)
            toast.view = layout
            toast.show()
        }
    }
}
