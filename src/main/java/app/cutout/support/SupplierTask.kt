/*
 * Runs one of three tasks chosen by kind, and target must be of the type that kind expects. Kind 0
 * builds a round-capped stroke paint from a CutoutAddView's add color and add width. Kind 1 clears
 * an ImageRetouchActivity's AI-processing flag and its loading state. Any other kind sends tracker
 * events from the time stored under key_install_time.
 */
package app.cutout.support

import android.graphics.Paint
import app.bitmap.PaintFactory
import event.track.EventTrackManager
import app.functional.Function0
import app.kv.KvStore
import com.melvovan.drararix.module.cutout.databinding.CutoutImageRetouchActivityBinding
import com.melvovan.drararix.module.cutout.ui.retouch.ImageRetouchActivity
import com.melvovan.drararix.module.cutout.view.CutoutAddView

class SupplierTask(val target: Any, val kind: Int) : Function0<Any> {
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                val view = target as CutoutAddView
                return PaintFactory.createPaint(1, true).apply {
                    color = view.addColor
                    strokeWidth = view.addWidth
                    strokeCap = Paint.Cap.ROUND
                }
            }

            1 -> {
                val activity = target as ImageRetouchActivity
                activity.aiProcessing = false
                (activity.binding as CutoutImageRetouchActivityBinding).fixImageView.setLoading(false)
                return Unit
            }

            else -> {
                val tracker = target as EventTrackManager
                val lastOpenTime: Long = KvStore.instance.getLong("key_install_time", 0)
                // A stored value of 0 means no time has been recorded yet, so event 1 is sent and
                // the current time is stored. Later runs then take the else branch.
                if (lastOpenTime == 0L) {
                    tracker.trackEvent(null, 1)
                    KvStore.instance.putLong(
                        "key_install_time",
                        System.currentTimeMillis()
                    )
                } else {
                    val duration = System.currentTimeMillis() - lastOpenTime
                    // The one-day window is 86,400,000 to 604,800,000 ms, and the flag limits
                    // event 4 to one send. A run exactly 7 days after the stored time also matches
                    // this branch, so it sends event 4 if that flag is still unset.
                    if (duration >= 24 * 60 * 60 * 1000L && duration <= 7 * 24 * 60 * 60 * 1000L &&
                        !KvStore.instance.getBoolean(
                            "key_one_day_retention",
                            false
                        )
                    ) {
                        tracker.trackEvent(null, 4)
                        KvStore.instance.putBoolean(
                            "key_one_day_retention",
                            true
                        )
                    } else if (duration >= 7 * 24 * 60 * 60 * 1000L && duration <= 14 * 24 * 60 * 60 * 1000L &&
                        !KvStore.instance.getBoolean(
                            "key_seven_day_retention",
                            false
                        )
                    ) {
                        // A run 10 days after the stored time, with the seven-day flag unset,
                        // sends event 5 once. A run after 14 days matches neither window and sends
                        // nothing.
                        tracker.trackEvent(null, 5)
                        KvStore.instance.putBoolean(
                            "key_seven_day_retention",
                            true
                        )
                    }
                }
                return Unit
            }
        }
    }
}
