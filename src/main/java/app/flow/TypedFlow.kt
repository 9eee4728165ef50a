/*
 * Flow subtype with no members, whose element type T is covariant.
 */
package app.flow

interface TypedFlow<out T> : Flow<T>
