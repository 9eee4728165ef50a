/*
 * Routes a sub-item click back to the owning HomeTemplateAdapter. An expanded click calls the
 * template callback with the whole template, and any other click gives the sub-template callback
 * both the template and the sub-item.
 */
package app.home.adapter

import template.HomeTemplate
import template.TemplateSubItem

class TemplateActionInvoker(
    private val owner: HomeTemplateAdapter,
    private val template: HomeTemplate
) : Function2<TemplateSubItem, Boolean, Unit> {

    override fun invoke(subTemplate: TemplateSubItem, expanded: Boolean) {
        if (expanded) {
            owner.templateListener.invoke(template)
        } else {
            owner.subTemplateListener.invoke(template, subTemplate)
        }
    }
}
