/*
 * Holds one guide card's text and the two drawable resource ids it shows.
 */
package app.norneren

data class NorneRenGuideItem(
    val title: String,
    val desc: String,
    val imageRes1: Int,
    val imageRes2: Int
)
