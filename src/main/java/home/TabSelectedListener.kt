/*
 * Moves the gradient label between tabs: the selected tab gets ProductStudioFragment's gradient
 * shader, and the tab being left has its shader cleared.
 */
package home

import android.widget.TextView
import com.google.android.material.tabs.TabLayout

class TabSelectedListener(private val fragment: ProductStudioFragment) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
        fragment.applyTabGradient(tab)
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        // This uses the same reflective lookup as applyTabGradient, and clearing the shader
        // returns the label to its plain paint colour.
        val textView = try {
            TabLayout.TabView::class.java.getDeclaredField("textView").apply {
                isAccessible = true
            }.get(tab.view) as? TextView
        } catch (e: Exception) { e.printStackTrace(); null } ?: return
        textView.paint.shader = null
        textView.invalidate()
    }
    override fun onTabReselected(tab: TabLayout.Tab?) {}
}
