/*
 * Creates an object when invoked, reading source according to kind. A kind of 0 treats source as a
 * Context and returns its vibrator. Any other value treats source as a TextStyleBottomSheet and
 * returns a style adapter for it. A source of the wrong type fails with ClassCastException.
 */
package app.cutout.internal

import android.content.Context
import android.os.Build
import android.os.Vibrator
import android.os.VibratorManager
import app.cutout.TextStyleAdapter
import app.cutout.dialog.TextStyleBottomSheet
import app.cutout.dialog.TextStyleSelectListener

class ServiceFactory(
    val source: Any?,
    val kind: Int
) : () -> Any? {

    override fun invoke(): Any? = when (kind) {
        0 -> {
            val context = source as Context
            // From API 31 the vibrator comes from VibratorManager; older versions use the
            // deprecated direct service.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                (context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager)
                    .defaultVibrator
            } else {
                @Suppress("DEPRECATION")
                context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            }
        }

        else -> {
            val sheet = source as TextStyleBottomSheet
            TextStyleAdapter(
                sheet.requireContext(),
                sheet.styleFontType,
                TextStyleSelectListener(sheet)
            )
        }
    }
}
