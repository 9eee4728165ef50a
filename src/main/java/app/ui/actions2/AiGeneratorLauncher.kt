/*
 * Launches the AI generator screen for one template when invoked as a no-argument function. On
 * mainland distributions, users who have not stored agreement to the AIGC terms get the
 * confirmation dialog instead of the screen.
 */
package app.ui.actions2

import androidx.core.os.bundleOf
import app.norlanex.AigcConfirmDialog
import app.core.NavigationUtils
import app.kv.KvStore
import com.pelnemex.common.business.api.AppConfig
import com.melvovan.drararix.module.main.ui.main.ui.TemplateListActivity

class AiGeneratorLauncher(
    private val activity: TemplateListActivity,
    private val functionId: Int,
    private val categoryId: Int,
    private val templateId: String
) : Function0<Any?> {
    override fun invoke(): Any? {
        // A missing key counts as not agreed, and the dialog is shown only on mainland
        // distributions, so other builds always navigate.
        if (!KvStore.getInstance().getBoolean("key_agree_aigc_terms", false)
            && AppConfig.distribution().isMainland()
        ) {
            AigcConfirmDialog().show(activity.supportFragmentManager, "")
        } else {
            // The function, category and template ids go to the screen as bundle extras under
            // these keys.
            NavigationUtils.navigateToPath(
                activity, "/cutout/TaltaLixGeneratorActivity",
                bundleOf(
                    "key_function" to functionId,
                    "key_category_id" to categoryId,
                    "key_template_id" to templateId
                )
            )
        }
        return Unit
    }
}
