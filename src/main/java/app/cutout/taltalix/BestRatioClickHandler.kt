/*
 * Handles clicks for three screens, chosen by type: 0 picks best ratio in TaltaLixConfigFragment,
 * 1 declines in TermsDialog, and any other value hands the click to
 * AccountWechatHomeActivity.onCheckBoxClicked. The target must match the type, or the cast throws.
 */
package app.cutout.taltalix

import android.view.View
import ai.painting.AiPaintingRatioAdapter
import app.terms.TermsDialog
import com.dratalor.accountui.ui.activity.AccountWechatHomeActivity

class BestRatioClickHandler(
    private val target: Any,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            0 -> {
                val fragment = target as TaltaLixConfigFragment
                fragment.binding!!.bestRatioTv.isChecked = true
                (fragment.sizeAdapter.value as AiPaintingRatioAdapter).run {
                    // Index -1 means no list item is selected, so the best-ratio option alone is
                    // checked.
                    selectedIndex = -1
                    // A full refresh is used because the old selected position is not kept here.
                    notifyDataSetChanged()
                }
            }
            1 -> {
                val dialog = target as TermsDialog
                // The listener is told before the dialog closes.
                dialog.agreementListener?.onDisagree()
                dialog.dismissAllowingStateLoss()
            }
            else -> {
                AccountWechatHomeActivity.onCheckBoxClicked(target as AccountWechatHomeActivity, view)
            }
        }
    }
}
