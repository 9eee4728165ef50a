/*
 * Routes a template tap in one category to the adapter: section items trigger onMoreClick for the
 * category, and other items trigger onSectionClick with the template.
 */
package app.home.adapter

import app.main.export.HomeTemplate
import app.main.export.HomeTemplateData

class TemplateSelectionAction(
    private val handler: HomeTemplateAdapter,
    private val category: HomeTemplateData
) : (HomeTemplate, Boolean) -> Unit {

    override fun invoke(template: HomeTemplate, isSectionItem: Boolean) {
        if (isSectionItem) {
            handler.onMoreClick(category)
        } else {
            handler.onSectionClick(category, template)
        }
    }

}
