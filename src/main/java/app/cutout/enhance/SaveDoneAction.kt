package app.cutout.enhance

/**
 * Runs when the done view has played: the sheet takes clicks again.
 */
class SaveDoneAction(private val fragment: SaveDialogFragment<*>) : () -> Unit {

    override fun invoke() {
        fragment.isSaving = false
    }
}
