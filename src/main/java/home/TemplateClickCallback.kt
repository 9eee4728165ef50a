package home

import template.HomeTemplate

class TemplateClickCallback(private val thiz: HomeFragment) :
    Function1<HomeTemplate, Unit> {
    /**
     * Uses the same navigation as a selection, with a null sub-item.
     */
    override fun invoke(p1: HomeTemplate) {
        thiz.onTemplateClick(p1, null)
    }
}
