package home

import app.home.data.HomeTemplate
import app.home.data.TemplateSubItem

internal class TemplateSelectedCallback(private val thiz: HomeFragment) :
    Function2<HomeTemplate, TemplateSubItem, Unit> {
    /**
     * Passes the chosen template and sub-item to navigateByFunction.
     */
    override fun invoke(p1: HomeTemplate, p2: TemplateSubItem) {
        thiz.navigateByFunction(p1, p2)
    }
}
