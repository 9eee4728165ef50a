/*
 * Opens the generator screen for a given function, category and template once the AIGC terms are
 * accepted, and otherwise shows the consent dialog. The stored flag and the distribution config
 * are read again on every invoke.
 */
package app.studio

import androidx.core.os.bundleOf
import com.pelnemex.common.business.api.AppConfig
import app.norlanex.AigcConfirmDialog
import app.kv.KvStore
import app.core.FragmentNavigationUtils

private class AigcTermsChecker(
    private val fragment: AiRepairFragment,
    private val functionId: Int,
    private val categoryId: Int,
    private val templateId: String?,
) : () -> Any? {
    override fun invoke(): Any? {
        val isAgreeTip = KvStore.getInstance().getBoolean("key_agree_aigc_terms", false)
        // The terms gate applies only to mainland distribution. Elsewhere, or once the stored flag
        // is true, navigation goes ahead directly, and a null templateId is passed as it is.
        if (isAgreeTip || !AppConfig.distribution().isMainland) {
            FragmentNavigationUtils.navigateTo(fragment, "/cutout/TaltaLixGeneratorActivity", bundleOf(
                "key_function" to functionId,
                "key_category_id" to categoryId,
                "key_template_id" to templateId
            ))
        } else {
            AigcConfirmDialog().show(fragment.childFragmentManager, "")
        }
        return Unit
    }
}
