/*
 * Passes the tips checkbox state, keyed by the type and a prefix, to the KV store, skipping this
 * when the store is null. It then reports agreement to the dialog's activity with 1 when the box
 * is checked and 0 otherwise.
 */
package app.alvarel

import android.view.View
import app.norlanex.AgreeDialogListener
import app.kv.KvStore
import com.melvovan.drararix.module.cutout.databinding.CutoutDialogPointsConsumeBinding

class SaveTipsCheckListener(
    private val type: Int,
    private val dialog: CutoutPointsConsumeDialog
) : View.OnClickListener {

    override fun onClick(view: View) {
        val kvStore = KvStore.getInstance()
        val key = android.support.v4.media.b_2.a(type, "key_check_consume_point_tips_")
        val checked = (dialog.binding as CutoutDialogPointsConsumeBinding).tipsCb.isChecked
        kvStore.store?.m(key, checked)
        (dialog.activity as AgreeDialogListener?)?.onAgree(
            dialog,
            if ((dialog.binding as CutoutDialogPointsConsumeBinding).tipsCb.isChecked) 1 else 0
        )
    }
}
