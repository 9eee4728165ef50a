/*
 * Pairs a changeable color value with a fixed integer color type.
 */
package app.cutout4

data class ColorInfo(var color: Int, val colorType: Int)
