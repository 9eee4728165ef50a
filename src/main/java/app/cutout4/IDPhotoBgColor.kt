/*
 * Two-color background from startColor to endColor, with a flag for a radial gradient.
 */
package app.cutout4

data class IDPhotoBgColor(val startColor: Int, val endColor: Int, val isRadialGradient : Boolean)
