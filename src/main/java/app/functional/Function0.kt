/*
 * Declares a no-argument function type whose invoke returns an R.
 */
package app.functional

import common.FunctionBase

interface Function0<out R> : FunctionBase<R> {
    fun invoke(): R
}
