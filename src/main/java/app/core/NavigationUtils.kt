/*
 * Navigation and permission helpers for activities. Route navigation goes through e0.a_2 with a
 * bundle and the slide-in-right, slide-out-left animation pair, and startActivityWithAnim applies
 * the same pair to explicit intents. The VIP route depends on whether the distribution is
 * mainland. The rest are stateless string helpers: a query parser, a stack-trace formatter and a
 * key=value extractor.
 */
package app.core

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import app.account.view.PermissionDescriptionHolder
import app.cutout.layer.CanvasOrUnitProvider
import app.permission2.ActivityPermissionCallback
import app.permission2.ActivityPermissionDeniedHandler
import app.permission2.ActivityPermissionSettingHandler
import com.pelnemex.common.business.api.AppConfig
import com.google.android.gms.internal.measurement.gc_2
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.lib.common.R as CommonR
import app.core.i0
import app.core.w3_2
import java.util.Collections
import java.util.LinkedHashMap

object NavigationUtils : i0 {
    fun navigateToPath(activity: Activity, path: String, bundle: Bundle?) {
        e0.a_2.b()
        e0.a_2.a(path)
            .with(bundle)
            .withTransition(CommonR.anim.page_slide_in_right, CommonR.anim.page_slide_out_left)
            .navigation(activity)
    }

    fun startActivityWithAnim(from: Activity, to: Class<out Any>, bundle: Bundle?) {
        from.startActivity(Intent(from, to).apply {
            bundle?.let { this.putExtras(it) }
        })
        // The transition is applied right after startActivity so it covers that launch; a null
        // bundle adds no extras.
        from.overridePendingTransition(CommonR.anim.page_slide_in_right, CommonR.anim.page_slide_out_left)
    }

    fun openVipActivity(activity: Activity, bundle: Bundle?) {
        val vipPageUrl = if (AppConfig.distribution().isMainland) {
            "/vip/VipActivity"
        } else {
            "/vip/OverseaVipActivity"
        }
        e0.a_2.b()
        e0.a_2.a(vipPageUrl)
            .with(bundle)
            .withTransition(CommonR.anim.page_slide_in_right, CommonR.anim.page_slide_out_left)
            .navigation(activity)
    }

    fun requestStoragePermissions(activity: FragmentActivity, permissions: List<String>, callback: Function0<Unit>) {
        // A list containing the write permission gets the write-storage text; any other list, even
        // an empty one, gets the read-storage text.
        val description = if (permissions.contains("android.permission.WRITE_EXTERNAL_STORAGE"))
            activity.getString(R.string.key_write_storage_permission)
        else
            activity.getString(R.string.key_read_storage_permission)

        // The holder is null when there is no window or the decor view is not a ViewGroup, and it
        // is passed on to the callback as null.
        val holder = activity.window?.decorView?.let { rootView ->
            (rootView as? ViewGroup)?.let { PermissionDescriptionHolder(it, description) }
        }
        // The activity, the permission list and both handlers are set on the requester before e is
        // called with the callback.
        bc.a_2().apply {
            a = activity
        }
            .a(permissions)
            .apply {
                p = ActivityPermissionDeniedHandler(activity)
                q = ActivityPermissionSettingHandler(activity)
            }
            .e(ActivityPermissionCallback(holder, callback, CanvasOrUnitProvider(1), activity))
    }

    fun openVipPage(activity: Activity, source: Int) = openVipActivity(activity, bundleOf("key_vip_source_page" to source))

    fun parseQueryParams(uri: Uri): Map<String, String> {
        // A URI with no query gives an empty map. Otherwise keys and values are URI-decoded, the
        // map keeps first-seen key order and a repeated key keeps its last value. Example:
        // "a=1&b&=x&c=2=3" gives a→"1", b→"" and c→"2=3", and the empty key is skipped.
        val encodedQuery = uri.encodedQuery ?: return Collections.emptyMap()
        val map = LinkedHashMap<String, String>()
        var start = 0
        do {
            var next = encodedQuery.indexOf('&', start)
            if (next == -1) next = encodedQuery.length
            var separator = encodedQuery.indexOf('=', start)
            // An '=' past the next '&' belongs to a later pair, so this pair has no value and
            // stores an empty string.
            if (separator > next || separator == -1) separator = next
            val key = encodedQuery.substring(start, separator)
            if (!TextUtils.isEmpty(key)) {
                val value = if (separator == next) "" else encodedQuery.substring(separator + 1, next)
                map[Uri.decode(key)] = Uri.decode(value)
            }
            start = next + 1
        } while (start < encodedQuery.length)
        return Collections.unmodifiableMap(map)
    }

    fun formatStackTrace(stackTrace: kotlin.Array<StackTraceElement>): String {
        val sb = StringBuilder()
        for (element in stackTrace) {
            sb.append("    at ").append(element.toString()).append("\n")
        }
        return sb.toString()
    }

    fun extractQuotedValue(line: String): String? {
        // Trailing empty parts are dropped, as String.split does.
        val parts = line.split("=").dropLastWhile { it.isEmpty() }
        var result: String? = null
        // Only the part between the first and second '=' is used. "k=\"v\"" gives v, "a=b=c" gives
        // "b", and "a=" or text without '=' gives null.
        if (parts.size > 1) {
            result = parts[1]
            if (result.contains("\"")) {
                result = result.replace("\"", "")
            }
        }
        return result
    }

    fun isNullOrEmpty(string: String?): Boolean {
        return string == null || string.isEmpty()
    }

    override fun zza(): Any? {
        // Reading the shared list first makes sure its holder class is initialized.
        w3_2.a
        return gc_2.b.get().P()
    }
}
