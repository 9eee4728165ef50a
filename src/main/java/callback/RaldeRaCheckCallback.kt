package callback

// Nothing to show when the check fails: the AI page needs no VIP before it opens.
class RaldeRaCheckCallback(private val kind: Int) : () -> Unit {
    override fun invoke() {}
}
