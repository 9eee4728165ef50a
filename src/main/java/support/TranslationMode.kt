package support

/** The image translation screen's two tabs: the whole picture, or the areas the user marks. */
enum class TranslationMode {
    FULL_IMAGE,
    LOCAL_IMAGE
}
