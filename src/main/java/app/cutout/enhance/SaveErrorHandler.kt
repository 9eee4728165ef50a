package app.cutout.enhance

import com.pelnemex.common.logger.Logger

/**
 * A failed save: the loading overlay goes and the sheet is no longer marked as saving.
 */
class SaveErrorHandler(private val fragment: SaveDialogFragment<*>) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        val msg = value as String
        fragment.dismissLoading(true)
        Logger.e(fragment.simpleName, "saveType: ${0}, onSaveImage error: $msg")
    }
}
