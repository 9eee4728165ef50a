package boxselection

/** A selection box's size in view pixels before its matrix is applied. */
data class BoxSize(val width: Int, val height: Int)
