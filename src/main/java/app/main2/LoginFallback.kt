package app.main2

/** Tips block of a login check whose premium check always passes: nothing to do. */
class LoginFallback : () -> Unit {
    override fun invoke() {}
}
