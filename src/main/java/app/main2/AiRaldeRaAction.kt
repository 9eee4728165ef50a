/*
 * Callback that opens the AiRaldeRa screen for one function number, or shows the AIGC confirmation
 * dialog instead; the stored agreement flag is read on every call.
 */
package app.main2

import android.os.Bundle
import com.pelnemex.common.business.api.AppConfig
import ai.dialog.AigcConfirmDialog
import app.storage2.MmkvStore
import app.util.ArouterNavigator

class AiRaldeRaAction(
    private val activityHolder: MainNavigator,
    private val function: Int,
) : Function0<Unit> {
    override fun invoke() {
        // Mainland users have to accept the AIGC terms before opening the feature
        if (MmkvStore.instance.getBoolean("key_agree_aigc_terms", false) || !AppConfig.distribution().isMainland) {
            ArouterNavigator.navigate(
                activity = activityHolder.activity,
                path = "/cutout/AiRaldeRaActivity",
                parameters = Bundle().also {
                    it.putInt("key_function", function)
                    // Category comes from the function number: 101..113 give 6, 206 gives 7, 207
                    // gives 8, 208 gives 9, and anything else (say 150) also gives 6.
                    it.putInt(
                        "key_category_id", when (function) {
                            in 101..113 -> 6
                            206 -> 7
                            207 -> 8
                            208 -> 9
                            else -> 6
                        }
                    )
                }
            )
        } else {
            val dialog = AigcConfirmDialog().apply {
                // The dialog only receives key_extra 2; this branch never navigates.
                arguments = Bundle().apply { putInt("key_extra", 2) }
            }
            dialog.show(activityHolder.activity.supportFragmentManager, "")
        }
    }
}
