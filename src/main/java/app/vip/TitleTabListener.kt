/*
 * The chosen title's position is used directly as the ViewPager's page index.
 */
package app.vip

import android.content.Context
import app.ui.actions.VipTitleListener
import com.melvovan.drararix.module.vip.ui.NewVipActivity

/** NewVipActivity's title tabs: a chosen title shows its page. */
class TitleTabListener(private val activity: NewVipActivity) : VipTitleListener {
    /**
     * Empty, so select never runs and no colors load on this screen.
     */
    override fun loadColorsForPanel(context: Context, position: Int, selectedPosition: Int, select: () -> Unit) {}

    override fun scrollToPosition(position: Int) {
        activity.binding.viewPager.currentItem = position
    }
}
