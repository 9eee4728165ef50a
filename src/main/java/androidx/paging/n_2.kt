/*
 * Serves as a boolean result callback for an album fragment and as a mapping function that passes
 * a list to PageKeyedDataSource.d.
 */
package androidx.paging

import app.cutout.ui.CutoutAlbumFragment
import androidx.activity.result.ActivityResultCallback
import androidx.arch.core.util.Function
import kotlin.jvm.functions.Function1

// Mapping function and image save result callback sharing the target [a].
class n_2(
    @JvmField val a: Any,
) : ActivityResultCallback<Boolean>, Function<Any?, Any?> {
    override fun onActivityResult(result: Boolean) {
        val host = a as CutoutAlbumFragment
        // On success, passes the photo uri to the callback. A null callback skips the call, and a
        // null photoUri throws.
        if (result) host.callback?.setImageUri(host.photoUri!!)
    }

    override fun apply(o: Any?): Any? = PageKeyedDataSource.d(a as Function1<Any?, Any?>, o as List<*>)
}
