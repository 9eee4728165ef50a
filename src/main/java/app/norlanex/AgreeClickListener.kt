package app.norlanex

import android.view.View
import app.kv.KvStore

class AgreeClickListener(val dialog: AiMaterialConfirmDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        // The agreement is stored before the listener runs, so it persists even when listener is
        // null.
        KvStore.getInstance().store?.encode("key_agree_ai_generation_terms", true)
        // Reading extraLazy.value triggers its initializer on first use.
        dialog.listener?.onAgree(dialog, dialog.extraLazy.value.toInt())
    }
}
