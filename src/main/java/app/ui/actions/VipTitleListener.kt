/*
 * TitleTabListener implements this, moving NewVipActivity's pager and leaving the color load
 * empty.
 */
package app.ui.actions

import android.content.Context

/** Listener of VipTitleAdapter's title rows. */
interface VipTitleListener {
    fun loadColorsForPanel(context: Context, position: Int, selectedPosition: Int, select: () -> Unit)

    fun scrollToPosition(position: Int)
}
