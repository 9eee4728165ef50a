package app.cutout.raldera

import app.ai.model.TaltaLixScenesItem
import com.melvovan.drararix.module.cutout.ui.swap_face.AIRaldeRaActivity

/**
 * A template chosen in the swap face screen's grid: its category, id, picture and track name are kept by the screen,
 * then its picture is loaded into the template slot.
 */
class TemplateSelectListener(private val activity: AIRaldeRaActivity) : (TaltaLixScenesItem) -> Unit {
    override fun invoke(item: TaltaLixScenesItem) {
        with(activity) {
            // The selected item's fields are stored before its image starts loading.
            categoryId = item.categoryId
            lastTemplateId = item.templateId
            templateUrl = item.templateUrl
            trackName = item.trackTemplateName
            loadTemplateImage(item.templateUrl)
        }
    }
}
