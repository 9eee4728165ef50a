package action

import home.HomeFragment

// Login was asked for: the function opens on the next resume once logged in.
class LoginCallback(private val fragment: HomeFragment, private val kind: Int) : () -> Unit {
    override fun invoke() { fragment.hasFunctionPending = true }
}
