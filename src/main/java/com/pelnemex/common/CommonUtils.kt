/*
 * Top-level helpers read screen size and density, start Activities from any Context and convert
 * between dp and px. Each screen property builds fresh DisplayMetrics through
 * getPhoneDisplayMetrics on every read, and the dp and px conversions read density on each call.
 * All of them except the Activity launchers rely on CommonApplication.getContext().
 */
package com.pelnemex.common

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.DisplayMetrics
import android.view.WindowManager


// 获取某些类型的默认值的简便方法，都不用判空
fun Boolean?.isTrue(default: Boolean = false): Boolean = this ?: default

/**
 * 获取屏幕宽度
 */
val screenWidth: Int get() = getPhoneDisplayMetrics().widthPixels

/**
 * 获取屏幕高度
 */
val screenHeight: Int get() = getPhoneDisplayMetrics().heightPixels

/**
 * 获取屏幕密度
 */
val screenDpi: Int get() = getPhoneDisplayMetrics().densityDpi

/**
 * 获取屏幕参数
 */
private fun getPhoneDisplayMetrics(): DisplayMetrics {
    val outMetrics = DisplayMetrics()
    val windowManager =
        CommonApplication.getContext().getSystemService(Context.WINDOW_SERVICE) as WindowManager
    // On API 30 and later, width and height come from the current window bounds and density is
    // copied from resources. Older versions fill every field from the real display metrics.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        val windowMetrics = windowManager.currentWindowMetrics
        val bounds = windowMetrics.bounds
        outMetrics.widthPixels = bounds.width()
        outMetrics.heightPixels = bounds.height()
        outMetrics.density = CommonApplication.getContext().resources.displayMetrics.density
        outMetrics.densityDpi = CommonApplication.getContext().resources.displayMetrics.densityDpi
    } else {
        windowManager.defaultDisplay.getRealMetrics(outMetrics)
    }
    return outMetrics
}


/**
 * 安全的跳转到一个新的Activity
 */
inline fun safeStartActivity(context: Context?, intent: Intent) {
    context?.let {
        // A context that is not an Activity needs FLAG_ACTIVITY_NEW_TASK to start an Activity. A
        // null context does nothing.
        if (it !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        it.startActivity(intent)
    }
}

/**
 * 简洁的启动Activity，方法依赖上方的[safeStartActivity]
 */
inline fun safeStartActivity(context: Context?, clazz: Class<*>) {
    context?.let {
        safeStartActivity(it, Intent(it, clazz))
    }
}

/**
 * dp to px
 */
inline fun Number.dp2px(): Int = dip2px(this.toFloat())

fun dip2px(dpValue: Float): Int {
    val scale = CommonApplication.getContext().resources.displayMetrics.density
    // Adding 0.5 before truncating rounds to the nearest pixel: 10dp at density 2.75 gives 27.5 +
    // 0.5 = 28.
    return (dpValue * scale + 0.5f).toInt()
}

/**
 * px转dip
 */
inline fun Number.px2dp(): Int = px2dip(this.toFloat())

fun px2dip(pxValue: Float): Int {
    val scale = CommonApplication.getContext().resources.displayMetrics.density
    // Same rounding: 28px at density 2.75 gives 10.18 + 0.5, which truncates to 10.
    return (pxValue / scale + 0.5f).toInt()
}
