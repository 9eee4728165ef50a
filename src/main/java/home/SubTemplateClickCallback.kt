package home

import template.HomeTemplate
import template.TemplateSubItem

class SubTemplateClickCallback(private val thiz: HomeFragment) :
    Function2<HomeTemplate, TemplateSubItem, Unit> {
    /**
     * Passes the chosen template and sub-item to onTemplateClick.
     */
    override fun invoke(p1: HomeTemplate, p2: TemplateSubItem) {
        thiz.onTemplateClick(p1, p2)
    }
}
