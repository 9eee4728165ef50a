/*
 * Lays out the product studio loading skeleton in a plain activity at a fixed 1080 by 6000 size,
 * then reads its rows' nested adapters and margins.
 */
package home

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.home.adapter.SkeletonAdapter
import com.melvovan.drararix.module.main.databinding.LayoutProductStudioSkeletonBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainTabsTest {
    // Product studio's loading skeleton: a function grid first, then template rows; only the last row has a bottom margin.
    @Test
    fun productStudioSkeletonShowsFunctionGridThenTemplateRows() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The host gets a fixed size so that the layout below has room for all six rows.
        val host = FrameLayout(activity).also { activity.setContentView(it, ViewGroup.LayoutParams(1080, 6000)) }
        val binding = LayoutProductStudioSkeletonBinding.inflate(activity.layoutInflater, host, true)
        binding.skeletonRecycler.adapter = SkeletonAdapter()
        // Measuring and laying out by hand makes the RecyclerView create its row views, which
        // getChildAt needs.
        host.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY))
        host.layout(0, 0, 1080, 6000)
        val rows = binding.skeletonRecycler
        // Six skeleton rows in total.
        assertEquals(6, rows.adapter!!.itemCount)
        // The first row is itself a RecyclerView, the six-cell function grid.
        assertEquals(6, (rows.getChildAt(0) as RecyclerView).adapter!!.itemCount)
        val second = rows.getChildAt(1) as ViewGroup
        // A template row's nested RecyclerView, at child index 1, holds three placeholder cells.
        assertEquals(3, (second.getChildAt(1) as RecyclerView).adapter!!.itemCount)
        // The second row is not the last, so its bottom margin must be 0.
        assertEquals(0, (second.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin)
    }
}
