/*
 * Shows short, screen-centred custom toasts in two styles. The delete and simple toasts inflate a
 * layout and give it a rounded shape with a fixed translucent fill. The screenshot and dialog
 * toasts first draw the activity or dialog window into a bitmap and set a rounded translucent
 * gradient. They then register a layout listener that, once the toast view has a size, replaces
 * that gradient with a blurred crop of the bitmap layered under the same gradient.
 */
package app.bitmap3

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.DialogFragment
import com.melvovan.drararix.lib.base.R
import com.google.android.material.shape.MaterialShapeDrawable
import app.shape.ShapeAppearance as CornerShapeModel

object ToastHelper {
    fun showDeleteToast(context: Context, message: String) {
        val toast = Toast(context).apply {
            setGravity(Gravity.CENTER, 0, 0)
            // Custom design
            this.view = LayoutInflater.from(context).inflate(R.layout.toast_delete, null).apply {
                val builder = CornerShapeModel().toBuilder()
                // Ten dp converted to pixels plus 0.5, giving 30.5 at density 3.
                val cornerRadius = 10 * Resources.getSystem().displayMetrics.density + 0.5f
                val shapeModel = builder.setAllCornerSizes(cornerRadius).build()

                val shapeDrawable = MaterialShapeDrawable(shapeModel).apply {
                    setFillColor(ContextCompat.getColorStateList(context, R.color.color99000000))
                }
                ViewCompat.setBackground(this, shapeDrawable)
                // The toast_delete layout must contain a TextView with id text, or setting its
                // text fails.
                findViewById<TextView>(R.id.text).text = message
            }
            duration = Toast.LENGTH_SHORT
        }
        toast.show()
    }

    fun showScreenshotToast(activity: Activity?, message: String, flags: Int) {
        // Bit 0x10 of flags centres the text inside the view; the toast itself is always centred
        // on screen.
        val gravity = if ((flags and 0x10) != 0) {
            Gravity.CENTER
        } else {
            Gravity.START
        }
        if (activity == null) {
            return;
        }
        // 创建并显示Toast
        val view =
            LayoutInflater.from(activity).inflate(R.layout.toast_drararix, null) as TextView
        view.gravity = gravity
        // 在显示Toast之前，获取当前 Activity 的窗口图像，布局完成后再模糊处理
        val decorView = activity.window.decorView
        // createBitmap throws on a zero width or height, so the decor view must already be laid
        // out.
        val bitmap = Bitmap.createBitmap(decorView.width, decorView.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // Lays the decor view out again at its current bounds before drawing it into the snapshot.
        decorView.layout(decorView.left, decorView.top, decorView.right, decorView.bottom)
        decorView.draw(canvas)

        // 设置背景颜色
        val colorBg = ContextCompat.getColor(activity, R.color.color66000000)
        val background: GradientDrawable = GradientDrawable()
        background.setColor(colorBg)
        background.cornerRadius = 10 * Resources.getSystem().displayMetrics.density + 0.5f
        // This gradient shows until the listener runs, and is then reused as the top layer over
        // the blur.
        view.background = background

        // 注册布局完成监听器，以获取 View 尺寸
        view.getViewTreeObserver().addOnGlobalLayoutListener(
            BlurBackgroundListener(
                view,
                bitmap,
                activity,
                background
            )
        )

        view.text = message
        val toast = Toast(activity).apply {
            duration =
                Toast.LENGTH_SHORT
            setGravity(Gravity.CENTER, 0, 0)
            this.view = view
        }

        toast.show()
    }

    fun showSimpleToast(context: Context?, message: String) {
        if (context == null) return

        val toast = Toast(context).apply {
            setGravity(Gravity.CENTER, 0, 0)
            // Custom design
            this.view = LayoutInflater.from(context).inflate(R.layout.toast_drararix, null).apply {
                (this as TextView).text = message

                val builder = CornerShapeModel().toBuilder()
                val cornerRadius = 10 * Resources.getSystem().displayMetrics.density + 0.5f
                val shapeModel = builder.setAllCornerSizes(cornerRadius).build()

                val shapeDrawable = MaterialShapeDrawable(shapeModel).apply {
                    setFillColor(ContextCompat.getColorStateList(context, R.color.color99000000))
                }
                ViewCompat.setBackground(this, shapeDrawable)
            }
            duration = Toast.LENGTH_SHORT
        }
        toast.show()
    }

    fun showDialogToast(dialogFragment: DialogFragment, message: String) {
        // Each early return leaves without a toast when the fragment, its context, dialog, window
        // or decor view is unavailable.
        if (!dialogFragment.isAdded) return
        val context = dialogFragment.context ?: return
        val view =
            LayoutInflater.from(context).inflate(R.layout.toast_drararix, null)

        val dialog = dialogFragment.dialog ?: return
        val window = dialog.window ?: return
        val decorView: View = window.decorView ?: return

        // 将 View 绘制到 Bitmap
        val bitmap = Bitmap.createBitmap(decorView.width, decorView.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        decorView.layout(decorView.left, decorView.top, decorView.right, decorView.bottom)
        decorView.draw(canvas)
        // 设置背景颜色
        val colorBg: Int = ContextCompat.getColor(context, R.color.color99000000)
        val background = GradientDrawable()
        background.setColor(colorBg)
        background.cornerRadius = 10 * Resources.getSystem().displayMetrics.density + 0.5f
        view.background = background

        // 注册布局完成监听器，以获取 View 尺寸
        view.getViewTreeObserver().addOnGlobalLayoutListener(
            ColorBlurBackgroundListener(
                view,
                bitmap,
                colorBg,
                context,
                background
            )
        )

        (view as TextView).text = message

        val toast = Toast(context).apply {
            duration =
                Toast.LENGTH_SHORT
            setGravity(Gravity.CENTER, 0, 0)
            this.view = view
        }

        toast.show()
    }
}
