/*
 * Turns a Uri into its string form, for use as a function value.
 */
package app.cutout.enhance

import android.net.Uri

class UriToStringFunction : Function1<Uri, String> {
    override fun invoke(uri: Uri): String {
        return uri.toString()
    }
}
