/*
 * Forwards a template click to onTemplateClick with no sub-item.
 */
package home

import template.HomeTemplate

class TemplateClickCallback(private val fragment: HomeFragment) :
    Function1<HomeTemplate, Unit> {
    override fun invoke(template: HomeTemplate) {
        fragment.onTemplateClick(template, null)
    }
}
