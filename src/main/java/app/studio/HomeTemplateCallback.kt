/*
 * Adapts a two-argument function to the owner's category click handler, passing each data and
 * template pair through unchanged.
 */
package app.studio

import app.main.export.HomeTemplate
import app.main.export.HomeTemplateData

class HomeTemplateCallback(private val owner: NewHomeFragment) : kotlin.jvm.functions.Function2<HomeTemplateData, HomeTemplate, Unit> {

    override fun invoke(homeTemplateData: HomeTemplateData, homeTemplate: HomeTemplate) {
        owner.handleCategoryClick(homeTemplateData, homeTemplate)
    }
}
