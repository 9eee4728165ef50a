/*
 * Function object that forwards a chosen ratio to owner.onSelected with false and the item's
 * payload.
 */
package app.main.designer

import app.batch.TemplateItem

class SelectRatioAction(
    private val item: TemplateItem,
    private val owner: AccountSafetyViewModel
) : (String) -> Unit {
    override fun invoke(ratio: String) {
        owner.onSelected.invoke(ratio, false, item.payload)
    }
}
