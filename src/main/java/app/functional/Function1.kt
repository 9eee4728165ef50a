/*
 * Declares a one-argument function type, contravariant in input, covariant in result.
 */
package app.functional

import common.FunctionBase

interface Function1<in P1, out R> : FunctionBase<R> {
    fun invoke(p1: P1): R
}
