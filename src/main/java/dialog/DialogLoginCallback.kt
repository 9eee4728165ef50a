package dialog

import home.HomeFragment

// Login was asked for: the AI page opens on the next resume once logged in.
class DialogLoginCallback(private val fragment: HomeFragment, private val kind: Int) : () -> Unit {
    override fun invoke() { fragment.hasAigcPending = true }
}
