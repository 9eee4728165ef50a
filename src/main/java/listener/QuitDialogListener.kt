package listener

/** Told by the quit dialog when the user confirms quitting. */
interface QuitDialogListener {
    fun onQuit()
}
