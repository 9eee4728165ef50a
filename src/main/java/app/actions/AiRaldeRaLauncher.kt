package app.actions

import android.os.Bundle
import com.pelnemex.common.business.api.AppConfig
import app.norlanex.AigcConfirmDialog
import app.core.NavigationUtils
import functional.Action
import app.kv.KvStore

/**
 * Shows the AIGC consent dialog for mainland users who have not agreed yet,
 * or navigates to the AI swap face activity.
 */
class AiRaldeRaLauncher(
    private val host: FunctionRouter,
    private val functionType: Int
) : Action<Unit> {

    override fun invoke() {
        val kv = KvStore.instance
        val hasConsented = kv.getBoolean("key_agree_aigc_terms", false)

        // Same consent rule as TaltaLixLauncher, with 2 as key_extra. The swap face screen
        // opens only after consent or outside mainland.
        if (!hasConsented && AppConfig.distribution().isMainland()) {
            val dialog = AigcConfirmDialog()
            val bundle = Bundle()
            bundle.putInt("key_extra", 2)
            dialog.setArguments(bundle)
            dialog.show(host.activity.getSupportFragmentManager(), "")
        } else {
            val activity = host.activity
            val params = Bundle()
            params.putInt("key_function", functionType)
            // For example, type 207 opens with category 8 and type 205 with category 6.
            params.putInt("key_category_id", getCategoryForFace(functionType))
            NavigationUtils.navigateToPath(activity, "/cutout/AiRaldeRaActivity", params)
        }
    }

    // Types 206-208 have their own categories; every other type uses category 6.
    private fun getCategoryForFace(faceType: Int): Int {
        if (faceType == 206) {
            return 7
        }
        if (faceType == 207) {
            return 8
        }
        if (faceType == 208) {
            return 9
        }
        return 6
    }
}
