/*
 * Holds the cached image paths, metadata text and strokes for one translation state.
 */
package app.cutout.support

import java.util.ArrayList

data class TranslationSnapshot(
    val srcCachePath: String?,
    val generatedCachePath: String?,
    val aigcMetadata: String?,
    /**
     * 画笔和轨迹的 Path
     */
    val strokes: ArrayList<TranslationStroke>
)
