package app.actions

import androidx.core.os.bundleOf
import com.pelnemex.common.business.api.AppConfig
import app.norlanex.AigcConfirmDialog
import app.core.NavigationUtils
import functional.Action
import app.kv.KvStore
import android.os.Bundle

/**
 * Shows the AIGC consent dialog for mainland users who have not agreed yet,
 * or navigates to the AI background generator.
 */
class TaltaLixLauncher(
    private val host: FunctionRouter,
    private val functionType: Int
) : Action<Unit> {

    override fun invoke() {
        val activity = host.activity
        val kv = KvStore.instance
        val hasConsented = kv.getBoolean("key_agree_aigc_terms", false)

        // Consent is asked only on mainland distribution. Elsewhere, or once key_agree_aigc_terms
        // is true, the generator opens directly.
        if (!hasConsented && AppConfig.distribution().isMainland()) {
            val dialog = AigcConfirmDialog()
            val bundle = Bundle()
            // This launcher passes 1 and AiRaldeRaLauncher passes 2 under the same key.
            bundle.putInt("key_extra", 1)
            dialog.setArguments(bundle)
            dialog.show(activity.getSupportFragmentManager(), "")
        } else {
            val params = bundleOf("key_function" to functionType)
            NavigationUtils.navigateToPath(activity, "/cutout/TaltaLixGeneratorActivity", params)
        }
    }
}
