/*
 * Gives Material's ShapeAppearanceModel a shorter name; both names denote the same type.
 */
package app.shape

typealias ShapeAppearance = com.google.android.material.shape.ShapeAppearanceModel
