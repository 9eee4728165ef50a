package home

import template.HomeTemplate
import template.TemplateSubItem

class SubTemplateClickCallback(private val fragment: HomeFragment) :
    Function2<HomeTemplate, TemplateSubItem, Unit> {
    /**
     * Passes the chosen template and sub-item to onTemplateClick.
     */
    override fun invoke(template: HomeTemplate, subItem: TemplateSubItem) {
        fragment.onTemplateClick(template, subItem)
    }
}
