/*
 * One Function2 whose behaviour is chosen by kind. Kind 0 applies a VIP time update for a save
 * fragment, then restarts the save. Any other kind searches a text for a list of strings.
 */
package cutout.save

import app.user2.FreeTrialManager
import app.vip.VipManager

internal class IndexRangeFinder(
    private val captured: Any?,
    private val kind: Int,
) : Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        // The VIP fields are written only when vipInfo exists. A free-trial point is requested
        // when quota 0 is missing, and the save then restarts with no loading view.
        0 -> {
            val presenter = captured as BaseSaveFragment<*>
            val startTimeMillis = p1 as Long
            val duration = p2 as Long
            presenter.presenter?.onClosed()
            val vipManager = VipManager.getInstance()
            vipManager.vipInfo?.let { info ->
                info.expireTimeMillis = startTimeMillis
                info.vipDurationMillis = duration
                vipManager.notifyListeners()
                if (!vipManager.hasQuota(0)) {
                    FreeTrialManager.getInstance().requestFreeTrialPoint()
                }
            }
            presenter.saveImages(false)
        }
        else -> {
            // Finds the first occurrence of any of the strings at or after the start index, as (index, length)
            val list = captured as List<String>
            val text = p1 as CharSequence
            val start = p2 as Int

            // A single string uses plain indexOf. More than one string checks each index in turn,
            // trying the strings in list order. For list ["ab","b"], text "xab" and start 0, index
            // 1 matches "ab" first and gives (1,2).
            if (list.size == 1) {
                val str = list.single()
                val index = text.indexOf(str, startIndex = start, ignoreCase = false)
                if (index < 0) null else index to str.length
            } else {
                // A negative start is clamped to 0. The range runs up to text.length, so an empty
                // string can still match at the end.
                val indices: IntProgression = start.coerceAtLeast(0)..text.length

                var result: Pair<Int, Int>? = null
                indexLoop@ for (index in indices) {
                    for (str in list) {
                        if (text.regionMatches(index, str, 0, str.length, ignoreCase = false)) {
                            result = index to str.length
                            break@indexLoop
                        }
                    }
                }
                result
            }
        }
    }
}
