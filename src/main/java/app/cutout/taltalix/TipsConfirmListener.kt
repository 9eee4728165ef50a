/*
 * Handles the confirm tap of PointsConsumeDialog. It saves the checkbox under the same
 * per-funIndex key that initView reads, then reports the tap to the host activity with 1 for
 * checked and 0 for unchecked.
 */
package app.cutout.taltalix

import android.view.View
import app.norlanex.AgreeDialogListener
import app.storage2.MmkvStore

class TipsConfirmListener(
    val funIndex: Int,
    val dialogFragment: PointsConsumeDialog
) : View.OnClickListener {

    override fun onClick(v: View?) {
        MmkvStore.instance.mmkv?.encode(
            "key_check_consume_point_tips_$funIndex",
            dialogFragment.binding.tipsCb.isChecked
        )
        // The host activity must implement AgreeDialogListener, or this cast throws.
        dialogFragment.hostActivity?.let {
            (it as AgreeDialogListener).onAgree(
                dialogFragment,
                if (dialogFragment.binding.tipsCb.isChecked) 1 else 0
            )
        }
    }
}
