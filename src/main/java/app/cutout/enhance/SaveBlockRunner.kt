package app.cutout.enhance

import android.net.Uri

class SaveBlockRunner(
    val block: SaveUriAction
) {
    /**
     * Runs the stored block, returning its Uri, which may be null, unchanged.
     */
    suspend fun run(): Uri? = block()
}
