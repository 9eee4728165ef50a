/*
 * Runs one of three deferred actions chosen by kind: recording AppStartTrace's o timer once as a
 * subtrace, starting the done animation, or showing the blur view.
 */
package com.google.firebase.perf.metrics

import com.google.firebase.perf.util.Timer
import com.melvovan.drararix.lib.base.view.DoneAnimateView
import com.melvovan.drararix.module.cutout.ui.cutout.LorroVexActivity
import app.cutout.support.CutoutNavigationSupplier
import app.cutout.support.ImageSaveAnimator
import perfdata.TraceData
import viewutils.setVisibleOnMainThread

class d_2(
    val target: Any,
    val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val instance = target as AppStartTrace
                val builder: TraceData.Builder = instance.d
                // Like n in c_2, o is set only on the first run, so the subtrace named
                // "_experiment_preDrawFoQ" is added to d and submitted at most once.
                if (instance.o == null) {
                    instance.o = Timer()
                    val ttidBuilder = TraceData.newBuilder()
                    ttidBuilder.setName("_experiment_preDrawFoQ")

                    ttidBuilder.setStartTimeMicros(instance.c().getMicros())
                    ttidBuilder.setDurationMicros(instance.c().getDurationMicros(instance.o!!))

                    // The subtrace is attached to the shared builder d, so it travels with
                    // whatever else d already holds when e is called.
                    builder.addSubtrace(ttidBuilder.j() as TraceData)

                    instance.e(builder)
                }
            }
            1 -> {
                val animateView: DoneAnimateView = (target as ImageSaveAnimator).binding.doneView
                // The supplier gets the same ImageSaveAnimator with kind 0, so the animation
                // reports back to its owner.
                animateView.startAnimation(CutoutNavigationSupplier(target, 0))
            }
            else -> {
                val binding = (target as LorroVexActivity).requireBinding()
                binding.customSizeBlurView.setVisibleOnMainThread(true)
            }
        }
    }
}
