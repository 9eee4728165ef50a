/*
 * Calls openAiRaldeRa on the given HomeFragment each time it is invoked.
 */
package callback

import home.HomeFragment

class RaldeRaCallback(private val fragment: HomeFragment, private val kind: Int) : () -> Unit {
    override fun invoke() = fragment.openAiRaldeRa()
}
