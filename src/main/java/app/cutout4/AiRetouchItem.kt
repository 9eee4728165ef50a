/*
 * Describes one AI retouch template: its id, display name and resource id.
 */
package app.cutout4

data class AiRetouchItem(
    val templateId: String,
    val name: String,
    val resId: Int
)
