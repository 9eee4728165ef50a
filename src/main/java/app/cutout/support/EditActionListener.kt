package app.cutout.support

/** What an editing view reports to its screen: a reset, and which of undo, redo and compare may be used. */
interface EditActionListener {
    fun reset()

    fun setFlags(isUndoEnabled: Boolean, isRedoEnabled: Boolean, isCompareEnabled: Boolean)
}
