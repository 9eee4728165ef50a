/*
 * Starts or finishes an activity and then swaps its transition for the platform fade animations.
 * Every alias forwards to one of these two methods. The object also turns a fixed 48dp title bar
 * into pixels and reads the system status bar height.
 */
package app.providers

import android.app.Activity
import android.content.Intent
import android.os.Bundle

/** Opens and closes activities with a fade transition. */
object ActivityNavigator {
    @JvmStatic
    fun startActivityWithAnim(activity: Activity, targetActivity: Class<*>, bundle: Bundle?) {
        val intent = Intent(activity, targetActivity)
        if (bundle != null) intent.putExtras(bundle)
        activity.startActivity(intent)
        // This must come right after startActivity or finish to affect that transition.
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    @JvmStatic
    fun finishWithAnim(activity: Activity) {
        activity.finish()
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    @JvmStatic fun startActivity(activity: Activity, targetActivity: Class<*>, bundle: Bundle?) = startActivityWithAnim(activity, targetActivity, bundle)
    @JvmStatic fun start(activity: Activity, targetActivity: Class<*>, bundle: Bundle?) = startActivityWithAnim(activity, targetActivity, bundle)
    @JvmStatic fun navigate(activity: Activity, targetActivity: Class<*>, bundle: Bundle?) = startActivityWithAnim(activity, targetActivity, bundle)
    @JvmStatic fun launchActivity(activity: Activity, targetActivity: Class<*>, bundle: Bundle?) = startActivityWithAnim(activity, targetActivity, bundle)
    @JvmStatic fun jump(activity: Activity, targetActivity: Class<*>, bundle: Bundle?) = startActivityWithAnim(activity, targetActivity, bundle)

    @JvmStatic fun finishActivity(activity: Activity) = finishWithAnim(activity)
    @JvmStatic fun finish(activity: Activity) = finishWithAnim(activity)
    @JvmStatic fun navigateBack(activity: Activity) = finishWithAnim(activity)
    @JvmStatic fun close(activity: Activity) = finishWithAnim(activity)
    /**
     * The one-argument navigate finishes the current activity, unlike the three-argument navigate,
     * which starts one. navigateToHome likewise only finishes the activity it is given.
     */
    @JvmStatic fun navigate(activity: Activity) = finishWithAnim(activity)
    @JvmStatic fun back(activity: Activity) = finishWithAnim(activity)
    @JvmStatic fun goBack(activity: Activity) = finishWithAnim(activity)
    @JvmStatic fun finishPage(activity: Activity) = finishWithAnim(activity)
    @JvmStatic fun closeActivity(activity: Activity) = finishWithAnim(activity)
    @JvmStatic fun finishWithAnimation(activity: Activity) = finishWithAnim(activity)
    @JvmStatic fun navigateToHome(activity: Activity) = finishWithAnim(activity)

    /** The height of a screen's title bar below the status bar: 48dp. */
    @JvmStatic
    fun getTitleBarHeight(activity: Activity): Int {
        // Adding 0.5 rounds to the nearest pixel. Example: density 1.33 gives 63.84 + 0.5, which
        // becomes 64 instead of 63.
        return (activity.resources.displayMetrics.density * 48 + 0.5f).toInt()
    }

    @JvmStatic
    fun getStatusBarHeight(activity: Activity): Int {
        val id = activity.resources.getIdentifier("status_bar_height", "dimen", "android")
        // getIdentifier returns 0 when the framework has no such dimen, and then this returns 0.
        return if (id > 0) activity.resources.getDimensionPixelSize(id) else 0
    }
}
