package app.cutout.enhance3

import app.cutout4.MenuItem

/**
 * A tap on the enhance panel's model menu: None shows the original, Enhance the enhanced picture.
 */
class EnhanceMenuClickListener(private val layout: PhotoEnhanceLayout) : (MenuItem) -> Boolean {
    override fun invoke(menuItem: MenuItem): Boolean {
        val menuType = menuItem.menuType
        // The two branches test opposite menu types, so what menu type 0 or 1 means
        // depends on layout.enabled. Both branches return true.
        return if (layout.enabled) {
            layout.binding.enhanceView.updateShowEnhanceBitmap(menuType == 0)
            true
        } else {
            layout.binding.enhanceView.setShowEnhanceBitmap(menuType == 1)
            true
        }
    }
}
