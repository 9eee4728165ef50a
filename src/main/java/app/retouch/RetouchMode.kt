package app.retouch

/** The retouch panel's modes: a painted area, the whole picture, or an AI template. */
enum class RetouchMode {
    MANUAL,
    FULLSCREEN,
    AI
}
