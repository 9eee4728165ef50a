package app.cutout.enhance3

import app.cutout4.MenuItem2

/**
 * A tap on the enhance panel's model menu: None shows the original, Enhance the enhanced picture.
 */
class EnhanceMenuClickListener(private val layout: PhotoEnhanceLayout) : (MenuItem2) -> Boolean {
    override fun invoke(menuItem: MenuItem2): Boolean {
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
