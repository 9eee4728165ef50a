/*
 * Items count as the same entry when both ids are nonzero and equal. If either id is 0, they match
 * only when taskId, prompt and createdAt are all equal. Contents match only on full equality.
 */
package designer

import androidx.recyclerview.widget.DiffUtil
import app.ai.model.BrabeToResult

class RatioItemDiffCallback : DiffUtil.ItemCallback<BrabeToResult>() {
    override fun areItemsTheSame(oldItem: BrabeToResult, newItem: BrabeToResult): Boolean {
        return if (oldItem.id != 0 && newItem.id != 0) {
            oldItem.id == newItem.id
        } else {
            oldItem.taskId == newItem.taskId &&
                    oldItem.prompt == newItem.prompt &&
                    oldItem.createdAt == newItem.createdAt
        }
    }

    override fun areContentsTheSame(oldItem: BrabeToResult, newItem: BrabeToResult): Boolean {
        return oldItem == newItem
    }
}
