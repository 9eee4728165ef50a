/*
 * Static helpers for Java callers, many under several alias names, so a change to a target method
 * changes every alias at once. The width sum, px2dp, the layout check, the package lookup and the
 * email check work here. Every other call passes straight to one helper, which decides its
 * behaviour. Navigation always goes through ActivityNavigator's animated start and finish.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Resources
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Patterns
import android.view.View
import app.file.ScreenUtils
import app.providers.ActivityNavigator
import app.view.anim.ViewUtils
import com.pelnemex.common.LocalEnvUtil
import com.pelnemex.common.network.NetWorkUtil
import com.pelnemex.common.util.ToastUtil

/** Small UI, locale and device helpers; most pass on to ScreenUtils, ViewUtils, ActivityNavigator, LocalEnvUtil. */
object DimensionUtils {
    /** The width left of [total] after [count] margins, e.g. 1080 - 2 * 48 = 984. */
    @JvmStatic fun calculateWidth(margin: Int, count: Int, total: Int): Int = total - margin * count
    /**
     * calcSize through calculateItemWidth all return calculateWidth's result unchanged. Nothing is
     * bounded, so margins wider than total give a negative width, e.g. margin 600, count 2, total
     * 1080 gives -120.
     */
    @JvmStatic fun calcSize(margin: Int, count: Int, total: Int) = calculateWidth(margin, count, total)
    @JvmStatic fun calculate(margin: Int, count: Int, total: Int) = calculateWidth(margin, count, total)
    @JvmStatic fun availableWidth(margin: Int, count: Int, total: Int) = calculateWidth(margin, count, total)
    @JvmStatic fun availableSize(margin: Int, count: Int, total: Int) = calculateWidth(margin, count, total)
    @JvmStatic fun remainingWidth(margin: Int, count: Int, total: Int) = calculateWidth(margin, count, total)
    @JvmStatic fun calculateItemWidth(margin: Int, count: Int, total: Int) = calculateWidth(margin, count, total)

    /**
     * Resources.getSystem() gives the whole device's metrics, not those of any one context.
     */
    @JvmStatic fun getDisplayMetrics(): DisplayMetrics = Resources.getSystem().displayMetrics
    @JvmStatic fun getScreenWidth(): Int = ScreenUtils.getScreenWidth()
    @JvmStatic fun screenWidth(): Int = ScreenUtils.getScreenWidth()
    /**
     * dp2px, dpToPx and dp are the same call to ScreenUtils.dp2px.
     */
    @JvmStatic fun dp2px(dp: Float): Int = ScreenUtils.dp2px(dp)
    @JvmStatic fun dpToPx(dp: Float): Int = ScreenUtils.dp2px(dp)
    @JvmStatic fun dp(dp: Float): Int = ScreenUtils.dp2px(dp)
    /**
     * Divides by the system density and adds 0.5 before truncating, so positive input rounds to
     * the nearest dp: 300 px at density 2.75 is 109.09, plus 0.5 is 109.59, giving 109. Negative
     * input truncates toward zero instead.
     */
    @JvmStatic fun px2dp(px: Int): Int = (px / getDisplayMetrics().density + 0.5f).toInt()

    @JvmStatic fun setVisible(view: View?, visible: Boolean) = ViewUtils.setVisible(view, visible)

    @JvmStatic
    fun postWhenLaidOut(view: View, action: () -> Unit) {
        // If the view has been through a layout pass, action runs at once on the caller's thread.
        // Otherwise it is queued with View.post and runs later, so the caller cannot rely on it
        // having run when this returns.
        if (view.isLaidOut) action() else view.post { action() }
    }

    @JvmStatic fun showToast(context: Context?, text: String?) = ToastUtil.showSafe(context, text)

    @JvmStatic fun getLanguage(): String = LocalEnvUtil.getLanguage()
    @JvmStatic fun getCountry(): String = LocalEnvUtil.getCountry()
    @JvmStatic fun getLocalLanguageCountry(): String = LocalEnvUtil.getLocalLanguageCountry()
    /**
     * Both names give the same answer, LocalEnvUtil.isCN().
     */
    @JvmStatic fun isChinaRegion(): Boolean = LocalEnvUtil.isCN()
    @JvmStatic fun isChinaMainland(): Boolean = LocalEnvUtil.isCN()

    /**
     * Both names give NetWorkUtil.isConnectNet's answer, and a null context is handed to it as is.
     */
    @JvmStatic fun isNetworkConnected(context: Context?): Boolean = NetWorkUtil.isConnectNet(context)
    @JvmStatic fun isNetworkAvailable(context: Context?): Boolean = NetWorkUtil.isConnectNet(context)

    @JvmStatic
    fun isAppInstalled(context: Context, packageName: String): Boolean = try {
        context.packageManager.getPackageInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }

    /**
     * Null and empty give false before the platform EMAIL_ADDRESS pattern is tried. matches()
     * needs the whole string to be an address, so an address with a leading space fails.
     */
    @JvmStatic fun isValidEmail(email: String?): Boolean = !email.isNullOrEmpty() && Patterns.EMAIL_ADDRESS.matcher(email).matches()

    /**
     * All four start names go to startActivityWithAnim, and the two-argument form passes a null
     * bundle.
     */
    @JvmStatic fun startActivity(activity: Activity, target: Class<*>) = ActivityNavigator.startActivityWithAnim(activity, target, null)
    @JvmStatic fun startActivity(activity: Activity, target: Class<*>, bundle: Bundle?) = ActivityNavigator.startActivityWithAnim(activity, target, bundle)
    @JvmStatic fun startPage(activity: Activity, target: Class<*>, bundle: Bundle?) = ActivityNavigator.startActivityWithAnim(activity, target, bundle)
    @JvmStatic fun startActivityWithBundle(activity: Activity, target: Class<*>, bundle: Bundle?) = ActivityNavigator.startActivityWithAnim(activity, target, bundle)
    /**
     * finishActivity and finishPage are the same call.
     */
    @JvmStatic fun finishActivity(activity: Activity) = ActivityNavigator.finishWithAnim(activity)
    @JvmStatic fun finishPage(activity: Activity) = ActivityNavigator.finishWithAnim(activity)
}
