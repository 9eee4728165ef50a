package enhancekit

/**
 * What ImageEnhanceView's undo and redo step through: the pictures it has shown (PREVIEW) or the eraser strokes
 * painted on its mask (PATH).
 */
enum class EnhanceViewMode {
    PREVIEW,
    PATH
}
