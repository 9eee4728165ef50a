package app.cutout.enhance

import android.net.Uri

/**
 * Adapts Uri.toString to a plain function so it can be passed as a mapper.
 */
class UriToStringFunction : Function1<Uri, String> {
    override fun invoke(p1: Uri): String {
        return p1.toString()
    }
}
