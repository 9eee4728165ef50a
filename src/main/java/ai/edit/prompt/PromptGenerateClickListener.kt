package ai.edit.prompt

import android.view.View
import com.melvovan.drararix.lib.base.data.TorteTroPromptItem

/**
 * The prompt sheet's Generate: a prompt of only blanks is not sent; any other is handed on as a typed prompt
 * (type 0, with the sheet's ratio) and the sheet closes.
 */
class PromptGenerateClickListener(private val dialog: TorteTroPromptDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        val prompt = dialog.binding?.promptEdit?.text?.toString()?.trim().orEmpty()
        if (prompt.isEmpty()) return
        dialog.listener?.invoke(TorteTroPromptItem(0, prompt, prompt, prompt, 0, dialog.aspectRatio))
        dialog.dismissAllowingStateLoss()
    }
}
