/*
 * One callback class where kind picks the action: 0 updates the activity's count and refreshes its
 * UI, and any other kind sets NetworkCacheHelper's cachedDomain.
 */
package app.cutout.tortetro

import app.network.NetworkCacheHelper
import com.melvovan.drararix.module.cutout.ui.edit.TorteTroActivity

class TorteTroValueLambda(
    private val target: Any,
    private val kind: Int
) : Function1<Any?, Unit> {
    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                val activity = target as TorteTroActivity
                // Null is accepted as a count, and the refresh follows so the UI shows the new
                // value.
                activity.count = arg as Int?
                activity.refreshCountUI()
            }

            else -> (target as NetworkCacheHelper).cachedDomain = arg as String
        }
    }
}
