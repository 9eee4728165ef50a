/*
 * Routes a tap from a template row's nested list. A more-tap sends the whole category data to
 * categoryMoreListener, and any other tap sends the tapped template to templateClickListener.
 */
package app.home.adapter

import com.melvovan.drararix.module.main.export.data.CutoutTemplate
import app.main.export.CutoutTemplateData

class TemplateClickHandler(val adapter: ProductStudioAdapter,  val templateData: CutoutTemplateData) :
    (CutoutTemplate, Boolean) -> Unit {
    override fun invoke(item: CutoutTemplate, isMoreTap: Boolean) {
        if (isMoreTap) {
            adapter.categoryMoreListener.invoke(templateData)
        } else {
            adapter.templateClickListener.invoke(item)
        }
    }
}
