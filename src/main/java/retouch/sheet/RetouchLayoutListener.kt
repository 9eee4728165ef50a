/*
 * Scrolls the owner sheet's thumbnail list to a position after the first layout change, then
 * removes itself so it runs only once.
 */
package retouch.sheet

import android.view.View

class RetouchLayoutListener(private val owner: ImageRetouchSheet, private val position: Int) : View.OnLayoutChangeListener {
    override fun onLayoutChange(v: View, oL: Int, oT: Int, oR: Int, oB: Int, nL: Int, nT: Int, nR: Int, nB: Int) {
        v.removeOnLayoutChangeListener(this)
        owner.binding.recycler.scrollToPosition(position)
    }
}
