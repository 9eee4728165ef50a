/*
 * A no-argument function object that returns true on every call.
 */
package home

class TrueLambda : () -> Boolean {
    override fun invoke(): Boolean = true
}
