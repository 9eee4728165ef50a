/*
 * Runs one of two no-argument actions chosen by kind. Kind 0 runs the PaintResultLoader held in
 * target and returns Unit. Any other kind returns what OutlineColorAdapterProvider builds for the
 * TextOutlineSheet target.
 */
package app.cutout.painting

import app.painting.handlers.PaintResultLoader
import cutout.dialog.TextOutlineSheet
import cutout.dialog.OutlineColorAdapterProvider

class PaintResultListDispatcher(
    val kind: Int,
    val target: Any
) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val loader = target as PaintResultLoader
                loader.invoke()
                return Unit
            }
            else -> {
                return OutlineColorAdapterProvider(target as TextOutlineSheet).invoke()
            }
        }
    }
}
