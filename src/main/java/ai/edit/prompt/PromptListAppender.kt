/*
 * Adds prompt items to the end of the sheet's adapter and tells the RecyclerView which range was
 * inserted.
 */
package ai.edit.prompt

import app.cutout.oblavel.SecondaryPromptAdapter
import com.melvovan.drararix.lib.base.data.TorteTroPromptItem

internal class PromptListAppender(private val sheet: TorteTroPromptDialog) {

    suspend fun append(items: List<TorteTroPromptItem>?) {
        if (items.isNullOrEmpty()) return

        val adapter: SecondaryPromptAdapter = sheet.promptAdapter
        val beforeCount = adapter.items.size

        adapter.items.addAll(items)
        // beforeCount must be read before addAll. For example, 4 existing and 3 new items insert
        // positions 4 through 6.
        adapter.notifyItemRangeInserted(beforeCount, items.size)
    }
}
