/*
 * DiffUtil callback for TemplateItem lists. Two items are the same when their ids match, or, if
 * either id is 0, when primaryKey, secondaryKey and type all match. Their contents match by
 * equals.
 */
package app.main.designer

import androidx.recyclerview.widget.DiffUtil
import app.batch.TemplateItem

class RatioDiffCallback : DiffUtil.ItemCallback<TemplateItem>() {

    override fun areItemsTheSame(oldItem: TemplateItem, newItem: TemplateItem): Boolean {
        // An id of 0 on either side drops the id check, e.g. old id 5 and new id 0 fall back to
        // the key comparison.
        val isEasyPickMode = oldItem.id != 0 && newItem.id != 0

        return if (isEasyPickMode) {
            oldItem.id == newItem.id
        } else {
            oldItem.primaryKey == newItem.primaryKey &&
                    oldItem.secondaryKey == newItem.secondaryKey &&
                    oldItem.type == newItem.type
        }
    }

    override fun areContentsTheSame(oldItem: TemplateItem, newItem: TemplateItem): Boolean {
        return oldItem == newItem
    }
}
