/*
 * Declares a two-argument function type whose invoke returns an R.
 */
package app.functional

import common.FunctionBase

interface Function2<in P1, in P2, out R> : FunctionBase<R> {
    fun invoke(p1: P1, p2: P2): R
}
