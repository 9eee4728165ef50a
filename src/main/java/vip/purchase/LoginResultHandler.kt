package vip.purchase

/**
 * The password login page's observer of its login result (kind 1, from LoginFragment2). It only
 * keeps the page subscribed while its view lives: the result itself is taken up by
 * AccountLoginViewModel's lasting observer (the login task, whose event closes the login screen), so
 * the page has nothing more to do with it.
 */
class LoginResultHandler(kind: Int) : Function1<Any?, Unit> {
    override fun invoke(result: Any?) {
    }
}
