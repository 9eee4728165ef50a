package app.config

import java.io.File

object NetworkConstants {
    /** Told of each file fetched and the URL it really came from. */
    val listeners = lazy { ArrayList<(File, String) -> Unit>() }
}
