/*
 * Declares a read-only integer property for implementing types to expose.
 */
package app.numeric

interface NumberHolder {
    val number: Int
}
