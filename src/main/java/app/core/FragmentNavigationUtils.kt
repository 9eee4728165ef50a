/*
 * Starts ARouter pages from a fragment's activity with the right-slide transition, choosing the
 * VIP page by whether the distribution is mainland, and runs PermissionX storage requests whose
 * reason, settings and result callbacks are all bound to the same fragment and to a description
 * banner over its view.
 */
package app.core

import android.Manifest
import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.account.view.PermissionDescriptionHolder
import app.permission2.FragmentPermissionCallback
import app.permission2.FragmentPermissionDeniedHandler
import app.permission2.FragmentPermissionSettingHandler
import com.alibaba.android.arouter.launcher.ARouter
import com.pelnemex.common.business.api.AppConfig
import com.permissionx.guolindev.PermissionX
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.lib.common.R as CommonR

object FragmentNavigationUtils {
    @JvmStatic
    fun navigateTo(fragment: Fragment, path: String, bundle: Bundle?) {
        ARouter.getInstance().build(path).with(bundle)
            .withTransition(CommonR.anim.page_slide_in_right, CommonR.anim.page_slide_out_left)
            .navigation(fragment.activity)

    }

    @JvmStatic
    fun navigateToVip(fragment: Fragment, bundle: Bundle?) {
        // Non-mainland distributions open the oversea VIP page, mainland ones the domestic page.
        val path = if (!AppConfig.distribution().isMainland) "/vip/OverseaVipActivity" else "/vip/VipActivity"
        ARouter.getInstance().build(path).with(bundle)
            .withTransition(CommonR.anim.page_slide_in_right, CommonR.anim.page_slide_out_left)
            .navigation(fragment.activity)
    }

    @JvmStatic
    fun requestStoragePermissions(
        fragment: Fragment,
        permissions: List<String>,
        onGranted: () -> Unit,
        onDenied: () -> Unit
    ) {
        // The banner is made only when the fragment's root view is a ViewGroup, otherwise null
        // goes to the callback; its text says write when WRITE_EXTERNAL_STORAGE is asked, read
        // otherwise.
        val descriptionHolder = (fragment.view as? ViewGroup)?.let {
            PermissionDescriptionHolder(
                it, if (permissions.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)) fragment.getString(
                    R.string.key_write_storage_permission
                )
                else fragment.getString(R.string.key_read_storage_permission)
            )
        }
        val mediator = PermissionX.init(fragment)
        val request = mediator.permissions(permissions)
        // Both handlers are set before request so they are in place when the user answers.
        request.explainReasonCallback = FragmentPermissionDeniedHandler(fragment)
        request.forwardToSettingsCallback = FragmentPermissionSettingHandler(fragment)
        request.request(FragmentPermissionCallback(descriptionHolder, onGranted, onDenied, fragment))
    }

    @JvmStatic
    fun equalsSafe(a: Any?, b: Any?): Boolean {
        // Identity first, then equals only on a non-null a: two nulls are equal, null and non-null
        // are not.
        return a === b || a != null && a == b
    }
}
