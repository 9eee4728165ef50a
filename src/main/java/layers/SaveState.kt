package layers

/** The save of a generated picture: saving, saved at [Success.path], or failed. */
sealed class SaveState {
    object Idle : SaveState()

    object Saving : SaveState()

    class Success(val path: String) : SaveState()

    class Error(val throwable: Throwable) : SaveState()
}
