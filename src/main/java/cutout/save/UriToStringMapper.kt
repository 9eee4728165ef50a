package cutout.save

import android.net.Uri

/**
 * Projects Uris to strings.
 */
internal class UriToStringMapper : Function1<Uri, String> {
    /**
     * Fits anywhere a (Uri) -> String function is expected, such as list.map.
     */
    override fun invoke(uri: Uri) = uri.toString()
}
