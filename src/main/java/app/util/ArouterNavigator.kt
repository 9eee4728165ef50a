/*
 * Sends the user to other screens through ARouter, attaching the caller's Bundle and the same
 * slide-in-right/slide-out-left animation pair before navigating from an Activity. Most overloads
 * funnel into navigate(Activity, String, Bundle?). The VIP variants get their path from vipRoute,
 * so the VIP destination is decided at call time by AppConfig's distribution. requestPermissions
 * wraps a PermissionX request.
 */
package app.util

import android.app.Activity
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.pelnemex.common.business.api.AppConfig
import com.melvovan.drararix.lib.common.R
import com.permissionx.guolindev.PermissionX

object ArouterNavigator {

    @JvmStatic
    fun Fragment.navigateTo(
        destinationRoute: String,
        arguments: Bundle?
    ) {
        // Navigates from the fragment's activity property, which is null while the fragment is
        // detached, unlike the navigate(Fragment, ...) overload below.
        ARouter.getInstance().build(destinationRoute)
            .with(arguments)
            .withTransition(
                R.anim.page_slide_in_right,
                R.anim.page_slide_out_left
            )
            .navigation(activity)
    }

    @JvmStatic
    fun Fragment.navigateToVip(arguments: Bundle?) {
        val route = vipRoute()
        ARouter.getInstance().build(route)
            .with(arguments)
            .withTransition(
                R.anim.page_slide_in_right,
                R.anim.page_slide_out_left
            )
            .navigation(activity)
    }

    /**
     * Mainland distribution yields "/vip/VipActivity", any other yields "/vip/OverseaVipActivity".
     */
    fun vipRoute() = if (AppConfig.distribution().isMainland) "/vip/VipActivity" else "/vip/OverseaVipActivity"

    @JvmStatic
    fun navigate(activity: Activity, path: String, parameters: Bundle?) {
        ARouter.getInstance().build(path).with(parameters)
            .withTransition(R.anim.page_slide_in_right, R.anim.page_slide_out_left)
            .navigation(activity)
    }

    @JvmStatic
    fun navigate(fragment: Fragment, path: String, parameters: Bundle?) = navigate(fragment.requireActivity(), path, parameters)

    @JvmStatic
    fun navigate(activity: Activity, parameters: Bundle?) = navigate(activity, vipRoute(), parameters)

    /** The VIP page, with sourcePage as the page it was opened from. */
    @JvmStatic
    fun navigate(activity: Activity, sourcePage: Int) = navigate(activity, bundleOf("key_vip_source_page" to sourcePage))

    /**
     * Alias of navigate with the same behaviour, as are openVipPage and startVipActivity for the
     * VIP route.
     */
    @JvmStatic
    fun navigation(activity: Activity, path: String, parameters: Bundle?) = navigate(activity, path, parameters)

    @JvmStatic
    fun openVipPage(activity: Activity, parameters: Bundle?) = navigate(activity, vipRoute(), parameters)

    @JvmStatic
    fun startVipActivity(activity: Activity, parameters: Bundle?) = navigate(activity, vipRoute(), parameters)

    @JvmStatic
    fun requestPermissions(activity: FragmentActivity, permissions: List<String>, onGranted: () -> Unit) {
        // The callback runs only when every permission is granted; if any is denied, nothing is
        // called back.
        PermissionX.init(activity).permissions(permissions).request { allGranted, _, _ -> if (allGranted) onGranted() }
    }
}
