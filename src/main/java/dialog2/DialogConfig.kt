/*
 * Plain mutable dialog settings; flags default to false, texts to empty, button labels to null.
 */
package dialog2

class DialogConfig {
    var cancelable: Boolean = false
    var message: String = ""
    var canceledOnTouchOutside: Boolean = false
    var title: String = ""
    var positiveText: String? = null
    var negativeText: String? = null
}
