/*
 * Pairs an integer style code with a resource id and a display name.
 */
package app.cutout4

data class AiStyleData(val style: Int, val res: Int, val name: String)
