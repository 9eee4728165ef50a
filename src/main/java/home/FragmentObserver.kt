/*
 * LiveData observer that switches on kind: kind 0 handles questionnaire results for a
 * HomeFragment2, and any other kind passes the value to a new PurchaseErrorObserver.
 */
package home

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import app.bootstrap.PurchaseErrorObserver
import login.QuestionnaireResultEvent
import tasks.SwitchRunnable

class FragmentObserver(
    val fragment: Fragment,
    val kind: Int,
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val host = fragment as HomeFragment2
                val event = value as QuestionnaireResultEvent
                // Only disabled events schedule work, posted 100 ms later on the root view.
                if (!event.enabled) {
                    host.binding!!.root.postDelayed(SwitchRunnable(1, event, host), 100L)
                }
            }

            else -> PurchaseErrorObserver(fragment).onChanged(value)
        }
    }
}
