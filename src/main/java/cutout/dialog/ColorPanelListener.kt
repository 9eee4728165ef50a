/*
 * Defines the contract for a color panel: it reports a chosen color along with its panel type, and
 * reports when the panel closes.
 */
package cutout.dialog

interface ColorPanelListener {
    fun onColorSelected(color: Int, panelType: Int)
    fun onClosed()
}
