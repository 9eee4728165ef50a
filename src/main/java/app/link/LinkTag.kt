/*
 * Labels a link Applink or Unclassified, adding detail in parentheses when present, as in
 * Applink(x).
 */
package app.link

class LinkTag(val detail: String?, val appLink: Boolean) {

    override fun toString(): String {
        val prefix = when {
            appLink -> "Applink"
            else -> "Unclassified"
        }
        return detail?.let { "$prefix($it)" } ?: prefix
    }
}
