/*
 * Holds an error from metadata loading and passes it, with a text prefix, to a helper.
 */
package app.cutout.enhance2

import androidx.concurrent.futures.b_2

class AigcMetadataErrorHandler(private val error: Throwable) {
    public fun handle() {
        b_2.b(error, StringBuilder("loadAigcMetadata error: "))
    }
}
