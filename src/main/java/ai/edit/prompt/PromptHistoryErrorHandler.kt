/*
 * Logs a prompt-history load failure message; nothing is rethrown.
 */
package ai.edit.prompt

import android.util.Log

internal class PromptHistoryErrorHandler {

    suspend fun handle(throwable: Throwable) {
        Log.e("PromptHistoryViewModel", "Load prompt history error: " + throwable.message)
    }
}
