package callbacks

/** Tips block of a login check whose premium check always passes: nothing to do. */
class Fallbacks(private val kind: Int) : () -> Unit {
    override fun invoke() {}
}
