/*
 * Common type whose dataType tells the category models apart.
 */
package app.main.export

interface TemplateData {
    val dataType: Int
}
