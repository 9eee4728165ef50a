package app.shared

import android.view.View
import app.cutout.layout.CutoutImageFilterLayout
import app.cutout.support.ProgressValueChangeListener

/** The progress slider's 0..100 as the selected adjust item's value 0..1, shown at once. */
class ProgressValueListener(private val layout: CutoutImageFilterLayout) : ProgressValueChangeListener {
    override fun onItemAction(position: Int, view: View, action: Int) {
        val value = position / 100f
        val filterData = layout.filterAdapterLazy.value.updateSelectedFilterValue(value)
        layout.binding.glSurfaceView.setFilterValue(value, filterData.filterMode)
    }
}
