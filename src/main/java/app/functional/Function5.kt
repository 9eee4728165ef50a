/*
 * Declares a five-parameter function type whose invoke takes nullable Any, Comparable and
 * Serializable arguments.
 */
package app.functional

import java.io.Serializable
import common.FunctionBase

interface Function5<in P1, in P2, in P3, in P4, in P5, out R> : FunctionBase<R> {
    fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Comparable<*>?, p5: Serializable?): Any?
}
