package app.cutout.enhance3

import app.cutout4.MenuItem

/** A tap on the colorize panel's menu: Colorize (type 1) shows the colorized picture, None the picture it was made from. */
class ColorizedMenuClickListener(private val layout: PhotoColorizedLayout) : (MenuItem) -> Boolean {
    override fun invoke(menuItem: MenuItem): Boolean {
        layout.binding.enhanceView.setShowEnhanceBitmap(menuItem.menuType == 1)
        return true
    }
}
