/*
 * Callback that opens the TaltaLix generator screen for one function number, or shows the AIGC
 * confirmation dialog instead; the agreement flag is re-read on each call.
 */
package app.main2

import android.os.Bundle
import androidx.core.os.bundleOf
import com.pelnemex.common.business.api.AppConfig
import ai.dialog.AigcConfirmDialog
import app.storage2.MmkvStore
import app.util.ArouterNavigator

class TaltaLixGenerateAction(
    private val activityHolder: MainNavigator,
    private val function: Int,
) : Function0<Unit> {
    override fun invoke() {
        val activity = activityHolder.activity
        // Mainland users have to accept the AIGC terms before opening the feature
        if (MmkvStore.instance.getBoolean("key_agree_aigc_terms", false) || !AppConfig.distribution().isMainland) {
            ArouterNavigator.navigate(
                activity = activity,
                path = "/cutout/TaltaLixGeneratorActivity",
                parameters = bundleOf(
                    "key_function" to function
                )
            )
        } else {
            val dialog = AigcConfirmDialog().apply {
                // The dialog gets key_extra 1, where AiRaldeRaAction passes 2; this branch never
                // navigates.
                arguments = Bundle().apply { putInt("key_extra", 1) }
            }
            dialog.show(activity.supportFragmentManager, "")
        }
    }
}
