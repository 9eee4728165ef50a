/*
 * Holds an icon resource, a title and a changeable enabled flag.
 */
package cutout.ui

data class ManualCutoutMenu(val iconRes:Int, val title: String, var isEnable : Boolean)
