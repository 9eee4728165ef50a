/*
 * Guards opening the generator for index behind the AIGC terms: on a mainland distribution with no
 * stored agreement flag, a confirm dialog is shown instead.
 */
package home

import ai.dialog.AigcConfirmDialog
import android.os.Bundle
import app.storage2.MmkvStore
import com.pelnemex.common.business.api.AppConfig

class AigcTermsAction(private val fragment: HomeFragment, private val index: Int) : () -> Unit {
    override fun invoke() {
        // 需要先同意AIGC使用条款
        val hasShowed = MmkvStore.getInstance().getBoolean("key_agree_aigc_terms", false)
        if (!hasShowed && AppConfig.distribution().isMainland()) {
            val dialog = AigcConfirmDialog().apply {
                arguments = Bundle().apply { putInt("key_extra", 1) }
            }
            // The dialog is added to the child fragment manager, where ChildFragmentAttachListener
            // hands it its callback.
            dialog.show(fragment.childFragmentManager, "")
        } else {
            fragment.openTaltaLixGenerator(index)
        }
    }
}
