/*
 * Reads the saved prompt-history JSON from the key-value store, turns each entry into a history
 * prompt item and emits the result to the given collector. Exactly one value is emitted per call:
 * a list, which may be empty, or null.
 */
package ai.edit.prompt

import app.kv.KvStore
import app.prompt.PromptHistoryItem
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.lib.base.data.TorteTroPromptItem
import kotlinx.coroutines.flow.FlowCollector

internal class PromptHistoryLoader {

    suspend fun load(
        collector: FlowCollector<ArrayList<TorteTroPromptItem>?>,
    ) {
        val promptHistoryJson = KvStore.instance.store?.decodeString(
            "key_ai_edit_history_prompt",
            "",
        )
        var promptList: ArrayList<TorteTroPromptItem>? = null
        // If the store is missing or holds nothing under the key, promptList stays null and null
        // is emitted.
        if (!promptHistoryJson.isNullOrEmpty()) {
            try {
                val type = object : TypeToken<List<PromptHistoryItem?>?>() {}.type
                val list: List<PromptHistoryItem> =
                    Gson().fromJson(promptHistoryJson, type)
                promptList = ArrayList()
                for (item in list) {
                    // Entries with empty text are dropped. For example, texts "sky", "" and "sea"
                    // produce a list of two items.
                    val promptItem: TorteTroPromptItem? =
                        if (item.text.isNotEmpty()) {
                            TorteTroPromptItem(
                                icon = R.drawable.ic_ai_history,
                                text = item.text,
                                usePrompt = item.text,
                                editPrompt = item.text,
                                type = 3,
                                functionId = 4300,
                            )
                        } else {
                            null
                        }
                    if (promptItem != null) {
                        promptList.add(promptItem)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                promptList = null
            }
        }

        // The emit happens outside the try, so a collector exception is not caught and turned into
        // a null result.
        collector.emit(promptList)
    }
}
