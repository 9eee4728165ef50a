package app.core

import android.Manifest
import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.account.view.PermissionDescriptionHolder
import app.permission2.FragmentPermissionCallbackAlt
import app.permission2.FragmentPermissionRationaleHandler
import app.permission2.FragmentPermissionSettingHandler
import com.pelnemex.common.business.api.AppConfig
import com.google.android.gms.internal.measurement.gc_2
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.lib.common.R as CommonR

object NavigationUtils2 : ServiceLoaderCompat {
    @JvmStatic
    fun Fragment.navigateTo(path: String, bundle: Bundle?) {
        e0.a_2.b()
        e0.a_2.a(path).with(bundle)
            .withTransition(CommonR.anim.page_slide_in_right, CommonR.anim.page_slide_out_left)
            .navigation(activity)

    }

    @JvmStatic
    fun Fragment.navigateToVip(bundle: Bundle?) {
        val path = if (!AppConfig.distribution().isMainland) "/vip/OverseaVipActivity" else "/vip/VipActivity"
        e0.a_2.b()
        e0.a_2.a(path).with(bundle)
            .withTransition(CommonR.anim.page_slide_in_right, CommonR.anim.page_slide_out_left)
            .navigation(activity)
    }

    @JvmStatic
    fun requestStoragePermissions(
        fragment: Fragment,
        permissions: List<String>,
        onGranted: cm.a_2<Unit>,
        onDenied: cm.a_2<Unit>
    ) {
        val descriptionHolder = (fragment.view as? ViewGroup)?.let {
            PermissionDescriptionHolder(
                it, if (permissions.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)) fragment.getString(
                    R.string.key_write_storage_permission
                )
                else fragment.getString(R.string.key_read_storage_permission)
            )
        }
        val mediator = bc.a_2()
        mediator.b = fragment
        val request = mediator.a(permissions)
        request.p = FragmentPermissionRationaleHandler(fragment)
        request.q = FragmentPermissionSettingHandler(fragment)
        request.e(FragmentPermissionCallbackAlt(descriptionHolder, onGranted, onDenied, fragment))
    }

    @JvmStatic
    fun equalsSafe(a: Any?, b: Any?): Boolean {
        return a === b || a != null && a == b
    }

    override fun getInstance(): Any {
        val flags = FlagRegistry.flags
        return gc_2.b.get().l().toInt()
    }
}
