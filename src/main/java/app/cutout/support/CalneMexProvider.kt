/*
 * Returns by caseIndex a ManualCutoutState, Unit, or a MaterialItemSizeProvider's result.
 */
package app.cutout.support

class CalneMexProvider(private val caseIndex: Int) : () -> Any? {
    override fun invoke() = when (caseIndex) {
        0 -> ManualCutoutState(0, 7)
        1 -> Unit
        else -> MaterialItemSizeProvider()()
    }
}
