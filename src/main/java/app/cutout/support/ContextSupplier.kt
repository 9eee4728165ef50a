/*
 * Builds one of two values from a Context on demand, chosen by kind: a Bitmap of the right guide
 * arrow, or a new TaltaLixAdapter2 for a NorneRenGeneratingActivity.
 */
package app.cutout.support

import app.taltalix.TaltaLixAdapter2
import android.content.Context
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.toBitmap
import com.melvovan.drararix.module.cutout.R
import com.melvovan.drararix.module.cutout.ui.repair.NorneRenGeneratingActivity
import app.repair.BackgroundItemUpdater
import app.user.UserManager

internal class ContextSupplier(
    private val context: Context,
    private val kind: Int
) : () -> Any? {
    /**
     * kind 0 returns a Bitmap, or null. Any other kind requires the context to be a
     * NorneRenGeneratingActivity.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> AppCompatResources.getDrawable(context, R.drawable.cutout_ic_guide_arrow_right)
            ?.toBitmap()
        else -> {
            // The cast throws ClassCastException for any other context type.
            val activity = context as NorneRenGeneratingActivity
            // A fresh adapter is built on each call, and the UserManager flag is read at that
            // moment, so later changes to the flag do not reach an adapter that already exists.
            TaltaLixAdapter2(
                UserManager.instance.isNorlaNexEnabled,
                BackgroundItemUpdater(activity)
            )
        }
    }
}
