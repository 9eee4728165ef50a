/*
 * Performs a deferred navigation chosen by kind. Kind 0 pairs a CutoutTemplate with a
 * NewCreativeFragment and opens either the unlock dialog or the cutout screen. Every other kind
 * pairs a SaveImageSheet with an image Uri: it posts a FinishEvent, opens photo enhance with the
 * Uri, then dismisses the sheet.
 */
package home

import android.net.Uri
import androidx.core.os.bundleOf
import com.jeremyliao.liveeventbus.LiveEventBus
import com.melvovan.drararix.module.main.export.data.CutoutTemplate
import ai.dialog.UnlockVipDialog
import login.FinishEvent
import cutout.save.SaveImageSheet
import app.util.ArouterNavigator
import app.vip.VipManager

class TemplateNavigationAction(private val kind: Int, private val first: Any, private val second: Any) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> {
            val template = first as CutoutTemplate
            val f = second as NewCreativeFragment
            // Only vipTag 1 is checked against quota, so a template with vipTag 0 or 2 always goes
            // straight to the cutout screen.
            if (template.vipTag == 1 && !VipManager.instance.hasQuota(0)) {
                val dialog = UnlockVipDialog()
                val cm = f.childFragmentManager
                dialog.show(cm, "")
            } else {
                // The value 7 is passed as the cutout origin, and the template travels under
                // key_template_data.
                val bundle = bundleOf("key_template_data" to template, "key_cutout_from" to (7))
                ArouterNavigator.navigateTo(f, "/cutout/CutoutActivity", bundle)
            }
            Unit
        }
        else -> {
            val sheet = first as SaveImageSheet
            val imageUri = second as Uri
            LiveEventBus.get(FinishEvent::class.java).post(FinishEvent())
            val bundle = bundleOf("key_image_uri" to imageUri, "key_from_save_page_guide" to (true))
            ArouterNavigator.navigateTo(sheet, "/cutout/PhotoEnhanceActivity", bundle)
            sheet.dismissAllowingStateLoss()
        }
    }
}
