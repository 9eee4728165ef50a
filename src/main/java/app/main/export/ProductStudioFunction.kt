/*
 * Sealed contract whose implementers each expose an integer menuType.
 */
package app.main.export

sealed interface ProductStudioFunction {

    val menuType: Int
}
