package app.cutout.enhance

class SaveBlockRunner(
    val block: SaveUriAction
) : suspend () -> Any? {
    /**
     * Runs the stored block, returning the saved uris, which may be null, unchanged.
     */
    override suspend fun invoke(): Any? = block()
}
