/*
 * When kind is 0 it finishes a batch run in LorroVexActivity: it shows the add button and save
 * icon, reveals the action layout once, may launch the batch-edit confirmation, and logs an event
 * when every item has state 1 or more. Any other kind inflates the activity's view binding and
 * returns it.
 */
package app.cutout.callbacks

import androidx.lifecycle.lifecycleScope
import com.melvovan.drararix.lib.common.ui.BaseActivity
import com.melvovan.drararix.module.cutout.ui.cutout.LorroVexActivity
import app.providers.setVisibleOnMainThread
import app.storage2.MmkvStore
import kotlinx.coroutines.launch
import app.analytics.EventTracker

/**
 * Callback run when batch processing finishes, or inflating the activity's view binding.
 */
class BatchInitCallback(private val activity: BaseActivity<*>, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val target = activity as LorroVexActivity
                target.adapter.run {
                    addButtonHidden = false
                    notifyDataSetChanged()
                }

                setVisibleOnMainThread(target.binding.saveIv, true)
                // The flag is set first, so later calls skip the tips and the dialog while it
                // stays true.
                if (!target.actionLayoutVisible) {
                    target.actionLayoutVisible = true
                    target.hideProcessTips()
                    if (MmkvStore.get().getBoolean("key_show_batch_edit", true)) {
                        target.lifecycleScope.launch(block = ConfirmDialogCancelListener(target))
                    }
                }

                // none is true for an empty list, so an adapter with no items also logs the event.
                val allCutout = target.adapter.items.none { it.state < 1 }
                if (allCutout) {
                    EventTracker.initialize()
                    EventTracker.trackEvent("cutSucessAll_multiplePhotos")
                }
                Unit
            }

            else -> {
                activity.bindingInflater(activity.layoutInflater)
            }
        }
    }
}
