/*
 * Turns a template into editable layers and reports progress through a flow collector. It first
 * takes the template JSON from the helper's cache or downloads it, then emits Loading with the
 * template size so the UI can lay out the canvas before any layer is decoded. A missing cache
 * directory or layer list throws. Each background or object layer is decoded from that directory
 * into a TemplateLayer, and the whole list is emitted once as Success, always followed by Empty.
 */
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
import com.bumptech.glide.Glide

/**
 * Loads a new template from the cache or by downloading it, and emits loading, success
 * and empty states to [collector].
 *
 * @param helper the CutoutHelper instance
 * @param newTemplate the new template to load
 * @param collector the flow collector to emit states to
 */
internal suspend fun loadNewTemplateFlow(
    helper: CutoutHelper,
    newTemplate: CutoutTemplate,
    collector: FlowCollector<UiState<Any>>,
) {
    // Get current context
    val context = AppContextHolder.instance.context

    // Load cached template or download it
    val templateJson = helper.loadCachedTemplate(template = newTemplate)
        ?: helper.downloadTemplate(context = context, template = newTemplate)

    // Emit loading state
    collector.emit(
        value = UiState.Loading(
            value = Size(templateJson.width, templateJson.height)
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
    // Layers keep their JSON order, and any layer with no label, an unknown label, an empty url or
    // a missing file is silently dropped rather than failing the load.
    for (layer in jsonLayers) {
        // A new random id is made on every load, so the same template layer gets a different id
        // each time.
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
                // In Glide, Int.MIN_VALUE is Target.SIZE_ORIGINAL, so the file decodes at full
                // size; get() blocks the calling thread, and a decode failure throws out of the
                // whole flow.
                bitmap = Glide
                    .with(context)
                    .asBitmap()
                    .load(bitmapFile)
                    .submit(Int.MIN_VALUE, Int.MIN_VALUE)
                    .get()
                // Background layers never carry a cutout cache path or a shadow.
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
                bitmap = Glide
                    .with(context)
                    .asBitmap()
                    .load(bitmapFile)
                    .submit(Int.MIN_VALUE, Int.MIN_VALUE)
                    .get()
                // An "object" label is stored as type "cutout", and that type later makes the
                // layer both a template cutout and replaceable.
                type = "cutout"
                // The decoded foreground is also written through BitmapCacheHelper, and the
                // returned path becomes the layer's cutoutCachePath.
                cutoutBitmapPath =
                    BitmapCacheHelper.cacheBitmap(BitmapCacheHelper.getInstance(), bitmap, false)
            } else {
                continue
            }

            // Parse shadow from effects
            var dropShadow: TemplateShadow? = null
            // Only DROP_SHADOW effects are read; if several are present, the last one overwrites
            // the earlier ones.
            val layerEffects = layer.effects
            if (layerEffects != null) {
                for (effect in layerEffects) {
                    if (effect.type == "DROP_SHADOW") {
                        val colors = effect.color
                        // The color is taken as four RGBA components; any other count gives an
                        // empty color string and an opacity of 1.0.
                        val (shadowColor, shadowOpacity) = if (colors.size != 4) {
                            "" to 1.0F
                        } else {
                            // Each of the first three components is truncated to an Int and
                            // printed as two lowercase hex digits, e.g. [255, 128, 0, 204] gives
                            // "ff8000".
                            val rgb =
                                colors.take(3).joinToString(
                                    separator = "",
                                    transform = { value -> String.format("%02x", value.toInt()) },
                                )
                            val alpha = colors[3].toFloat()
                            // Alpha is turned into a percentage: 204 / 255 × 100 = 80.0, and 255
                            // gives 100.0.
                            val opacity = (alpha / 255F) * 100F
                            "#$rgb" to opacity
                        }
                        dropShadow = TemplateShadow(
                            shadowColor = shadowColor,
                            shadowOpacity = shadowOpacity,
                            shadowBlur = effect.radius,
                            shadowOffsetX = effect.offset.offsetX,
                            shadowOffsetY = effect.offset.offsetY,
                        )
                    }
                }
            }
            // Stays null when the layer has no drop-shadow effect.
            shadow = dropShadow
        } else {
            continue
        }

        // Build TemplateLayer
        val posX = layer.position.center.x
        val posY = layer.position.center.y
        val isTemplateBackground = (type == "background")
        val isTemplateCutout = (type == "cutout")
        val canReplace = (type == "cutout")
        val rotation = layer.position.rotation
        val scale = layer.position.scale
        // Width and height are truncated by toInt, so 120.9 becomes 120; the label becomes the
        // layer name.
        val templateLayer = TemplateLayer(
            layerId = layerId,
            layerType = type,
            layerBitmap = bitmap,
            name = label,
            layerWidth = layer.width.toInt(),
            layerHeight = layer.height.toInt(),
            centerX = posX,
            centerY = posY,
            isTemplateBg = isTemplateBackground,
            isTemplateLayer = isTemplateCutout,
            canReplace = canReplace,
            rotation = rotation,
            scale = scale,
            cutoutCachePath = cutoutBitmapPath,
            layerShadow = shadow,
        )

        templateLayerList.add(templateLayer)
    }

    // Emit success state with the list of template layers
    collector.emit(
        value = UiState.Success(
            result = templateLayerList
        )
    )

    // Emit an empty state
    collector.emit(
        value = UiState.Empty(null)
    )
}
