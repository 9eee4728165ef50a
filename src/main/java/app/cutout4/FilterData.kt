/*
 * Describes a filter option by name, icon resource, float value and integer mode.
 */
package app.cutout4

data class FilterData(val filterName: String, val filterIcon: Int, val filterValue: Float, val filterMode: Int)
