/*
 * Records agreement to the AI generation terms in MMKV, then calls the dialog's onCancelled
 * callback with its blurRadiusLazy value.
 */
package ai.dialog

import android.view.View
import app.storage2.MmkvStore

internal class AgreeTermsClickListener(private val dialog: AiGenerationTermsDialog) : View.OnClickListener {

    override fun onClick(view: View?) {
        MmkvStore.getInstance().mmkv?.encode("key_agree_ai_generation_terms", true)
        dialog.callback?.onCancelled(dialog, dialog.blurRadiusLazy.value)
    }
}
