/*
 * Gates a home-screen function launch behind AIGC terms consent: in a mainland distribution
 * without the stored consent flag it shows AigcConfirmDialog tagged FROM_HOME, and otherwise it
 * calls launchFunction with the held position.
 */
package app.studio

import android.os.Bundle
import com.pelnemex.common.business.api.AppConfig
import app.norlanex.AigcConfirmDialog
import app.kv.KvStore

class AigcTermsDialogInvoker(
    val fragment: NewHomeFragment,
    val position: Int,
) : () -> Unit {

    override fun invoke() {
        // An absent key counts as not consented.
        val consented = KvStore.instance.getBoolean(
            "key_agree_aigc_terms", false,
        )
        if (!consented && AppConfig.distribution().isMainland) {
            AigcConfirmDialog().apply {
                arguments = Bundle().apply {
                    putInt("key_extra", FROM_HOME)
                }
            }.show(fragment.childFragmentManager, "")
        } else {
            fragment.launchFunction(position)
        }
    }

    private companion object {
        const val FROM_HOME = 1
    }
}
