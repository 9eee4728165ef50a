/*
 * Sends the prompt through savePromptRequest on the IO dispatcher, suspending the caller until
 * that call returns.
 */
package app.cutout.tortetro

import com.melvovan.drararix.module.cutout.ui.edit.TorteTroActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun TorteTroActivity.savePrompt(prompt: String) {
    withContext(Dispatchers.IO) {
        savePromptRequest(prompt)
    }
}
