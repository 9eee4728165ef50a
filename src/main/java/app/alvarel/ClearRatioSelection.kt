/*
 * Unchecks the owner dialog's best-ratio toggle each time it is invoked, whatever ratio item it
 * receives.
 */
package app.alvarel

import app.cutout.adapter.PaintingRatioData

class ClearRatioSelection(val owner: TaltaLixConfigDialog) : Function1<PaintingRatioData, Unit> {
    override fun invoke(it: PaintingRatioData) {
        owner.binding!!.bestRatioTv.isChecked = false
    }
}
