/*
 * Reattaches the fragment's checked-change listener to its shadow switch, unless the fragment is
 * not added.
 */
package app.cutout.watermark

/**
 * 阴影开关更新任务
 */
class ShadowSwitchUpdater(val fragment: ShadowAdjustFragment) : Runnable {

    override fun run() {
        if (!fragment.isAdded) return
        fragment.binding.shadowSwitchBtn.setOnCheckedChangeListener(fragment.checkedChangeListener)
    }
}
