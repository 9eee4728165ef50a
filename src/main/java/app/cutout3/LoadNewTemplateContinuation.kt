package app.cutout3

import android.graphics.Bitmap
import android.util.Size
import app.cutout4.TemplateLayer
import app.cutout4.TemplateShadow
import kotlinx.coroutines.flow.FlowCollector
import com.melvovan.drararix.module.main.export.data.CutoutTemplate
import appcontext.AppContextHolder
import java.io.File
import java.util.UUID
import app.state.UiState
import app.bitmap.BitmapCacheHelper

/**
 * Loads a new template from the cache or by downloading it, and emits loading, success
 * and empty states to [collector].
 *
 * @param helper the CutoutRepository instance
 * @param newTemplate the new template to load
 * @param collector the flow collector to emit states to
 */
private suspend fun loadNewTemplateFlow(
    helper: CutoutRepository,
    newTemplate: CutoutTemplate,
    collector: FlowCollector<UiState<List<TemplateLayer>>>,
) {
    // Get current context
    val context = AppContextHolder.getInstance().getContext()

    // Load cached template or download it
    val templateJson = helper.loadCachedTemplate(template = newTemplate)
        ?: helper.downloadTemplate(context = context, template = newTemplate)

    // Emit loading state
    collector.emit(
        value = UiState.Loading(
            data = Size(templateJson.width, templateJson.height)
        )
    )

    // Get template cache directory
    val templateDir = templateJson.cacheDir
        ?: error(message = "Template cache dir is null.")

    // Get template layers from JSON
    val jsonLayers = templateJson.layers
        ?: error(message = "Template layers is null.")

    // Loop through each layer and build the corresponding TemplateLayer
    val templateLayerList = ArrayList<TemplateLayer>()
    for (layer in jsonLayers) {
        val layerId = UUID.randomUUID().toString()
        val label = layer.label ?: continue
        val type: String
        val bitmap: Bitmap
        val cutoutBitmapPath: String?
        val shadow: TemplateShadow?

        if (label == "background") {
            type = "background"
            val url = layer.url
            if (url.isNullOrEmpty()) continue

            // Load background bitmap from the cache directory
            val bitmapFile = File(templateDir, layer.url)
            if (bitmapFile.exists()) {
                bitmap = com.bumptech.glide.c_2
                    .c(context)
                    .e(context)
                    .e()
                    .K(bitmapFile)
                    .P(Int.MIN_VALUE, Int.MIN_VALUE)
                    .get()
                cutoutBitmapPath = null
                shadow = null
            } else {
                continue
            }
        } else if (label == "object") {
            val url = layer.url
            if (url.isNullOrEmpty()) continue

            // Load foreground bitmap from the cache directory
            val bitmapFile = File(templateDir, layer.url)
            if (bitmapFile.exists()) {
                bitmap = com.bumptech.glide.c_2
                    .c(context)
                    .e(context)
                    .e()
                    .K(bitmapFile)
                    .P(Int.MIN_VALUE, Int.MIN_VALUE)
                    .get()
                type = "cutout"
                cutoutBitmapPath =
                    BitmapCacheHelper.getInstance().saveBitmap(bitmap, false, 10)
            } else {
                continue
            }

            // Parse shadow from effects
            var _shadow: TemplateShadow? = null
            val layerEffects = layer.effects
            if (layerEffects != null) {
                for (effect in layerEffects) {
                    if (effect.type == "DROP_SHADOW") {
                        val colors = effect.colors
                        val (shadowColor, shadowOpacity) = if (colors.size != 4) {
                            "" to 1.0F
                        } else {
                            val rgb =
                                colors.take(3).joinToString(
                                    separator = "",
                                    transform = { value -> String.format("%02x", value.toInt()) },
                                )
                            val alpha = colors[3].toFloat()
                            val opacity = (alpha / 255F) * 100F
                            "#$rgb" to opacity
                        }
                        _shadow = TemplateShadow(
                            color = shadowColor,
                            opacity = shadowOpacity,
                            blur = effect.radius,
                            offsetX = effect.offset.x,
                            offsetY = effect.offset.y,
                        )
                    }
                }
            }
            shadow = _shadow
        } else {
            continue
        }

        // Build TemplateLayer
        val posX = layer.position.point.x
        val posY = layer.position.point.y
        val isTemplateBackground = (type == "background")
        val isTemplateCutout = (type == "cutout")
        val shouldSaveToHistory = (type == "cutout")
        val rotation = layer.position.rotation
        val scale = layer.position.scale
        val templateLayer = TemplateLayer(
            id = layerId,
            type = type,
            bitmap = bitmap,
            title = label,
            width = layer.width.toInt(),
            height = layer.height.toInt(),
            x = posX,
            y = posY,
            isTemplateBackground = isTemplateBackground,
            isTemplateCutout = isTemplateCutout,
            shouldSaveToHistory = shouldSaveToHistory,
            rotation = rotation,
            scale = scale,
            cutoutBitmapPath = cutoutBitmapPath,
            shadow = shadow,
        )

        templateLayerList.add(templateLayer)
    }

    // Emit success state with the list of template layers
    collector.emit(
        value = UiState.Success(
            data = templateLayerList
        )
    )

    // Emit an empty state
    collector.emit(
        value = UiState.Empty(null)
    )
}
