/*
 * Runs one of two deferred actions: kind 0 records AppStartTrace's n timer once, and other kinds
 * reattach the shadow switch listener on ShadowConfigFragment.
 */
package com.google.firebase.perf.metrics

import com.google.firebase.perf.util.Timer
import com.melvovan.drararix.module.cutout.databinding.CutoutAdjustShadowFragmentBinding
import app.cutout.ui.ShadowConfigFragment

class c_2(
    val target: Any,
    val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val instance = target as AppStartTrace
                val builder = instance.d
                // The null check makes the run idempotent: only the first run sets n and submits
                // builder d through e, so later posts do nothing.
                if (instance.n == null) {
                    instance.n = Timer()
                    builder.setStartTimeMicros(instance.c().getMicros())
                    builder.setDurationMicros(instance.c().getDurationMicros(instance.n!!))
                    instance.e(builder)
                }
            }
            else -> {
                val fragment = target as ShadowConfigFragment
                // A fragment that is not added is skipped; once added, binding must be non-null or
                // the !! throws.
                if (!fragment.isAdded) return
                (fragment.binding!! as CutoutAdjustShadowFragmentBinding).shadowSwitchBtn
                    .setOnCheckedChangeListener(fragment.shadowSwitchListener)
            }
        }
    }
}
