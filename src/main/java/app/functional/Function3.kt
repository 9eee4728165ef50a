/*
 * Declares a three-argument function type whose invoke returns an R.
 */
package app.functional

import common.FunctionBase

interface Function3<in P1, in P2, in P3, out R> : FunctionBase<R> {
    fun invoke(p1: P1, p2: P2, p3: P3): R
}
