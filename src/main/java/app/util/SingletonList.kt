/*
 * Wraps one element in Collections.singletonList, an immutable list of size one.
 */
package app.util

import java.util.Collections

fun <T> singletonListOf(element: T): List<T> = Collections.singletonList(element)
