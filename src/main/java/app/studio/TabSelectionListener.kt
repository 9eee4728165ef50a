/*
 * Applies the gradient to the tab that becomes selected and removes it from the tab being left.
 * Both use the same reflective lookup of the tab's text view as
 * ProductStudioFragment.applyGradient.
 */
package app.studio

import android.widget.TextView
import com.google.android.material.tabs.TabLayout

/**
 * 设置渐变色Tab
 */
class TabSelectionListener(
    private val owner: ProductStudioFragment,
) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
        owner.applyGradient(tab)
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        // The same reflective read as in applyGradient; any failure is printed and yields null.
        val tabTextView = try {
            val field = TabLayout.TabView::class.java.getDeclaredField("b")
            field.isAccessible = true
            field.get(tab.view) as? TextView
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

        tabTextView?.apply {
            // Clearing the shader lets the TextView draw in its regular text colour again.
            paint.shader = null
            invalidate()
        }
    }

    /**
     * A reselected tab already carries the gradient, so nothing is done.
     */
    override fun onTabReselected(tab: TabLayout.Tab) {
    }
}
