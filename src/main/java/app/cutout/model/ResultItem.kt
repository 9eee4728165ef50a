package app.cutout.model

/** One picture of a painting result: its address and whether it has been saved. */
data class ResultItem(val url: String?, var checked: Boolean = false)
