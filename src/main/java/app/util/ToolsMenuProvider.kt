/*
 * Static entry for Java callers to HomeMenuFactory's menu items for a context.
 */
package app.util

import android.content.Context
import app.home.adapter.HomeMenuFactory
import app.home.adapter.MenuData

object ToolsMenuProvider {
    @JvmStatic
    fun createMenus(context: Context): List<MenuData> = HomeMenuFactory.buildMenuItems(context)
}
