/*
 * A category entry with a numeric id, a label and an optional untyped cover.
 */
package app.main.data

data class CategoryItem(val id: Int, val label: String, val cover: Any? = null)
