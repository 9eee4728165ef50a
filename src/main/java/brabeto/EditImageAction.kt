package brabeto

/** What EditImageDialog reports for its picture: option 0 save, 1 continue editing, 2 open in the editor. */
fun interface EditImageAction {
    fun invoke(option: Int, imageUrl: String?)
}
