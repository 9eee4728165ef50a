package boxselection

/** Told when a touch lands on the selected box; isMoving is true while the box is being moved. */
fun interface BoxSelectionActionListener {
    fun onBoxTouched(isMoving: Boolean)
}
